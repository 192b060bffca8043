/*
 * Connects the counters to the client: at startup it loads the config and then the counters, on
 * every client tick it advances them with a flag for whether both a level and a player exist, and
 * it saves when the client stops. The first title screen to initialize is replaced by an intro
 * screen a couple of ticks later, and the intro returns to it when done. Each title screen init
 * adds a render hook that draws the cached time text and a "Loggit" label, plus a click hook that
 * opens the editing screen when that label is left-clicked.
 */
package com.CyraVo.loggit.client;

import com.CyraVo.loggit.LoggitConfig;
import com.CyraVo.loggit.LoggitManager;
import com.CyraVo.loggit.screen.IntroScreen;
import com.CyraVo.loggit.screen.LoggitScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.MouseButtonEvent;

public class LoggitClient implements ClientModInitializer {

    /**
     * Set once the intro has been queued, so it plays only once per run.
     */
    private static boolean introShown        = false;
    /**
     * -1 means nothing is queued; any other value is a countdown of ticks until the intro opens.
     */
    private static int     pendingIntroTicks = -1;
    private static Screen  pendingNextScreen = null;

    @Override
    public void onInitializeClient() {
        LoggitConfig.load();
        // The config loads first because LoggitManager.load rebuilds the display text, which reads
        // the display mode.
        LoggitManager.load();

        ClientTickEvents.END_CLIENT_TICK.register((Minecraft client) -> {
            boolean inWorld = client.level != null && client.player != null;
            LoggitManager.tick(inWorld);
            // With the countdown set to 1 at init, the next tick lowers it to 0 and the tick after
            // that opens the intro, so the switch happens outside screen init.
            if (pendingIntroTicks == 0) {
                pendingIntroTicks = -1;
                client.gui.setScreen(new IntroScreen(pendingNextScreen));
                // Cleared so the held title screen is no longer referenced here.
                pendingNextScreen = null;
            } else if (pendingIntroTicks > 0) {
                pendingIntroTicks--;
            }
        });

        ClientLifecycleEvents.CLIENT_STOPPING.register((Minecraft client) -> {
            LoggitManager.save();
        });

        ScreenEvents.AFTER_INIT.register((Minecraft client, Screen screen, int scaledWidth, int scaledHeight) -> {
            if (!introShown && screen instanceof TitleScreen) {
                introShown        = true;
                pendingNextScreen = screen;
                pendingIntroTicks = 1;
            }

            // These hooks are attached on every title screen init, not only the first.
            if (screen instanceof TitleScreen) {
                ScreenEvents.afterRender(screen).register((s, graphics, mouseX, mouseY, delta) -> {
                    // The time text sits 30 px above the bottom edge and the label 20 px above it,
                    // on the left margin.
                    graphics.text(client.font, LoggitManager.getCachedDisplay(), 2, screen.height - 30, 0xFFAAAAAA, true);
                    graphics.text(client.font, "Loggit", 2, screen.height - 20, 0xFFFFFFFF, true);
                });
                ScreenMouseEvents.allowMouseClick(screen).register(new ScreenMouseEvents.AllowMouseClick() {
                    @Override
                    public boolean allowMouseClick(Screen s, MouseButtonEvent event) {
                        if (event.button() == 0) {
                            int x = 2;
                            int y = screen.height - 20;
                            int w = client.font.width("Loggit");
                            int h = client.font.lineHeight;
                            double mx = event.x();
                            double my = event.y();
                            // The hit box matches the drawn label: its text width and one font
                            // line high, starting at its draw position.
                            if (mx >= x && mx <= x + w && my >= y && my <= y + h) {
                                client.gui.setScreen(new LoggitScreen(screen));
                            }
                        }
                        // Always returns true, so the click also reaches the title screen's own
                        // widgets.
                        return true;
                    }
                });
            }
        });
    }
}
