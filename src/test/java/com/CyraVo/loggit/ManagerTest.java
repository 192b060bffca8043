/*
 * Exercises LoggitManager's share codes, its save timing and the loading of broken files, on one
 * client started with no files. The tests share the manager's static totals, so
 * badShareCodesChangeNothing first sets its own baseline.
 */
package com.CyraVo.loggit;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ManagerTest {

    @BeforeAll
    static void launch() throws Exception {
        Launch.start(null, null);
    }

    @Test
    void shareCodeCarriesBothTotals() {
        LoggitManager.setInWorldSeconds(3600);
        LoggitManager.setInAppSeconds(7200);
        assertEquals("LGT-3600-7200", LoggitManager.generateShareCode());
        // Spaces around the code are accepted.
        assertTrue(LoggitManager.applyShareCode(" LGT-100-200 "));
        assertEquals(100, LoggitManager.getInWorldSeconds());
        assertEquals(200, LoggitManager.getInAppSeconds());
    }

    @Test
    void badShareCodesChangeNothing() {
        LoggitManager.applyShareCode("LGT-100-200");
        // A null code, a missing prefix, a negative number, a non-number and an extra part each
        // return false.
        for (String code : new String[] {null, "100-200", "LGT--5-10", "LGT-1-x", "LGT-1-2-3"}) {
            assertFalse(LoggitManager.applyShareCode(code), code);
        }
        assertEquals(100, LoggitManager.getInWorldSeconds());
        assertEquals(200, LoggitManager.getInAppSeconds());
    }

    @Test
    void saveKeepsTheSubSecondRemainderOnTheClock() throws Exception {
        // 1.5 s before save and 1.5 s after make 3 s; if save dropped the half second still
        // running, the later read would give 1 + 1 = 2.
        LoggitManager.setInAppSeconds(0);
        Thread.sleep(1500);
        LoggitManager.save();
        Thread.sleep(1500);
        assertEquals(3, LoggitManager.getInAppSeconds());
    }

    @Test
    void truncatedFilesLoadWithoutACrash() throws Exception {
        // Cut-off JSON in both files; each load has to catch the parse error itself.
        Files.writeString(Launch.DIR.resolve("data.json"), "{\"inWorldSeconds\": 37");
        Files.writeString(Launch.DIR.resolve("config.json"), "{\"displayMode\": ");
        assertDoesNotThrow(LoggitManager::load);
        assertDoesNotThrow(LoggitConfig::load);
    }
}
