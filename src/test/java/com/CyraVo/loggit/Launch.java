package com.CyraVo.loggit;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

/**
 * Starts the stand-in client as the game would, after laying out config/loggit (under target/run).
 */
final class Launch {

    static final Path DIR = FabricLoader.getInstance().getConfigDir().resolve("loggit");

    /** A null file is removed. */
    static Main start(String dataJson, String configJson) throws Exception {
        // Needed on a clean run, before the first file is written.
        Files.createDirectories(DIR);
        lay("data.json", dataJson);
        lay("config.json", configJson);
        return Main.start();
    }

    private static void lay(String name, String json) throws IOException {
        if (json == null) Files.deleteIfExists(DIR.resolve(name));
        else Files.writeString(DIR.resolve(name), json);
    }

    static String stored(String file, String field) throws IOException {
        return JsonParser.parseString(Files.readString(DIR.resolve(file))).getAsJsonObject().get(field).getAsString();
    }

    static void ticks(Main client, int count) {
        for (int i = 0; i < count; i++) client.tick();
    }
}
