/*
 * Shows a loading screen while ImageCache loads its images one per tick. The constructor picks a
 * splash variant by screen size and starts loader.loadDefaults. It also publishes the image
 * through game.splashImage, which Screen.drawSplashImage uses later. When the last index has been
 * loaded, the screen navigates with code 2.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends Screen {
	private int progress = 0;
	private Image splashImage;
	private int percent = 0;

	public SplashScreen() {
		String variant = "0";
		// Later checks overwrite earlier ones: screens of at least 95x95 use variant 1, and at
		// least 127x128 use variant 2.
		if (width >= 95 && height >= 95)
			variant = "1";
		if (width >= 127 && height >= 128)
			variant = "2";
		try {
			String name = "/splash" + variant + ".png";
			splashImage = Image.createImage(name);
		} catch (IOException e) {
		}
		game.loader.loadDefaults();
		game.splashImage = splashImage;
	}

	public final void paintScreen(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		drawOwnSplashImage(g);
		drawProgressBar(g);
	}

	private void drawOwnSplashImage(Graphics g) {
		if (splashImage != null) {
			int x = (width - splashImage.getWidth()) / 2;
			int y = (height - splashImage.getHeight()) / 2;
			g.drawImage(splashImage, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	private void drawProgressBar(Graphics g) {
		int pbW = width - 10;
		int pbH = 7;
		int pbX = 5;
		int pbY = height - pbH * 2;
		g.setColor(0xffffff);
		g.fillRect(pbX, pbY, pbW, pbH);
		g.setColor(0);
		g.drawRect(pbX, pbY, pbW, pbH);
		g.fillRect(pbX, pbY, pbW * percent / 100, pbH);
	}

	public final void tick() {
		// Loads image number progress, then recomputes percent. For example, with max 20, after 5
		// ticks percent is 25, and the bar fills (width - 10) * 25 / 100 pixels.
		int max = super.game.loader.size();
		super.game.loader.loadImage(progress);
		progress++;
		if (progress == max) {
			game.navigate(2);
		}
		percent = progress * 100 / max;
	}
}
