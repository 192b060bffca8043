/*
 * Checks that with displayMode set to in_app, the title-screen label shows the overall total: 7200
 * seconds as "App Time: 2h 00m".
 */
package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class DisplayTest {

    @Test
    void inAppModeShowsAppTime() throws Exception {
        Main client = Launch.start("{\"inWorldSeconds\": 3725, \"inAppSeconds\": 7200}", "{\"displayMode\": \"in_app\"}");
        client.frame();
        assertEquals("\"App Time: 2h 00m\" at 2,210 #FFAAAAAA", client.lastFrame.texts.get(0));
    }
}
