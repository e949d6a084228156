// Stand-in for Bukkit's FileConfiguration: values with defaults behind them, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    final Map<String, Object> defaults = new LinkedHashMap<>();
    final FileConfigurationOptions options = new FileConfigurationOptions();

    FileConfiguration(Map<String, Object> map) {
        super(map);
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /**
     * Only getString falls back to the defaults here; in Bukkit, get and the other getters do too.
     */
    @Override
    public String getString(String path) {
        String value = super.getString(path);
        return value != null || !defaults.containsKey(path) ? value : String.valueOf(defaults.get(path));
    }

    /** With copyDefaults set, the defaults that have no value are written too. */
    public void save(File file) throws IOException {
        if (options.copyDefaults)
            defaults.forEach((path, value) -> {
                if (get(path) == null)
                    set(path, value);
            });
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml(dumper).dump(map, writer);
        }
    }
}
