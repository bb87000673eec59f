/*
 * Draws a vertical list of greeting titles over the splash image and moves a highlight with UP and
 * DOWN. setItems replaces the default labels with a back entry followed by the given titles, so
 * each title sits one row below its own index. Drawing happens only while dirty is set, and every
 * key press sets it again. FIRE passes 23 to game.navigate on the back row and 21 on any other
 * row.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class GreetingList extends Screen {

    /**
     * ScreenNavigator reads this as selected - 1 to pick the title, because row 0 is the back
     * entry.
     */
    public int selected = 0;
    private String items[] = {"новорождённый", "день рождения", "свадьба", "новоселье", "юбилей", "выход"};

    public final void setItems(String[] titles) {
        items = new String[titles.length + 1];
        items[0] = "<< назад >>";
        for (int i = 0; i < titles.length; i++) {
            items[i + 1] = titles[i];
        }

    }

    public final void paintScreen(Graphics graphics) {
        if (!dirty) {
            return;
        }
        dirty = false;
        Font font = graphics.getFont();
        int step = font.getHeight() + 4;
        int listHeight = items.length * step;
        int y;
        // Rows are centred when they fit; otherwise the list shifts so the highlighted row sits
        // near mid-screen. E.g. font height 12 gives step 16, six rows take 96, and a height of
        // 160 starts the first row at (160 - 96) / 2 = 32.
        if (listHeight < height) {
            y = (height - listHeight) / 2;
        } else {
            y = height / 2 - selected * step;
        }
        drawSplashImage(graphics);
        for (int i = 0; i < items.length; i++) {
            // Rows wholly off screen are skipped, but y still advances past them.
            if (y > -20 && y < height) {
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
                graphics.drawString(items[i], width / 2, y + 1, Graphics.TOP | Graphics.HCENTER);
            }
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
                if (selected < items.length - 1) {
                    selected++;
                }
                break;

            case Canvas.FIRE:
                if (selected == 0) {
                    game.navigate(23);
                    break;
                }
                game.navigate(21);
                break;
        }
        dirty = true;
        System.gc();
    }
}
