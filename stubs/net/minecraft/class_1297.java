package net.minecraft;

/** Stand-in for the game's entity: a position and whether it is alive. */
public class class_1297 {
    public double x, y, z;
    public boolean alive = true;

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public boolean method_5805() {
        return alive;
    }

    /** Squared distance to a point. */
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + x + ", " + y + ", " + z;
    }
}
