/*
 * Plays a timed intro on a black screen that reveals the in-world hour count, then switches to the
 * screen given at construction. All timing is measured in milliseconds from the first render. The
 * title types out over 0–1200 ms, the digits scramble from 1400 ms and lock left to right by 3100
 * ms, and "hours" types out over 3300–3600 ms. At 4500 ms, or on any key press, skip hands over,
 * and the closed flag makes that happen once.
 */
package com.CyraVo.loggit.screen;

import com.CyraVo.loggit.LoggitManager;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class IntroScreen extends Screen {

    private final Screen nextScreen;
    /**
     * Stays -1 until the first render, so the animation starts when the screen is first drawn
     * rather than when it is built.
     */
    private long startMs = -1;

    private static final long TITLE_TYPE_END    = 1200;
    private static final long SCRAMBLE_START    = 1400;
    private static final long SCRAMBLE_END      = 3100;
    private static final long HOURS_TYPE_START  = 3300;
    private static final long HOURS_TYPE_END    = 3600;
    private static final long HOLD_END          = 4500;

    /**
     * Each scrambled digit changes every 40 ms.
     */
    private static final int  SCRAMBLE_SPEED_MS = 40;
    private static final char[] DIGITS = "0123456789".toCharArray();
    private static final String TITLE_TEXT = "You've played for:";
    private static final String HOURS_TEXT = "hours";

    private boolean closed = false;

    public IntroScreen(Screen nextScreen) {
        super(Component.literal(""));
        this.nextScreen = nextScreen;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        if (startMs == -1) startMs = System.currentTimeMillis();
        graphics.fill(0, 0, this.width, this.height, 0xFF000000);
        // After closing, only the black fill is drawn until the screen switch takes effect.
        if (closed) return;

        long elapsed = System.currentTimeMillis() - startMs;
        int cx = this.width  / 2;
        int cy = this.height / 2;

        // Reveals characters in proportion to time; the 18-character title at 600 ms shows 600 *
        // 18 / 1200 = 9 characters.
        int titleChars = (int) Math.min(TITLE_TEXT.length(),
                elapsed * TITLE_TEXT.length() / Math.max(1, TITLE_TYPE_END));
        if (titleChars > 0) {
            String partial = TITLE_TEXT.substring(0, titleChars);
            int w = font.width(partial);
            graphics.text(font, partial, cx - w / 2, cy - 30, 0xFFFFFFFF, false);
        }

        if (elapsed >= SCRAMBLE_START) {
            // Whole hours only; leftover minutes are dropped.
            long hours = LoggitManager.getInWorldSeconds() / 3600;
            String hoursStr = String.valueOf(hours);
            long scrambleElapsed = elapsed - SCRAMBLE_START;
            long scrambleDuration = SCRAMBLE_END - SCRAMBLE_START;

            StringBuilder animated = new StringBuilder();
            for (int i = 0; i < hoursStr.length(); i++) {
                char real = hoursStr.charAt(i);
                // Digits lock one after another; for "123" over 1700 ms they lock at 566, 1133 and
                // 1700 ms into the scramble.
                long lockTime = (scrambleDuration * (i + 1)) / hoursStr.length();
                if (scrambleElapsed >= lockTime) {
                    animated.append(real);
                } else {
                    int slot = (int)(scrambleElapsed / SCRAMBLE_SPEED_MS);
                    // The slot advances every 40 ms, and the i * 7 offset keeps neighbouring
                    // positions showing different digits.
                    animated.append(DIGITS[(slot + i * 7) % DIGITS.length]);
                }
            }

            boolean stillScrambling = elapsed < SCRAMBLE_END;
            // Green while any digit could still be scrambling, then white.
            int numColor = stillScrambling ? 0xFF44FF88 : 0xFFFFFFFF;
            String displayNum = animated.toString();
            int w = font.width(displayNum);
            graphics.text(font, displayNum, cx - w / 2, cy - 4, numColor, false);
        }

        if (elapsed >= HOURS_TYPE_START) {
            long typeElapsed = elapsed - HOURS_TYPE_START;
            long typeDuration = HOURS_TYPE_END - HOURS_TYPE_START;
            // Five letters over 300 ms, so one letter appears about every 60 ms.
            int hoursChars = (int) Math.min(HOURS_TEXT.length(),
                    typeElapsed * HOURS_TEXT.length() / Math.max(1, typeDuration));
            if (hoursChars > 0) {
                String partial = HOURS_TEXT.substring(0, hoursChars);
                int w = font.width(partial);
                graphics.text(font, partial, cx - w / 2, cy + 18, 0xFFFFFFFF, false);
            }
        }

        graphics.text(font, "Press any key to skip", 4, this.height - 12, 0xFF444444, false);
        if (elapsed >= HOLD_END) skip();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        skip();
        // Every key is consumed and closes the intro.
        return true;
    }

    private void skip() {
        // Guards against both a timed render and a key press switching screens.
        if (!closed) {
            closed = true;
            minecraft.gui.setScreen(nextScreen);
        }
    }
}
