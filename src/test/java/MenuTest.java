/*
 * Checks main-menu key handling, the menu command and keypad mapping against one MIDlet launched
 * once for the class. The Game singleton keeps its screen between tests, so each test ends on
 * MenuScreen or puts the old screen back.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.launch();
        Phone.waitFor(MenuScreen.class);
    }

    @Test
    public void menuKeysReachOccasionsAndSettings() throws Exception {
        MenuScreen menu = (MenuScreen) Phone.waitFor(MenuScreen.class);
        // Selection is forced to the first entry so that pressing UP checks that it stays at 0
        // rather than moving.
        menu.selected = 0;
        Phone.press(Canvas.UP);
        assertEquals(0, menu.selected);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(OccasionMenu.class);

        Phone.menuCommand();
        // The menu command must return to the same MenuScreen instance, not build a new one.
        assertSame(menu, Phone.waitFor(MenuScreen.class));
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(SettingsScreen.class);
    }

    @Test
    public void menuCommandReturnsToMainMenu() throws Exception {
        Phone.navigator().navigate(13);
        Phone.menuCommand();
        Phone.waitFor(MenuScreen.class);
        Phone.navigator().navigate(23);
        Phone.menuCommand();
        Phone.waitFor(MenuScreen.class);
    }

    @Test
    public void keypadDigitsSendDirections() throws Exception {
        final StringBuffer keys = new StringBuffer();
        Screen menu = Phone.navigator().screen;
        // A recording Screen replaces the menu, so every key the navigator passes to onKey is
        // logged and none moves the real menu; the menu is restored before the assertion.
        Phone.navigator().screen = new Screen() {
            public void onKey(int key) {
                keys.append(key).append(' ');
            }
        };
        int[] codes = {Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM5, Canvas.KEY_NUM8, Canvas.KEY_NUM9,
                Canvas.KEY_STAR, Canvas.KEY_NUM0};
        for (int i = 0; i < codes.length; i++) {
            Phone.navigator().keyPressed(codes[i]);
        }
        Phone.press(Canvas.FIRE);
        Phone.navigator().screen = menu;
        // The log is matched as one space-separated string, so both the values and their order
        // count.
        assertEquals("1 2 1 8 6 6 5 42 8 ", keys.toString());
    }
}
