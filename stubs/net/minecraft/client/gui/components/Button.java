// Stand-in for the game's button, not the real Minecraft: it draws its label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    @Override
    public void onClick() { onPress.onPress(this); }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, Font font) {
        String label = message.getString();
        // Only the centred label is drawn, white with a shadow; the game's button also draws its
        // background.
        graphics.text(font, label, x + (width - font.width(label)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button build) {
        public Builder bounds(int x, int y, int width, int height) {
            build.setBounds(x, y, width, height);
            return this;
        }
    }
}
