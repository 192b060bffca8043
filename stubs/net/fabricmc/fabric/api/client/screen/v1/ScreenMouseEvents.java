// Stand-in for Fabric API, not the real library.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public final class ScreenMouseEvents {
    public static Event<AllowMouseClick> allowMouseClick(Screen screen) { return Event.of(screen, "allowMouseClick"); }

    public interface AllowMouseClick {
        /** Returns whether the click goes on to the screen. */
        boolean allowMouseClick(Screen screen, MouseButtonEvent event);
    }
}
