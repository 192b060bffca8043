// Stand-in for the game, not the real Minecraft: holds the current screen on a GUI of 427x240.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    public Screen screen;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.init(minecraft, 427, 240);
        for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT.listeners) {
            listener.afterInit(minecraft, screen, screen.width, screen.height);
        }
    }
}
