/*
 * Lets the player view and overwrite both counters as hours and minutes. init fills two pairs of
 * fields from the current counters and adds a button for each pair. Each button parses its fields,
 * requires minutes in 0–59, writes through the manager setters (which save at once) and sets an
 * error flag that rendering shows. Setting in-game time above the overall total also raises the
 * overall total to match and refreshes its fields. Rendering reads live totals from the manager
 * each frame, and Close returns to the screen passed in.
 */
package com.CyraVo.loggit.screen;

import com.CyraVo.loggit.LoggitManager;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class LoggitScreen extends Screen {

    private final Screen parent;
    private EditBox inGameHoursField;
    private EditBox inGameMinsField;
    private EditBox overallHoursField;
    private EditBox overallMinsField;
    /**
     * Each flag is cleared at the start of its button press and set again on bad input.
     */
    private boolean inGameError  = false;
    private boolean overallError = false;

    public LoggitScreen(Screen parent) {
        super(Component.literal("Loggit"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = this.width  / 2;
        int cy = this.height / 2;

        // The fields are prefilled with seconds under a minute dropped, so 3725 shows 1 hour and 2
        // minutes.
        long wSec = LoggitManager.getInWorldSeconds();
        inGameHoursField = new EditBox(font, cx - 104, cy - 70, 90, 18, Component.literal("Hours"));
        inGameHoursField.setValue(String.valueOf(wSec / 3600));
        // Hours allow up to 6 characters and minutes up to 2.
        inGameHoursField.setMaxLength(6);
        addRenderableWidget(inGameHoursField);

        inGameMinsField = new EditBox(font, cx + 14, cy - 70, 90, 18, Component.literal("Minutes"));
        inGameMinsField.setValue(String.valueOf((wSec % 3600) / 60));
        inGameMinsField.setMaxLength(2);
        addRenderableWidget(inGameMinsField);

        addRenderableWidget(Button.builder(Component.literal("Set In-Game Time"), btn -> {
            inGameError = false;
            try {
                // Empty or non-numeric text throws NumberFormatException and sets the error flag;
                // a negative total is stored as zero by the setter.
                long h = Long.parseLong(inGameHoursField.getValue().trim());
                long m = Long.parseLong(inGameMinsField.getValue().trim());
                if (m < 0 || m > 59) { inGameError = true; return; }
                // Example: 2 h 30 m gives 7200 + 1800 = 9000 seconds.
                long newInGame = h * 3600 + m * 60;
                LoggitManager.setInWorldSeconds(newInGame);
                // Compared against the live in-app total, including seconds not yet saved.
                if (newInGame > LoggitManager.getInAppSeconds()) {
                    LoggitManager.setInAppSeconds(newInGame);
                    // overallHoursField is assigned later in init, but init finishes before any
                    // button can be pressed.
                    overallHoursField.setValue(String.valueOf(newInGame / 3600));
                    overallMinsField.setValue(String.valueOf((newInGame % 3600) / 60));
                }
            } catch (NumberFormatException e) {
                inGameError = true;
            }
        }).bounds(cx - 60, cy - 46, 118, 18).build());

        long aSec = LoggitManager.getInAppSeconds();
        overallHoursField = new EditBox(font, cx - 104, cy + 18, 90, 18, Component.literal("Hours"));
        overallHoursField.setValue(String.valueOf(aSec / 3600));
        overallHoursField.setMaxLength(6);
        addRenderableWidget(overallHoursField);

        overallMinsField = new EditBox(font, cx + 14, cy + 18, 90, 18, Component.literal("Minutes"));
        overallMinsField.setValue(String.valueOf((aSec % 3600) / 60));
        overallMinsField.setMaxLength(2);
        addRenderableWidget(overallMinsField);

        addRenderableWidget(Button.builder(Component.literal("Set Overall Time"), btn -> {
            overallError = false;
            try {
                long h = Long.parseLong(overallHoursField.getValue().trim());
                long m = Long.parseLong(overallMinsField.getValue().trim());
                if (m < 0 || m > 59) { overallError = true; return; }
                // This path does no check against in-game time, so overall can be set lower.
                LoggitManager.setInAppSeconds(h * 3600 + m * 60);
            } catch (NumberFormatException e) {
                overallError = true;
            }
        }).bounds(cx - 60, cy + 42, 118, 18).build());

        addRenderableWidget(Button.builder(Component.literal("Close"), btn -> minecraft.gui.setScreen(parent))
                .bounds(cx - 40, cy + 72, 80, 18)
                .build());
    }

    private void drawCentered(GuiGraphicsExtractor g, String text, int cx, int y, int color) {
        // Centers on cx by shifting left by half the text width.
        g.text(font, text, cx - font.width(text) / 2, y, color, true);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        int cx = this.width  / 2;
        int cy = this.height / 2;

        drawCentered(graphics, "Loggit", cx, cy - 110, 0xFFFFFFFF);
        // Read live every frame, so the totals keep moving as ticks advance.
        drawCentered(graphics, "In-Game Time: " + LoggitManager.format(LoggitManager.getInWorldSeconds()),
                cx, cy - 90, 0xFF44FF44);

        graphics.text(font, "Hours:",   cx - 104, cy - 78, 0xFFAAAAAA, false);
        graphics.text(font, "Minutes:", cx +  14, cy - 78, 0xFFAAAAAA, false);
        // Drawn between the in-game button and the overall section.
        if (inGameError) drawCentered(graphics, "Invalid — minutes 0-59", cx, cy - 24, 0xFFFF4444);

        drawCentered(graphics, "Overall Time: " + LoggitManager.format(LoggitManager.getInAppSeconds()),
                cx, cy - 2, 0xFF4488FF);

        graphics.text(font, "Hours:",   cx - 104, cy + 10, 0xFFAAAAAA, false);
        graphics.text(font, "Minutes:", cx +  14, cy + 10, 0xFFAAAAAA, false);
        if (overallError) drawCentered(graphics, "Invalid — minutes 0-59", cx, cy + 62, 0xFFFF4444);
    }
}
