// Stand-in for the Bukkit API's JavaPlugin, described by the plugin.yml on the class path.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

    public abstract void onEnable();

    public String getName() {
        return (String) description.get("name");
    }

    public Command getCommand(String name) {
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        return (Command) commands.computeIfPresent(name, (key, value) -> value instanceof Command ? value : new Command(key));
    }

    public File getDataFolder() {
        return new File("plugins", getName());
    }

    public void saveResource(String path, boolean replace) {
        try {
            Files.createDirectories(getDataFolder().toPath());
            // replace is ignored, so an existing file throws here; Bukkit keeps the file and logs
            // a warning.
            Files.copy(getClass().getResourceAsStream("/" + path), new File(getDataFolder(), path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
