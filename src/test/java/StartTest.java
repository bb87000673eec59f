import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void startGoesFromIntroThroughSplashToMainMenu() throws Exception {
        Phone.launch();
        Screen intro = Phone.waitFor(AdScreen.class);
        assertNotNull(Phone.get(intro, "adImage"));
        // the menu command is ignored while the intro is shown
        Phone.menuCommand();
        // Still the same intro object, so the command did not navigate.
        assertSame(intro, Phone.navigator().screen);

        Phone.waitFor(MenuScreen.class);
        assertNotNull(Phone.game.splashImage);
        assertNotNull(Phone.game.loader.getImage("glass"));
        assertNotNull(Phone.game.settings);
        assertNotNull(Phone.game.texts);

        // the phone pauses and resumes the MIDlet: the user stays where they were
        Phone.navigator().navigate(13);
        Screen settings = Phone.waitFor(SettingsScreen.class);
        MIDletAccess access = MIDletBridge.getMIDletAccess(Phone.game.midlet);
        // Pausing and resuming must not restart at the intro; the same SettingsScreen object stays
        // shown.
        access.pauseApp();
        access.startApp();
        assertSame(settings, Phone.navigator().screen);
    }
}
