import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Greeting titles for one occasion; index 0 is "back", so title i is at position i + 1.
 */
public final class GreetingList extends Screen {

    public int selected = 0;
    private String items[] = {"новорождённый", "день рождения", "свадьба", "новоселье", "юбилей", "выход"};

    /**
     * Prepends the back entry; an empty array leaves only "back".
     */
    public final void setItems(String[] as) {
        items = null;
        items = new String[as.length + 1];
        items[0] = "<< назад >>";
        for (int i = 0; i < as.length; i++) {
            items[i + 1] = as[i];
        }

    }

    public final void paintScreen(Graphics graphics) {
        if (!dirty) {
            return;
        }
        dirty = false;
        Font font = graphics.getFont();
        int l = font.getHeight() + 4;
        int i = items.length * l;
        int j;
        if (i < height) {
            j = (height - i) / 2;
        } else {
            j = height / 2 - selected * l;
        }
        drawSplashImage(graphics);
        for (int k = 0; k < items.length; k++) {
            // Rows entirely off-screen are skipped; -20 allows for a row partly visible at the
            // top.
            if (j > -20 && j < height) {
                graphics.setColor(0xFFFF00);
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
                graphics.drawString(items[k], width / 2, j + 1, Graphics.TOP | Graphics.HCENTER);
            }
            j += l;
        }

    }

    public final void onKey(int i) {
        switch (i) {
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
                // The navigator reads selected - 1 to map the row back to the text index.
                game.navigate(21);
                break;
        }
        dirty = true;
        System.gc();
    }
}
