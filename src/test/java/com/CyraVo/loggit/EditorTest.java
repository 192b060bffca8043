package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.CyraVo.loggit.screen.LoggitScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** On the 427x240 GUI the editor's fields sit at y 50 (in-game) and 138 (overall). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EditorTest {

    private static final String ERROR = "\"Invalid — minutes 0-59\" at 147,96 #FFFF4444";
    private static Main client;
    private static Screen title;

    @BeforeAll
    static void launch() throws Exception {
        client = Launch.start("{\"inWorldSeconds\": 0, \"inAppSeconds\": 60}", null);
        title = client.minecraft.gui.screen;
    }

    private static void run(String... commands) {
        for (String command : commands) client.command(command);
        client.frame();
    }

    @Test
    @Order(1)
    void onlyALeftClickOnTheLabelOpensTheEditor() {
        run("click 10 225 1", "click 39 225", "click 10 230");
        assertSame(title, client.minecraft.gui.screen);
        run("click 2 220");
        assertInstanceOf(LoggitScreen.class, client.minecraft.gui.screen);
    }

    @Test
    @Order(2)
    void setsBothTotalsAndRejectsBadMinutes() {
        // 2 h 30 m is 2*3600 + 30*60 = 9000; the in-game total goes from 0 to 9000, and the
        // overall 60 rises to 9000 with it.
        run("click 120 55", "type 2", "click 230 55", "type 30", "click 160 80");
        assertEquals(9000, LoggitManager.getInWorldSeconds());
        assertEquals(9000, LoggitManager.getInAppSeconds());
        assertFalse(client.lastFrame.texts.contains(ERROR));

        // 60 is out of range and x is not a number; each shows the error and leaves the total at
        // 9000.
        for (String minutes : new String[] {"60", "x"}) {
            run("click 230 55", "type " + minutes, "click 160 80");
            assertTrue(client.lastFrame.texts.contains(ERROR), minutes);
            assertEquals(9000, LoggitManager.getInWorldSeconds());
        }

        // Overall row: 5 h 0 m gives 18000.
        run("click 120 143", "type 5", "click 230 143", "type 0", "click 160 167");
        assertEquals(18000, LoggitManager.getInAppSeconds());
        // Overall time is never lowered by the in-game button.
        run("click 120 55", "type 1", "click 230 55", "type 0", "click 160 80");
        // 1 h 0 m lowers the in-game total to 3600.
        assertEquals(3600, LoggitManager.getInWorldSeconds());
        assertEquals(18000, LoggitManager.getInAppSeconds());

        // The button at 200,197 leaves the editor for the same title screen object it came from.
        run("click 200 197");
        assertSame(title, client.minecraft.gui.screen);
    }
}
