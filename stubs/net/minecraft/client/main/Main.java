// Stand-in for the game client, not the real Minecraft: it loads the mod named in fabric.mod.json,
// opens the title screen and runs 20 ticks a second, driven by commands typed on standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Main {
    public final Minecraft minecraft = new Minecraft();
    public final List<Object> entrypoints = new ArrayList<>();
    public GuiGraphicsExtractor lastFrame = new GuiGraphicsExtractor();

    /**
     * The game's own main starts the client from launch arguments; this one runs a loop of one
     * tick and one frame every 50 ms instead. Between them it takes at most one standard-input
     * command, where "wait N" holds input back for N seconds and the end of input counts as quit.
     */
    public static void main(String[] args) throws Exception {
        Main client = start();
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(input::add);
            input.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.currentTimeMillis();
        long resumeAt = 0;
        while (true) {
            client.tick();
            client.frame();
            nextTick += 50;
            // One command between two ticks, none while a wait runs.
            String line = System.currentTimeMillis() >= resumeAt ? input.poll() : null;
            if (line != null && line.startsWith("wait ")) {
                resumeAt = System.currentTimeMillis() + (long) (Double.parseDouble(line.substring(5)) * 1000);
            } else if (line != null && !client.command(line)) {
                return;
            }
            Thread.sleep(Math.max(0, nextTick - System.currentTimeMillis()));
        }
    }

    /** Runs the "main", then the "client" entrypoints of fabric.mod.json and opens the title screen. */
    public static Main start() throws Exception {
        Main client = new Main();
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ModInitializer mod = (ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance();
            client.entrypoints.add(mod);
            mod.onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ClientModInitializer mod = (ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance();
            client.entrypoints.add(mod);
            mod.onInitializeClient();
        }
        client.minecraft.gui.setScreen(new TitleScreen());
        return client;
    }

    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(minecraft);
    }

    /**
     * Mouse position and partial tick are always 0 here, and only the current screen's
     * after-render listeners run.
     */
    public void frame() {
        lastFrame = new GuiGraphicsExtractor();
        Screen screen = minecraft.gui.screen;
        if (screen == null) return;
        screen.extractRenderState(lastFrame, 0, 0, 0f);
        for (ScreenEvents.AfterRender listener : ScreenEvents.afterRender(screen).listeners) {
            listener.afterRender(screen, lastFrame, 0, 0, 0f);
        }
    }

    /** Runs one command; returns false once the client has stopped. */
    public boolean command(String line) {
        String[] words = line.trim().split("\\s+");
        Screen screen = minecraft.gui.screen;
        switch (words[0]) {
            case "show" -> {
                System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
                for (String text : lastFrame.texts) System.out.println("  " + text);
            }
            case "click" -> {
                if (screen == null) break;
                MouseButtonEvent event = new MouseButtonEvent(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        words.length > 3 ? Integer.parseInt(words[3]) : 0);
                for (ScreenMouseEvents.AllowMouseClick listener : ScreenMouseEvents.allowMouseClick(screen).listeners) {
                    if (!listener.allowMouseClick(screen, event)) return true;
                }
                screen.mouseClicked(event);
            }
            case "type" -> {
                if (screen != null && screen.focused instanceof EditBox box) box.setValue(line.trim().substring(4).trim());
            }
            case "key" -> {
                if (screen != null) screen.keyPressed(new KeyEvent(words.length > 1 ? Integer.parseInt(words[1]) : 32));
            }
            case "join" -> {
                minecraft.level = new ClientLevel();
                minecraft.player = new LocalPlayer();
                minecraft.gui.setScreen(null);
            }
            case "leave" -> {
                minecraft.level = null;
                minecraft.player = null;
                minecraft.gui.setScreen(new TitleScreen());
            }
            case "quit" -> {
                for (ClientLifecycleEvents.ClientStopping listener : ClientLifecycleEvents.CLIENT_STOPPING.listeners) {
                    listener.onClientStopping(minecraft);
                }
                return false;
            }
            default -> System.out.println("Unknown command: " + line);
        }
        return true;
    }
}
