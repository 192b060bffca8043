// Stand-in for the game's screen, not the real Minecraft.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    /** Fabric API's events of this screen alone. */
    public final Map<String, Event<?>> events = new HashMap<>();
    private final List<AbstractWidget> widgets = new ArrayList<>();
    public AbstractWidget focused;
    public Minecraft minecraft;
    public Font font;
    public int width;
    public int height;

    protected Screen(Component title) {}

    /** Called on each setScreen: drops the old widgets and events, then builds the screen anew. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        events.clear();
        widgets.clear();
        focused = null;
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        for (AbstractWidget widget : widgets) widget.extractRenderState(graphics, font);
    }

    public boolean keyPressed(KeyEvent event) { return false; }

    /** A left click focuses the widget under it and presses it. */
    public void mouseClicked(MouseButtonEvent event) {
        if (event.button() != 0) return;
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(event.x(), event.y())) {
                focused = widget;
                widget.onClick();
                return;
            }
        }
    }
}
