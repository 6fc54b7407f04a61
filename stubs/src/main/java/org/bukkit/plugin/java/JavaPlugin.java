// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder, Set<String> commandNames) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        for (String name : commandNames) {
            commands.put(name, new Command(name));
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return server; }

    /**
     * A plain java.util.logging logger named after the data folder, whereas Bukkit's PluginLogger
     * tags each message with the plugin's name.
     */
    public Logger getLogger() { return Logger.getLogger(configFile.getParentFile().getName()); }

    public Command getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        config.load(bundledConfig(), true);
        if (configFile.exists()) {
            try (InputStream saved = new FileInputStream(configFile)) {
                config.load(saved, false);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void saveConfig() {
        try (Writer writer = new FileWriter(configFile)) {
            getConfig().save(writer);
        } catch (IOException e) {
            // A write failure throws here, while Bukkit logs it and carries on.
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        if (!configFile.exists()) {
            try {
                Files.copy(bundledConfig(), configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private InputStream bundledConfig() { return getClass().getClassLoader().getResourceAsStream("config.yml"); }
}
