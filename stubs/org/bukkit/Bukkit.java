// Stand-in for the Bukkit API's server: its plug-ins and online players.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class Bukkit {

    public static final Map<String, Plugin> plugins = new LinkedHashMap<>();
    public static final Map<String, Player> players = new LinkedHashMap<>();

    public interface PluginManager {
        Plugin getPlugin(String name);
    }

    public static PluginManager getPluginManager() {
        return plugins::get;
    }

    public static Collection<Player> getOnlinePlayers() {
        // A live map view, unlike Bukkit's unmodifiable collection.
        return players.values();
    }
}
