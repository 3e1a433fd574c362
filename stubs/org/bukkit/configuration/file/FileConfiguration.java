// Bukkit stand-in: a YAML file, dotted paths as nested keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(File file) {
        this.file = file;
        // Reads the file at construction, whereas Bukkit's FileConfiguration starts empty until
        // load is called.
        load();
    }

    public void load() {
        values = new LinkedHashMap<>();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                values.putAll(new Yaml().<Map<String, Object>>load(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public String getString(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return Objects.toString(value == null ? defaults.get(path) : value, null);
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void save() {
        if (copyDefaults) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Map<String, Object> section = values;
                String[] keys = entry.getKey().split("\\.");
                for (int i = 0; i < keys.length - 1; i++) {
                    section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
                }
                section.putIfAbsent(keys[keys.length - 1], entry.getValue());
            }
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
