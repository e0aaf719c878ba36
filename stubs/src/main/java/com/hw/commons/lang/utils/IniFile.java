// Stand-in for the maker's IniFile (its own library is not served by any registry).
package com.hw.commons.lang.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An INI file of [section] headers and key=value lines, split at the first '='. Every change is
 * written to the file at once.
 */
public class IniFile {
    private final File file;
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    public IniFile(String path) {
        file = new File(path);
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, String> section = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = sectionOf(line.substring(1, line.length() - 1));
                } else if (section != null && line.contains("=")) {
                    int split = line.indexOf('=');
                    section.put(line.substring(0, split), line.substring(split + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, String> sectionOf(String name) {
        return sections.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    public String getValue(String section, String key) {
        Map<String, String> values = sections.get(section);
        return values == null ? null : values.get(key);
    }

    public void setValue(String section, String key, String value) {
        sectionOf(section).put(key, value);
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> entry : sections.entrySet()) {
            lines.add("[" + entry.getKey() + "]");
            for (Map.Entry<String, String> pair : entry.getValue().entrySet()) {
                lines.add(pair.getKey() + "=" + pair.getValue());
            }
        }
        try {
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
