/*
 * On enable, stores the instance, loads lang.yml and binds the list command to its executor.
 */
package main.heraldry.BeautyList;

import main.heraldry.BeautyList.Commands.list;
import main.heraldry.BeautyList.Configs.lang;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main plugin;

    @Override
    public void onEnable() {
        // Set first, since the lang constructor reads Main.plugin.
        plugin = this;
        new lang();
        getCommand("list").setExecutor(new list());
    }
}
