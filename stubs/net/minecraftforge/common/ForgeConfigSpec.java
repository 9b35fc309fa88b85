package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

/** Stand-in for Forge's config spec: values from a `key = value` file, kept within range. */
public class ForgeConfigSpec extends Properties {
    public void load(Path file) {
        clear();
        // A missing file leaves every value at its default here, whereas Forge would write the
        // file.
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static class Builder extends ForgeConfigSpec {
        public IntValue defineInRange(String path, int initial, int min, int max) { return new IntValue(this, path, initial, min, max); }

        public ForgeConfigSpec build() { return this; }
    }

    public record IntValue(ForgeConfigSpec spec, String path, int initial, int min, int max) {
        public Integer get() { return (int) Math.max(min, Math.min(max, Long.parseLong(spec.getProperty(path, "" + initial).trim()))); }
    }
}
