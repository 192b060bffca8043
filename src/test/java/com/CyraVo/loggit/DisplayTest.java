package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DisplayTest {

    @Test
    void inAppModeShowsAppTime() throws Exception {
        Launch.start("{\"inWorldSeconds\": 3725, \"inAppSeconds\": 7200}", "{\"displayMode\": \"in_app\"}");
        assertEquals("App Time: 2h 00m", LoggitManager.getCachedDisplay());
    }
}
