/*
 * Registers a factory with Mod Menu that builds a new settings screen each time it is asked, with
 * the calling screen as its parent.
 */
package io.vn.nguyenduck.auto_breed.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Opens the config screen from Mod Menu's mod list, over that list.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AutoBreedConfigScreen::new;
    }
}
