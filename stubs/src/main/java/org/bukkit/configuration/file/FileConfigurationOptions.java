// Stand-in for Bukkit's FileConfigurationOptions: whether defaults are saved with the values.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    boolean copyDefaults;

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
