// Stand-in for the EssentialsX plug-in: which players are vanished.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Essentials implements Plugin {

    public final Map<Player, Boolean> vanished = new HashMap<>();

    public record User(boolean isVanished) {
    }

    public String getName() {
        return "Essentials";
    }

    public User getUser(Player player) {
        // Builds a new User each call; EssentialsX caches users.
        return new User(vanished.getOrDefault(player, false));
    }
}
