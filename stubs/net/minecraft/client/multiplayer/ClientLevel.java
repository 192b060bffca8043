// Stand-in for the game's world, not the real Minecraft.
package net.minecraft.client.multiplayer;

public class ClientLevel {}
