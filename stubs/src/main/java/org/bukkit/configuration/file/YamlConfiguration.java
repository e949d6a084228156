// Stand-in for Bukkit's YamlConfiguration: a configuration loaded from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    YamlConfiguration(Map<String, Object> map) {
        super(map);
    }

    /** A missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        Map<String, Object> map = null;
        if (file.exists())
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                map = new Yaml().load(reader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
    }
}
