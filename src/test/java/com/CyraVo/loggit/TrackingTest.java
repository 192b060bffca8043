/*
 * On a fresh start, ticks on the title screen add nothing; after joining, each 20 ticks add one
 * in-world second. The file is first written at 60 seconds, and quitting saves 61 at once, before
 * the next minute.
 */
package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class TrackingTest {

    @Test
    void countsWorldSecondsOnlyInAWorldAndSavesEachMinuteAndAtStop() throws Exception {
        Main client = Launch.start(null, null);
        Launch.ticks(client, 20);
        assertEquals(0, LoggitManager.getInWorldSeconds());

        client.command("join");
        Launch.ticks(client, 19);
        assertEquals(0, LoggitManager.getInWorldSeconds());
        Launch.ticks(client, 1);
        assertEquals(1, LoggitManager.getInWorldSeconds());

        Launch.ticks(client, 58 * 20);
        // At 59 seconds nothing has been saved yet.
        assertFalse(Files.exists(Launch.DIR.resolve("data.json")));
        Launch.ticks(client, 20);
        assertEquals("60", Launch.stored("data.json", "inWorldSeconds"));

        Launch.ticks(client, 20);
        client.command("quit");
        assertEquals("61", Launch.stored("data.json", "inWorldSeconds"));
    }
}
