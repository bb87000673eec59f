/*
 * Hosts the current Screen and drives it. start records the MIDlet, Display and real canvas size
 * in Game before calling init, so screens built after that copy the true size. It then starts a
 * thread that requests a repaint every 50 ms. Each paint draws the screen into an off-screen
 * buffer, copies the buffer to the display, and then calls tick, so screen logic advances once per
 * painted frame. Key presses are turned into Canvas action codes and forwarded to the screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends Canvas implements Runnable {
	public int width;
	public int height;
	public Screen screen = null;
	private Image buffer;
	public Game game = Game.getInstance();

	public GameCanvas() {
	}

	public final void start(MIDlet main) {
		game.midlet = main;
		game.display = Display.getDisplay(game.midlet);
		width = getWidth();
		height = getHeight();
		game.screenWidth = width;
		game.screenHeight = height;
		game.display.isColor();
		// The buffer keeps its pixels between frames, so a screen that skips drawing when it is
		// not dirty still shows its last image.
		buffer = Image.createImage(width, height);
		init();
		Thread t = new Thread(this);
		t.start();
	}

	public void init() {
	}

	public final void run() {
		do {
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		} while (true);
	}

	public final void paint(Graphics g0) {
		Graphics g = g0;
		if (buffer != null)
			g = buffer.getGraphics();
		if (screen != null) {
			screen.paintScreen(g);
		} else {
			g0.setColor(0xff0000);
			g0.fillRect(0, 0, width, height);
			g0.setColor(0x000000);
			g0.drawString("Gfx Manager", width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
		}
		if (buffer != null)
			g0.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
		// tick runs after drawing, so a tick that changes state takes effect on the next paint.
		if (screen != null)
			screen.tick();
	}

	private void sendKey(int key) {

		if (screen != null) {
			screen.onKey(key);
		}
	}

	public final void keyPressed(int keyCode) {
		// The game action is checked first, so any number key the device already maps to an action
		// is handled by the first switch.
		int act = getGameAction(keyCode);
		switch (act) {
		case UP:
			sendKey(UP);
			return;

		case LEFT:
			sendKey(LEFT);
			return;

		case RIGHT:
			sendKey(RIGHT);
			return;

		case DOWN:
			sendKey(DOWN);
			return;

		case FIRE:
			sendKey(FIRE);
			return;
		default:
			switch (keyCode) {
			case KEY_STAR:
				sendKey(KEY_STAR);
				return;
			// Corner number keys send two directions in turn. For example, 1 sends UP, then LEFT.
			case KEY_NUM1:
				sendKey(UP);
				sendKey(LEFT);
				return;
			case KEY_NUM2:
				sendKey(UP);
				return;
			case KEY_NUM3:
				sendKey(UP);
				sendKey(RIGHT);
				return;
			case KEY_NUM4:
				sendKey(LEFT);
				return;
			case KEY_NUM5:
				sendKey(FIRE);
				return;
			case KEY_NUM6:
				sendKey(RIGHT);
				return;
			case KEY_NUM7:
				sendKey(DOWN);
				sendKey(LEFT);
				return;
			case KEY_NUM8:
				sendKey(DOWN);
				return;
			case KEY_NUM9:
				sendKey(DOWN);
				sendKey(RIGHT);
				return;
			// Any other key is dropped without reaching the screen.
			default:
				return;
			}
		}
	}
}
