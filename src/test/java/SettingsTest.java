/*
 * Drives the settings screen with keys, then reloads the settings through init() to check that the
 * changes were saved and read back. A second test writes a record that init() must ignore. Both
 * tests share the singleton Game launched once in start().
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsTest {

    private static Game game = Phone.game;

    @BeforeClass
    public static void start() throws Exception {
        Phone.launch();
        Phone.waitFor(MenuScreen.class);
    }

    @Test
    public void settingsChangeAndAreReadBackAtTheNextStart() throws Exception {
        Phone.navigator().navigate(13);
        Phone.waitFor(SettingsScreen.class);
        // The starting value is kept because the test compares against it rather than against a
        // fixed value.
        boolean frame = game.showFrame;
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertEquals(!frame, game.showFrame);
        Phone.press(Canvas.DOWN);
        int align = game.alignment;
        // Alignment cycles modulo 3: starting from 2, three FIREs give 0, 1, 2, which brings it
        // back to the start.
        for (int i = 1; i <= 3; i++) {
            Phone.press(Canvas.FIRE);
            assertEquals((align + i) % 3, game.alignment);
        }
        // A fourth FIRE leaves alignment at (align + 1) % 3, the value init() must restore.
        Phone.press(Canvas.FIRE);

        // Both fields are overwritten with wrong values, 5 being outside 0..2, so the asserts
        // below pass only if init() reloads them from storage.
        game.showFrame = frame;
        game.alignment = 5;
        game.init();
        assertEquals(!frame, game.showFrame);
        assertEquals((align + 1) % 3, game.alignment);

        // Two UPs and FIRE leave the settings screen for MenuScreen.
        Phone.press(Canvas.UP);
        Phone.press(Canvas.UP);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(MenuScreen.class);
    }

    @Test
    public void recordWithAnotherTagIsLeftUnread() throws Exception {
        // Saving from a fresh RecordStorage stores a record that init() does not read, so the
        // values set just before init() must survive it.
        new RecordStorage().saveStore();
        game.showFrame = true;
        game.alignment = 2;
        game.init();
        assertTrue(game.showFrame);
        assertEquals(2, game.alignment);
    }
}
