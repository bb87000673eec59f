/*
 * Menu for two display settings kept on game: whether TextView draws a frame, and which of three
 * text alignments it uses. FIRE on a setting row flips or cycles its value and calls
 * game.saveSettings at once, while FIRE on the first row passes 3 to game.navigate. tick counts
 * calls made without a key press, and every key press sets that count back to zero and marks the
 * screen dirty for a repaint.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class SettingsScreen extends Screen {

    private int selected = 0;
    /**
     * paintScreen rewrites the labels in rows 1 and 2 from the current settings; only row 0 stays
     * fixed.
     */
    private String options[] = {"назад", "рамка:", "текст: по ширине"};
    /**
     * Calls to tick since the last key press or reset; once past 200 the screen sends code 10.
     */
    private int idleTicks = 0;

    /**
     * Overridden so a screen shown again starts its idle count from zero and is redrawn.
     */
    public final void reset() {
        dirty = true;
        idleTicks = 0;
    }

    public final void paintScreen(Graphics graphics) {
        if (!dirty) {
            return;
        }
        dirty = false;
        // Labels are rebuilt on every repaint so they follow game even when it was changed
        // elsewhere.
        if (game.showFrame) {
            options[1] = "рамка: да";
        } else {
            options[1] = "рамка: нет";
        }
        // An alignment outside 0 to 2 leaves the previous label in place.
        switch (game.alignment) {
            case 0:
                options[2] = "текст: по ширине";
                break;

            case 1:
                options[2] = "текст: по центру";
                break;

            case 2:
                options[2] = "текст: слева";
                break;
        }
        Font font = graphics.getFont();
        int step = font.getHeight() + 4;
        int listHeight = options.length * step;
        int y;
        if (listHeight < height) {
            y = (height - listHeight) / 2;
        } else {
            y = height / 2 - selected * step;
        }
        drawSplashImage(graphics);
        for (int i = 0; i < options.length; i++) {
            graphics.setColor(0xFFFF00);
            if (selected == i) {
                graphics.setColor(0);
            }
            graphics.fillRect(10, y, width - 20, step - 2);
            graphics.setColor(0);
            if (selected == i) {
                graphics.setColor(0xFFFF00);
            }
            graphics.drawRect(10, y, width - 20, step - 2);
            graphics.setColor(0);
            if (selected == i) {
                graphics.setColor(0xFFFFFF);
            }
            graphics.drawString(options[i], width / 2, y + 1, Graphics.TOP | Graphics.HCENTER);
            y += step;
        }

    }

    public final void onKey(int key) {
        switch (key) {
            default:
                break;

            case Canvas.UP:
                if (selected > 0) {
                    selected--;
                }
                break;

            case Canvas.DOWN:
                if (selected < options.length - 1) {
                    selected++;
                }
                break;

            case Canvas.FIRE:
                switch (selected) {
                    default:
                        break;

                    case 0:
                        game.navigate(3);
                        idleTicks = 0;
                        dirty = true;
                        System.gc();
                        return;

                    case 1:
                        game.showFrame = !game.showFrame;
                        // The settings are saved right after each change, before the screen is
                        // redrawn.
                        game.saveSettings();
                        idleTicks = 0;
                        dirty = true;
                        System.gc();
                        return;

                    case 2:
                        // Cycles 0 to 1 to 2 and back: from 2 the increment gives 3, which wraps
                        // to 0.
                        game.alignment++;
                        if (game.alignment == 3) {
                            game.alignment = 0;
                        }
                        game.saveSettings();
                        idleTicks = 0;
                        dirty = true;
                        System.gc();
                        return;
                }
                break;
        }
        idleTicks = 0;
        dirty = true;
        System.gc();
    }

    public final void tick() {
        idleTicks++;
        // idleTicks is not cleared here, so code 10 is sent again on each later tick until a key
        // press or reset clears it.
        if (idleTicks > 200) {
            game.navigate(10);
        }
    }
}
