import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * Shared base for all screens. Subclasses override paintScreen, onKey and tick; the dirty flag
 * lets a subclass skip redrawing, since its last frame stays in the canvas buffer.
 */
public class Screen {
	public int width;
	public int height;
	public int ticks = 0;
	public Game game = Game.getInstance();
	public boolean dirty = true;

	public Display display;

	/**
	 * Size and display are copied from Game here, so GameCanvas.start must store the real canvas
	 * size before any screen is built. Otherwise the 128x128 defaults are used.
	 */
	public Screen() {
		width = game.screenWidth;
		height = game.screenHeight;

		display = game.display;
	}

	/**
	 * Forces a full redraw on the next paint and restarts the tick count.
	 */
	public void reset() {
		dirty = true;
		ticks = 0;
	}

	public void onKey(int key) {
	}

	public void paintScreen(Graphics g) {
		g.setColor(0x00ff00);
		g.fillRect(0, 0, width, height);
		g.setColor(0x000000);
		g.drawString("Gfx Mode", width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
	}

	public void tick() {
		ticks++;
	}

	/**
	 * Clears to black and centres the shared splash image. If no splash image has been published
	 * yet, only the black fill is drawn.
	 */
	public final void drawSplashImage(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		if (game.splashImage != null) {
			int x = (width - game.splashImage.getWidth()) / 2;
			int y = (height - game.splashImage.getHeight()) / 2;
			g.drawImage(game.splashImage, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public final void fillBackground(Graphics g) {
		g.setColor(0xffff99);
		g.fillRect(0, 0, width, height);
	}

	public final void drawBackground(Graphics g) {
		fillBackground(g);
	}
}
