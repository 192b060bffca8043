// Stand-in for the game's key press, not the real Minecraft.
package net.minecraft.client.input;

public record KeyEvent(int key) {}
