import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Singleton, created at class load, before any canvas exists. Width and height keep their 128
 * defaults until GameCanvas.start2 overwrites them.
 */
public final class Game {
	private static Game instance = new Game();
	public MIDlet midlet;
	public Display display;
	public ScreenNavigator currentScreen;
	public int screenWidth = 128;
	public int screenHeight = 128;
	public ImageCache loader;
	public SettingsStore ticker;
	public TextResource sound;
	public Image splashImage;
	public boolean ready;
	public int state;

	private Game() {
		new SeedGenerator();

		loader = new ImageCache();
		ticker = null;
		sound = null;
		splashImage = null;
		ready = true;
		state = 1;
	}

	public static Game getInstance() {
		return instance;
	}

	/**
	 * Must run before tick(), because ticker and sound are null until here.
	 */
	public final void init() {
		ticker = new SettingsStore();
		sound = new TextResource();

		ticker.init();
	}

	public final void tick() {
		ticker.tick();
	}

	/**
	 * Requires currentScreen to be set, or the call fails.
	 */
	public final void dispatchKey(int key) {
		currentScreen.sendKey(key);
	}
}
