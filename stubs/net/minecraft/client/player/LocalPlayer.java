// Stand-in for the game's player, not the real Minecraft.
package net.minecraft.client.player;

public class LocalPlayer {}
