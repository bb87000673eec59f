import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Occasion picker; the last entry returns to the main menu and every other entry opens the
 * greeting list for that occasion.
 */
public final class OccasionMenu extends Screen {

    public int selected = 0;
    private String occasions[] = {"общие", "ребёнок", "день рождения", "свадьба", "новоселье", "юбилей", "<< назад >>"};

    public final void paintScreen(Graphics graphics) {
        if (!dirty) {
            return;
        }
        dirty = false;
        Font font = graphics.getFont();
        int l = font.getHeight() + 4;
        int i = occasions.length * l;
        int j;
        // If the list fits, it is centred; otherwise it scrolls so the selected row sits at
        // mid-screen, e.g. 20 px rows, selected 3, height 100 gives 50 - 60 = -10.
        if (i < height) {
            j = (height - i) / 2;
        } else {
            j = height / 2 - selected * l;
        }
        drawSplashImage(graphics);
        for (int k = 0; k < occasions.length; k++) {
            graphics.setColor(0xFFFF00);
            // Selected row: black fill, yellow border, white text; other rows: yellow fill, black
            // border, black text.
            if (selected == k) {
                graphics.setColor(0);
            }
            graphics.fillRect(10, j, width - 20, l - 2);
            graphics.setColor(0);
            if (selected == k) {
                graphics.setColor(0xFFFF00);
            }
            graphics.drawRect(10, j, width - 20, l - 2);
            graphics.setColor(0);
            if (selected == k) {
                graphics.setColor(0xFFFFFF);
            }
            graphics.drawString(occasions[k], width / 2, j + 1, Graphics.TOP | Graphics.HCENTER);
            j += l;
        }

    }

    public final void onKey(int k) {
        switch (k) {
            case Canvas.UP:
                if (selected > 0) {
                    selected--;
                }
                break;

            case Canvas.DOWN:
                if (selected < occasions.length - 1) {
                    selected++;
                }
                break;

            case Canvas.FIRE:
                // The last index is "back"; any other index is left in selected and read by the
                // navigator as the book number.
                if (selected == occasions.length - 1) {
                    game.navigate(3);
                    break;
                }
                game.navigate(20);
                break;
        }
        dirty = true;
        System.gc();
    }
}
