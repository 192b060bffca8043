// Stand-in for the game's widget, not the real Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    public boolean isMouseOver(double mouseX, double mouseY) {
        // No active or visible check, unlike the game's widget.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void onClick() {}

    public abstract void extractRenderState(GuiGraphicsExtractor graphics, Font font);
}
