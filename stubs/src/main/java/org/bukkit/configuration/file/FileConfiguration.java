// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    public void load(InputStream yaml, boolean asDefaults) {
        (asDefaults ? defaults : values).putAll(new Yaml().<Map<String, Object>>load(yaml));
    }

    public void save(Writer writer) { new Yaml().dump(values, writer); }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public void set(String path, Object value) { values.put(path, value); }

    private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

    /**
     * A missing key throws here on unboxing null, where Bukkit returns 0.
     */
    public int getInt(String path) { return (Integer) get(path); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public String getString(String path) { return Objects.toString(get(path), null); }
}
