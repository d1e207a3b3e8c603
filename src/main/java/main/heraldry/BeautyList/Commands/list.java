/*
 * Handles the list command. With no arguments it sends the configured list lines, filling each
 * category's placeholders with the names and count of online, non-vanished players who hold that
 * category's permission. With "reload" it creates a new lang instance and confirms, if the sender
 * has the reload permission. The constructor picks one vanish source once; isVanished consults it
 * while sendList and getPlayers filter players. All text comes from lang.config and passes through
 * stringUtils.convert.
 */
package main.heraldry.BeautyList.Commands;

import com.earth2me.essentials.Essentials;

import java.util.ArrayList;
import java.util.List;

import main.heraldry.BeautyList.Configs.lang;
import main.heraldry.BeautyList.Utils.stringUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class list implements CommandExecutor {

    private Essentials essentials;
    private Plugin vanishPlugin;

    /**
     * The first plugin found wins, checked in the order PremiumVanish, SuperVanish, Essentials.
     * The essentials field is set only when Essentials is the chosen source; otherwise it stays
     * null.
     */
    public list() {
        Plugin plugin;
        plugin = Bukkit.getPluginManager().getPlugin("PremiumVanish");
        if (plugin != null) {
            vanishPlugin = plugin;
            return;
        }
        plugin = Bukkit.getPluginManager().getPlugin("SuperVanish");
        if (plugin != null) {
            vanishPlugin = plugin;
            return;
        }
        plugin = Bukkit.getPluginManager().getPlugin("Essentials");
        if (plugin != null) {
            vanishPlugin = plugin;
            essentials = (Essentials) plugin;
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("list")) {
            switch (args.length) {
                case 0:
                    // The loop returns on its first pass, so sendList runs once when list.lines
                    // has at least one entry. When it is empty, nothing is sent.
                    for (String ignored : lang.config.getStringList("list.lines")) {
                        sendList(sender);
                        return true;
                    }
                    return true;
                case 1:
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (sender.hasPermission("beautylist.reload")) {
                            new lang();
                            // The reload message is read after the new lang instance is created.
                            sender.sendMessage(stringUtils.convert(lang.config.getString("messages.reloadedSuccessfully").replace("%prefix%", lang.config.getString("prefix"))));
                            return true;
                        } else {
                            sender.sendMessage(stringUtils.convert(lang.config.getString("messages.invalidPermissions").replace("%prefix%", lang.config.getString("prefix"))));
                            return true;
                        }
                    } else {
                        sender.sendMessage(stringUtils.convert(lang.config.getString("messages.invalidArguments").replace("%prefix%", lang.config.getString("prefix"))));
                        return true;
                    }
                default:
                    sender.sendMessage(stringUtils.convert(lang.config.getString("messages.invalidArguments").replace("%prefix%", lang.config.getString("prefix"))));
                    return true;
            }
        }
        return true;
    }

    private void sendList(CommandSender sender) {
        for (String s : lang.config.getStringList("list.lines")) {
            // Every category's placeholders are replaced in the same line s in turn. If the
            // categories section has no keys, lines go out unchanged, with even [online] left as
            // is.
            for (String category : lang.config.getConfigurationSection("categories").getKeys(false)) {
                String amountVar = lang.config.getString("categories." + category + ".amount-variable");
                String nameVar = lang.config.getString("categories." + category + ".name-variable");
                String permission = lang.config.getString("categories." + category + ".permission");
                List<String> names = new ArrayList<>();
                for (Player pl : Bukkit.getOnlinePlayers()) {
                    if (pl.hasPermission(permission) && !isVanished(pl)) {
                        names.add(pl.getName());
                    }
                }
                // The amount counts only visible permitted players, but [online] counts everyone,
                // vanished included. With 3 online, 2 permitted and 1 of those vanished, the
                // amount is "1" and [online] is "3".
                s = s.replace(nameVar, getPlayers(category)).replace(amountVar, String.valueOf(names.size())).replace("[online]", String.valueOf(Bukkit.getOnlinePlayers().size()));
            }
            sender.sendMessage(stringUtils.convert(s));
        }
    }

    private String getPlayers(String category) {
        StringBuilder sb = new StringBuilder();
        String permission = lang.config.getString("categories." + category + ".permission");
        ArrayList<String> names = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.hasPermission(permission)) {
                if (!isVanished(p)) {
                    names.add(p.getName());
                }
            }
        }

        // The counter i marks the last name. For [A, B, C], i goes 3, 2, 1, giving "A, B, C.". A
        // single name gives "A.".
        if (!names.isEmpty()) {
            int i = names.size();
            for (String s : names) {
                if (i > 1) {
                    sb.append(s).append(", ");
                    --i;
                } else if (i != names.size()) {
                    sb.append(s).append(".");
                } else {
                    sb.append(s).append(".");
                }
            }
            return stringUtils.convert(sb.toString());
        } else {
            // The category's none-online text is used when no visible player holds the permission.
            return stringUtils.convert(lang.config.getString("categories." + category + ".none-online"));
        }
    }

    /**
     * With Essentials, the Essentials user's vanished state is used. With the other plugin names,
     * the player counts as vanished if any "vanished" metadata value reads true.
     */
    private boolean isVanished(Player player) {
        if (vanishPlugin == null) {
            return false;
        }
        String name = vanishPlugin.getName();
        if (name.equals("Essentials")) {
            return essentials.getUser(player).isVanished();
        } else if (name.equals("PremiumVanish") || name.equals("SuperVanish") || name.equals("VanishNoPacket")) {
            for (MetadataValue meta : player.getMetadata("vanished")) {
                if (meta.asBoolean()) return true;
            }
        } else {
            return false;
        }
        return false;
    }
}
