// Stand-in for Fabric Loader's FabricLoader implementation: reads fabric.mod.json and creates its entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    static final JsonObject MOD = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
            FabricLoaderImpl.class.getResourceAsStream("/fabric.mod.json"), "fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    public Path getConfigDir() {
        return Path.of("run", "config").toAbsolutePath();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        // Only the single fabric.mod.json on the class path is read, and each entry must be a bare
        // class name string, unlike Fabric Loader.
        JsonElement names = MOD.getAsJsonObject("entrypoints").get(key);
        if (names != null) for (JsonElement n : names.getAsJsonArray()) {
            try {
                list.add(type.cast(Class.forName(n.getAsString(), true, ClassLoader.getSystemClassLoader()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return list;
    }
}
