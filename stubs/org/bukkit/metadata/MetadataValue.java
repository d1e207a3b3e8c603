// Stand-in for the Bukkit API's MetadataValue.
package org.bukkit.metadata;

public interface MetadataValue {
    boolean asBoolean();
}
