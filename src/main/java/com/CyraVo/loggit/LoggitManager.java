/*
 * Keeps two play-time counters in static state: seconds spent inside a world, counted from client
 * ticks, and seconds the app has run, taken from a saved base plus wall-clock time since a start
 * mark. load reads both from a JSON file in the config directory and sets that start mark, so it
 * has to run before the in-app total means anything. tick turns every 20 calls into one second,
 * refreshes the one-line display text and saves once per in-world minute. The setters and share
 * codes replace the counters and write the file straight away.
 */
package com.CyraVo.loggit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class LoggitManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path DATA_FILE = FabricLoader.getInstance()
            .getConfigDir().resolve("loggit").resolve("data.json");

    /**
     * Only tick adds to this, one per counted second while in a world; the setter clamps it at
     * zero.
     */
    private static long inWorldSeconds = 0;
    /**
     * Counts calls from 0 to 19, so 20 ticks make one second.
     */
    private static int  tickAccumulator = 0;
    /**
     * In-app time is this base plus the whole seconds since appStartMillis; save and the setter
     * move the two together so no interval counts twice.
     */
    private static long savedInAppSeconds = 0;
    private static long appStartMillis    = 0;
    /**
     * Holds the title-screen text so rendering only reads a string; it is rebuilt on load, on each
     * counted second and on every set.
     */
    private static String cachedDisplay = "World Time: 0h 00m";

    public static void load() {
        appStartMillis = System.currentTimeMillis();
        try {
            Files.createDirectories(DATA_FILE.getParent());
            // With no file, both counters keep their current values, which are zero at startup.
            if (Files.exists(DATA_FILE)) {
                String json = Files.readString(DATA_FILE);
                LoggitData data = GSON.fromJson(json, LoggitData.class);
                // Gson yields null for empty content, so an empty file changes nothing.
                if (data != null) {
                    inWorldSeconds    = data.inWorldSeconds;
                    savedInAppSeconds = data.inAppSeconds;
                }
            }
        } catch (IOException | JsonParseException e) {
            // On a read or parse failure the counters stay as they were, and the display is still
            // rebuilt below.
            System.err.println("[Loggit] Failed to load data: " + e.getMessage());
        }
        rebuildCachedDisplay();
    }

    public static void save() {
        // Fold the whole elapsed seconds in and move the clock on by just those, so no interval is
        // counted twice and the sub-second remainder stays, e.g. 2500 ms adds 2 s and keeps 500 ms.
        long elapsedSeconds = (System.currentTimeMillis() - appStartMillis) / 1000;
        savedInAppSeconds += elapsedSeconds;
        appStartMillis += elapsedSeconds * 1000;
        // A write failure is only logged; the in-memory counters and clock mark have already moved
        // on.
        try {
            Files.createDirectories(DATA_FILE.getParent());
            LoggitData data = new LoggitData();
            data.inWorldSeconds = inWorldSeconds;
            data.inAppSeconds   = savedInAppSeconds;
            Files.writeString(DATA_FILE, GSON.toJson(data));
        } catch (IOException e) {
            System.err.println("[Loggit] Failed to save data: " + e.getMessage());
        }
    }

    public static void tick(boolean inWorld) {
        tickAccumulator++;
        // On the 20th call the count resets and one second passes; outside a world no second is
        // added, but the display is still rebuilt so app time stays current.
        if (tickAccumulator >= 20) {
            tickAccumulator = 0;
            if (inWorld) inWorldSeconds += 1;
            rebuildCachedDisplay();
            // Autosaves when in-world seconds hit a multiple of 60, once per in-world minute;
            // outside a world only the setters and client shutdown save.
            if (inWorld && inWorldSeconds % 60 == 0) save();
        }
    }

    public static long getInWorldSeconds() { return inWorldSeconds; }
    /**
     * Example: a base of 100 with the mark set 2500 ms ago gives 100 + 2 = 102.
     */
    public static long getInAppSeconds()   { return savedInAppSeconds + (System.currentTimeMillis() - appStartMillis) / 1000; }

    public static void setInWorldSeconds(long seconds) {
        // A negative value is stored as zero.
        inWorldSeconds = Math.max(0, seconds);
        rebuildCachedDisplay();
        save();
    }

    public static void setInAppSeconds(long seconds) {
        savedInAppSeconds = Math.max(0, seconds);
        // Restarts the clock mark so the new value counts from now, and unsaved elapsed time is
        // dropped.
        appStartMillis = System.currentTimeMillis();
        rebuildCachedDisplay();
        save();
    }

    public static String generateShareCode() {
        // Example: 3600 world seconds and 7260 app seconds give "LGT-3600-7260".
        return "LGT-" + inWorldSeconds + "-" + getInAppSeconds();
    }

    public static boolean applyShareCode(String code) {
        if (code == null) return false;
        code = code.trim();
        if (!code.startsWith("LGT-")) return false;
        // A minus sign inside a number adds a part, so "LGT-5--3" splits into four parts and fails
        // the count check.
        String[] parts = code.split("-");
        if (parts.length != 3) return false;
        try {
            long worldSec = Long.parseLong(parts[1]);
            long appSec   = Long.parseLong(parts[2]);
            if (worldSec < 0 || appSec < 0) return false;
            // World time is set before app time; each setter saves, so the file is written twice.
            setInWorldSeconds(worldSec);
            setInAppSeconds(appSec);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Drops leftover seconds, so 3725 gives "1h 02m".
     */
    public static String format(long totalSeconds) {
        long h = totalSeconds / 3600;
        long m = (totalSeconds % 3600) / 60;
        return String.format("%dh %02dm", h, m);
    }

    public static String getCachedDisplay() { return cachedDisplay; }

    public static void rebuildCachedDisplay() {
        // Any mode other than "in_app" shows world time.
        String mode = LoggitConfig.get().displayMode;
        if (mode.equals("in_app")) {
            cachedDisplay = "App Time: " + format(getInAppSeconds());
        } else {
            cachedDisplay = "World Time: " + format(getInWorldSeconds());
        }
    }

    /**
     * Gson maps these two fields to the JSON keys of the same names in the data file.
     */
    private static class LoggitData {
        public long inWorldSeconds = 0;
        public long inAppSeconds   = 0;
    }
}
