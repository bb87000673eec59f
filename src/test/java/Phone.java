import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;

import org.junit.Assert;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet in MicroEmulator headless (one per JVM, as Game is a singleton) and works
 * its keys the way the phone does.
 */
public class Phone {

    /**
     * Game is a singleton, so every test class in this JVM drives the same game.
     */
    public static Game game = Game.getInstance();

    public static void launch() {
        // With --rms memory, record stores live only in memory.
        Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory", "TS"});
    }

    public static ScreenNavigator navigator() {
        return game.navigator;
    }

    public static Screen waitFor(Class screenClass) throws Exception {
        // The MIDlet changes screens on its own thread, so this polls up to 200 times 50 ms, about
        // ten seconds.
        for (int i = 0; i < 200; i++) {
            if (navigator() != null && screenClass.isInstance(navigator().screen)) {
                return navigator().screen;
            }
            Thread.sleep(50);
        }
        Assert.fail("no " + screenClass.getName() + ", screen is " + navigator().screen);
        // Never reached, as fail throws.
        return null;
    }

    /** Presses the key that the phone maps to a game action, such as Canvas.FIRE. */
    public static void press(int action) {
        // The action goes through getKeyCode, so screens get the key code a real key gives.
        navigator().keyPressed(navigator().getKeyCode(action));
    }

    /** The "Меню" command, as the phone hands it to the MIDlet. */
    public static void menuCommand() throws Exception {
        TS midlet = (TS) game.midlet;
        midlet.commandAction((Command) get(midlet, "menuCommand"), navigator());
    }

    public static Object get(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
