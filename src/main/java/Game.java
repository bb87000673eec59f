import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Singleton, created at class load, before any canvas exists. Width and height keep their 128
 * defaults until GameCanvas.start overwrites them.
 */
public final class Game {
	private static Game instance = new Game();
	public MIDlet midlet;
	public Display display;
	public ScreenNavigator navigator;
	public int screenWidth = 128;
	public int screenHeight = 128;
	public ImageCache loader;
	public SettingsStore settings;
	public TextResource texts;
	public Image splashImage;
	public boolean showFrame;
	public int alignment;

	private Game() {
		new SeedGenerator();

		loader = new ImageCache();
		settings = null;
		texts = null;
		splashImage = null;
		showFrame = true;
		alignment = 1;
	}

	public static Game getInstance() {
		return instance;
	}

	/**
	 * Must run before saveSettings(), because settings and texts are null until here.
	 */
	public final void init() {
		settings = new SettingsStore();
		texts = new TextResource();

		settings.loadStore();
	}

	public final void saveSettings() {
		settings.saveStore();
	}

	/**
	 * Requires navigator to be set, or the call fails.
	 */
	public final void navigate(int code) {
		navigator.navigate(code);
	}
}
