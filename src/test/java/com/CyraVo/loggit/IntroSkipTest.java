/*
 * Checks that a key press during the intro returns to the same title screen object the client
 * started on.
 */
package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.CyraVo.loggit.screen.IntroScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class IntroSkipTest {

    @Test
    void anyKeyReturnsToTheTitleScreenAtOnce() throws Exception {
        Main client = Launch.start(null, null);
        Screen title = client.minecraft.gui.screen;
        Launch.ticks(client, 2);
        client.frame();
        assertInstanceOf(IntroScreen.class, client.minecraft.gui.screen);
        client.command("key");
        // Identity, not type: the first title screen must come back rather than a fresh one.
        assertSame(title, client.minecraft.gui.screen);
    }
}
