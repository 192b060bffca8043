/*
 * Checks that the intro replaces the first title screen on the second tick and draws "12"
 * mid-screen about 3.3 seconds in for 45000 seconds (12.5 hours). By about 4.6 seconds it has
 * returned to that same title screen. A title screen reached later, by leaving a world, gets no
 * intro.
 */
package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.CyraVo.loggit.screen.IntroScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class IntroTest {

    @Test
    void introFollowsTheFirstTitleScreenOnlyAndReturnsToIt() throws Exception {
        Main client = Launch.start("{\"inWorldSeconds\": 45000, \"inAppSeconds\": 45000}", null);
        Screen title = client.minecraft.gui.screen;
        client.tick();
        assertSame(title, client.minecraft.gui.screen);
        client.tick();
        assertInstanceOf(IntroScreen.class, client.minecraft.gui.screen);

        client.frame();
        // No ticks run between these frames, so the intro advances by wall-clock time alone.
        Thread.sleep(3300);
        client.frame();
        assertTrue(client.lastFrame.texts.contains("\"12\" at 207,116 #FFFFFFFF"), client.lastFrame.texts::toString);
        Thread.sleep(1300);
        client.frame();
        assertSame(title, client.minecraft.gui.screen);

        // Leaving opens a new TitleScreen, which is still a TitleScreen three ticks later rather
        // than the intro.
        client.command("leave");
        Launch.ticks(client, 3);
        assertInstanceOf(TitleScreen.class, client.minecraft.gui.screen);
    }
}
