/*
 * Launches the MIDlet and waits for the main menu, then checks that the MIDlet context exists,
 * moves down twice and fires, and checks that the context is gone.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone.launch();
        Phone.waitFor(MenuScreen.class);
        assertNotNull(MIDletBridge.getMIDletContext(Phone.game.midlet));
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertNull(MIDletBridge.getMIDletContext(Phone.game.midlet));
    }
}
