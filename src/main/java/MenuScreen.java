/*
 * Shows a three-item vertical menu over the shared splash image. UP and DOWN move the selection,
 * clamped to the list. FIRE navigates with code 23, 13 or 0 for items 0, 1 or 2. Every key marks
 * the screen dirty and requests garbage collection.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Screen {
	public int selected = 0;
	private String[] items = { "\u0442\u043e\u0441\u0442\u044b", "\u043D\u0430\u0441\u0442\u0440\u043E\u0439\u043A\u0438",  
			"\u0432\u044B\u0445\u043E\u0434" };

	public final void paintScreen(Graphics g) {
		if (!dirty)
			return;
		dirty = false;

		Font font = g.getFont();
		int step = font.getHeight() + 4;
		int menuH = items.length * step;
		// If the menu fits, it is centred vertically. For example, a font height of 12 gives step
		// 16 and menuH 48, so on a 128-pixel screen startY is 40. If it does not fit, the list is
		// shifted so the selected row starts at mid-screen.
		int startY = (menuH < height) ? (height - menuH) / 2 : height / 2 - selected * step;

		drawSplashImage(g);

		int y = startY;
		for (int i = 0; i < items.length; i++) {
			// The selected row inverts the colours: black fill, yellow border and white text,
			// where other rows have yellow fill with black border and text.
			g.setColor(0xffff00);
			if (selected == i)
				g.setColor(0x000000);
			g.fillRect(10, y, width - 20, step - 2);
			g.setColor(0x000000);
			if (selected == i)
				g.setColor(0xffff00);
			g.drawRect(10, y, width - 20, step - 2);
			g.setColor(0x000000);
			if (selected == i)
				g.setColor(0xffffff);
			g.drawString(items[i], width / 2, y + 1, Graphics.TOP | Graphics.HCENTER);
			y += step;
		}
	}

	public final void onKey(int key) {

		switch (key) {
		case Canvas.UP:
			if (selected > 0)
				selected--;
			break;

		case Canvas.DOWN:
			if (selected < items.length - 1)
				selected++;
			break;

		case Canvas.FIRE:
			switch (selected) {
			case 0:
				game.navigate(23);
				dirty = true;
				System.gc();
				return;
			case 1:
				game.navigate(13);
				dirty = true;
				System.gc();
				return;
			case 2:
				game.navigate(0);
				dirty = true;
				System.gc();
				return;
			}
			dirty = true;
			System.gc();
			return;
		}
		dirty = true;
		System.gc();
	}
}
