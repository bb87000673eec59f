import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

    @Test
    public void startGoesFromIntroThroughSplashToMainMenu() throws Exception {
        Phone.launch();
        Phone.waitFor(AdScreen.class);
        assertNotNull(Phone.get(Phone.navigator().screen, "adImage"));
        // the menu command is ignored while the intro is shown
        Phone.menuCommand();
        assertTrue(Phone.navigator().screen instanceof AdScreen);

        Phone.waitFor(MenuScreen.class);
        assertNotNull(Phone.game.splashImage);
        assertNotNull(Phone.game.loader.getImage("glass"));
        assertNotNull(Phone.game.ticker);
        assertNotNull(Phone.game.sound);
    }
}
