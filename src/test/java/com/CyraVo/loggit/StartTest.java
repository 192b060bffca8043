/*
 * Starts with 3725 and 7200 seconds stored and no config, then checks that the main entrypoint
 * runs before the client one and that both totals load. It also checks that an in_world config is
 * written, and that the title screen draws the cached label above "Loggit" at the bottom left.
 */
package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.CyraVo.loggit.client.LoggitClient;

import java.util.List;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startsBothEntrypointsWithStoredTotalsAndWritesTheDefaultConfig() throws Exception {
        Main client = Launch.start("{\"inWorldSeconds\": 3725, \"inAppSeconds\": 7200}", null);
        assertEquals(List.of(Loggit.class, LoggitClient.class),
                client.entrypoints.stream().map(Object::getClass).toList());
        assertEquals(3725, LoggitManager.getInWorldSeconds());
        assertEquals(7200, LoggitManager.getInAppSeconds());
        assertEquals("in_world", Launch.stored("config.json", "displayMode"));
        // 3725 s is 1 h 2 m 5 s; the seconds are not shown.
        assertEquals("World Time: 1h 02m", LoggitManager.getCachedDisplay());
        assertInstanceOf(TitleScreen.class, client.minecraft.gui.screen);

        client.frame();
        assertEquals(List.of("\"World Time: 1h 02m\" at 2,210 #FFAAAAAA", "\"Loggit\" at 2,220 #FFFFFFFF"),
                client.lastFrame.texts);
    }
}
