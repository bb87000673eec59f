/**
 * Central screen switcher: each code in navigate selects and resets a screen, creating it on
 * first use.
 */
public final class ScreenNavigator extends GameCanvas {

    /**
     * Screens are created by navigate on first use and then reused, except greetingList, which is
     * rebuilt for each book.
     */
    private SplashScreen splashScreen;
    private MenuScreen mainMenu = null;
    private OccasionMenu occasionMenu = null;
    private GreetingList greetingList = null;
    private TextView textView = null;
    private SettingsScreen settingsScreen = null;
    private AdScreen introScreen = null;
    /**
     * Private and assigned only here, so init puts the intro screen first.
     */
    private boolean introPending = true;

    public final void init() {
        // Registers this navigator on game so that screens such as TextView can reach it through
        // game.navigator.
        super.game.navigator = this;
        if (introPending) {
            introScreen = new AdScreen();
            super.screen = introScreen;
        } else {
            splashScreen = new SplashScreen();
            super.screen = splashScreen;
        }
    }

    public final void showMainMenu() {
        navigate(3);
    }

    public final void exitApp() {
        navigate(0);
    }

    /**
     * reset runs before s becomes current, so a reused screen is reset each time it is shown.
     */
    private void showScreen(Screen s) {
        s.reset();
        super.screen = s;
    }

    /**
     * Codes with no case here leave the current screen unchanged.
     */
    public final void navigate(int code) {
        switch (code) {
            case 21:
                if (textView == null) {
                    textView = new TextView();
                }
                // Row 0 of the greeting list is the back entry, hence selected - 1; greetingList
                // must already exist from code 20.
                textView.setText(super.game.texts.getText(greetingList.selected - 1));
                showScreen(textView);
                break;

            case 20:
                // The occasion row selects the book, e.g. row 2 loads txt/2. A new GreetingList is
                // built because the titles change with the book.
                super.game.texts.openBook(occasionMenu.selected);
                greetingList = new GreetingList();
                greetingList.setItems(super.game.texts.titles);
                showScreen(greetingList);
                break;

            case 22:
                // Used by TextView's FIRE to return to the list built by code 20.
                showScreen(greetingList);
                break;

            case 0:
                super.game.midlet.notifyDestroyed();
                break;

            case 2:
                // Unlike code 3, this also re-runs game.init and is not blocked while the splash
                // or intro screen is shown.
                super.game.init();
                if (mainMenu == null) {
                    mainMenu = new MenuScreen();
                }
                showScreen(mainMenu);
                break;

            case 23:
                if (occasionMenu == null) {
                    occasionMenu = new OccasionMenu();
                }
                showScreen(occasionMenu);
                break;

            case 13:
                if (settingsScreen == null) {
                    settingsScreen = new SettingsScreen();
                }
                showScreen(settingsScreen);
                break;

            case 3:
                // the menu command is ignored while the splash or intro screen is shown
                if ((super.screen != splashScreen) && (super.screen != introScreen)) {
                    if (mainMenu == null) {
                        mainMenu = new MenuScreen();
                    }
                    showScreen(mainMenu);
                }
                break;

            case 1:
                if (splashScreen == null) {
                    splashScreen = new SplashScreen();
                }
                showScreen(splashScreen);
                break;
        }
    }
}
