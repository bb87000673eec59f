/*
 * Shows the list of occasions over the splash image, moving a highlight with UP and DOWN and
 * redrawing only while dirty is set. FIRE on the last row passes 3 to game.navigate; any other row
 * passes 20, which ScreenNavigator handles by opening the text book numbered by selected.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class OccasionMenu extends Screen {

    public int selected = 0;
    private String occasions[] = {"общие", "ребёнок", "день рождения", "свадьба", "новоселье", "юбилей", "<< назад >>"};

    public final void paintScreen(Graphics graphics) {
        if (!dirty) {
            return;
        }
        dirty = false;
        Font font = graphics.getFont();
        int step = font.getHeight() + 4;
        int listHeight = occasions.length * step;
        int y;
        // Same layout as the other menus. With step 16, seven rows take 112; on a 96-high screen
        // with selected 5, y starts at 48 - 80 = -32.
        if (listHeight < height) {
            y = (height - listHeight) / 2;
        } else {
            y = height / 2 - selected * step;
        }
        drawSplashImage(graphics);
        // Every row is drawn, even off screen, and the canvas clip hides those outside it.
        for (int i = 0; i < occasions.length; i++) {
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
            graphics.drawString(occasions[i], width / 2, y + 1, Graphics.TOP | Graphics.HCENTER);
            y += step;
        }

    }

    public final void onKey(int key) {
        switch (key) {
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
