// Stand-in for the Bukkit API's YamlConfiguration, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> map;

    private YamlConfiguration(Map<String, Object> map) {
        this.map = map;
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (FileReader reader = new FileReader(file)) {
            return new YamlConfiguration(new Yaml().load(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private <T> T get(String path, T missing) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null ? missing : (T) value;
    }

    public String getString(String path) {
        return get(path, null);
    }

    public List<String> getStringList(String path) {
        return get(path, List.of());
    }

    public YamlConfiguration getConfigurationSection(String path) {
        // A missing section wraps null here; Bukkit returns null.
        return new YamlConfiguration(get(path, null));
    }

    public Set<String> getKeys(boolean deep) {
        // deep is ignored; Bukkit adds nested paths when true.
        return map.keySet();
    }
}
