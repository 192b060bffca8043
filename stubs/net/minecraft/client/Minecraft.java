// Stand-in for the game, not the real Minecraft: only what the mod and the stand-in client use.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    /** Both set while in a world. */
    public ClientLevel level;
    public LocalPlayer player;
}
