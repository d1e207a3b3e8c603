// Stand-in for the Bukkit API's Player; its messages go to standard output.
package org.bukkit.entity;

import java.util.List;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;

public record Player(String name, List<String> permissions, Map<String, List<MetadataValue>> metadata) implements CommandSender {

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only listed nodes count; Bukkit also applies permission defaults.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public List<MetadataValue> getMetadata(String key) {
        return metadata.getOrDefault(key, List.of());
    }
}
