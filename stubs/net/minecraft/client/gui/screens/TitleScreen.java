// Stand-in for the game's title screen, not the real Minecraft: it draws nothing of its own.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.literal("Title")); }
}
