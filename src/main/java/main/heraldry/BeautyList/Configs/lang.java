/*
 * Loads lang.yml from the plugin's data folder into the static config, first copying the bundled
 * default there if the file is missing; Main.plugin must already be set.
 */
package main.heraldry.BeautyList.Configs;

import java.io.File;

import main.heraldry.BeautyList.Main;

import org.bukkit.configuration.file.YamlConfiguration;

public class lang {

    public static YamlConfiguration config;

    public lang() {
        File file = new File(Main.plugin.getDataFolder(), "lang.yml");
        if (!file.exists()) {
            Main.plugin.saveResource("lang.yml", false);
        }
        config = YamlConfiguration.loadConfiguration(file);
    }
}
