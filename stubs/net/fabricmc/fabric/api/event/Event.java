// Stand-in for Fabric API's event, not the real library: the stand-in client calls the listeners.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;

public class Event<T> {
    public final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    /** The event of that screen alone, named; setting the screen clears them. */
    @SuppressWarnings("unchecked")
    public static <T> Event<T> of(Screen screen, String name) {
        return (Event<T>) screen.events.computeIfAbsent(name, k -> new Event<T>());
    }
}
