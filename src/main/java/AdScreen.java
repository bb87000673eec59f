/*
 * Shows one full-screen advertisement image sized to the display, then moves on by itself. The
 * constructor picks and loads a PNG variant from the screen size and colour support. paintScreen
 * draws it once, centred on black. Each tick counts a frame, and on the 60th tick the screen
 * navigates with code 1.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AdScreen extends Screen {
	private int frames = 0;
	private Image adImage;

	public AdScreen() {

		String imageName;
		String res;

		// Later checks overwrite earlier ones, so the last variant that fits wins. For example, a
		// 176x208 colour screen fails 165x220 because 208 < 220, then matches 176x208 and loads
		// "/ad/c.176x208.png".
		if (display.isColor()) {
			res = "096x065";
			if (width >= 101 && height >= 80)
				res = "101x080";
			if (width >= 127 && height >= 127)
				res = "128x128";
			if (width >= 127 && height >= 160)
				res = "128x160";
			if (width >= 132 && height >= 176)
				res = "132x176";
			if (width >= 165 && height >= 220)
				res = "165x220";
			if (width >= 176 && height >= 208)
				res = "176x208";
			if (width >= 176 && height >= 220)
				res = "176x220";
			if (width >= 208 && height >= 320)
				res = "208x320";

			imageName = new StringBuffer().append("c.").append(res).toString();
		} else {
			res = "101x080";
			if (width >= 128 && height >= 128)
				res = "128x128";
			imageName = new StringBuffer().append("b.").append(res).toString();
		}

		String imageResource = new StringBuffer().append("/ad/").append(imageName).append(".png").toString();
		try {

			// If loading fails, adImage stays null, and drawAdImage then draws only the black
			// background.
			adImage = Image.createImage(imageResource);
		} catch (IOException e) {
		}
	}

	public final void paintScreen(Graphics g) {
		if (dirty) {
			g.setColor(0x000000);
			g.fillRect(0, 0, width, height);
			drawAdImage(g);
			dirty = false;
		}
	}

	private void drawAdImage(Graphics g) {
		if (adImage != null) {
			int x = (width - adImage.getWidth()) / 2;
			int y = (height - adImage.getHeight()) / 2;
			g.drawImage(adImage, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public final void tick() {
		frames++;
		// The test is ==, so navigation fires exactly once, even though frames keeps counting
		// after 60.
		if (frames == 60) {
			super.game.navigator.navigate(1);
		}

	}
}
