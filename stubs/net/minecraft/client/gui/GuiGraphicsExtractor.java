// Stand-in for the game's drawing, not the real Minecraft: it renders nothing and records each text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    /** Each text drawn, as: "text" at x,y #AARRGGBB */
    public final List<String> texts = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {}

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(String.format("\"%s\" at %d,%d #%08X", text, x, y, color));
    }
}
