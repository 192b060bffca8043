package com.CyraVo.loggit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Kept in config/loggit/config.json, beside the data. A missing file is written with the defaults
 * so it can be found and edited.
 */
public class LoggitConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir().resolve("loggit").resolve("config.json");

    private static LoggitConfig instance = new LoggitConfig();

    /**
     * "in_world" shows world time, "in_app" shows app time.
     */
    public String displayMode = "in_world";

    public static void load() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            if (Files.exists(CONFIG_FILE)) {
                LoggitConfig config = GSON.fromJson(Files.readString(CONFIG_FILE), LoggitConfig.class);
                if (config != null) instance = config;
            } else {
                Files.writeString(CONFIG_FILE, GSON.toJson(instance));
            }
        } catch (IOException | JsonParseException e) {
            System.err.println("[Loggit] Failed to load config: " + e.getMessage());
        }
    }

    public static LoggitConfig get() { return instance; }
}
