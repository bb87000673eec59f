import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Main MIDlet: builds the navigator, makes it current, and routes the menu and exit commands to
 * it.
 */
public class TS extends MIDlet implements CommandListener {

    private Command menuCommand = new Command("Меню", Command.SCREEN, 3);
    private Command exitCommand = new Command("Выход", Command.SCREEN, 3);
    private ScreenNavigator navigator;

    public final void startApp() {
        Display display;
        // On resume after pauseApp the navigator is kept, with the screen the user was on.
        if (navigator != null) {
            Display.getDisplay(this).setCurrent(navigator);
            return;
        }
        navigator = new ScreenNavigator();
        display = Display.getDisplay(this);
        display.isColor();
        // start runs before the command and listener are attached, so the navigator is set up
        // before any command can arrive.
        navigator.start(this);
        navigator.addCommand(menuCommand);
        navigator.setCommandListener(this);
        Display.getDisplay(this).setCurrent(navigator);
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean flag) {
        // Clearing the current displayable drops the reference to the navigator before the MIDlet
        // is destroyed.
        Display.getDisplay(this).setCurrent(null);
        System.gc();
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == menuCommand) {
            // Only menuCommand is attached in startApp, so the exit branch is reached only if
            // exitCommand is added somewhere else.
            navigator.showMainMenu();
        } else if (command == exitCommand) {
            navigator.exitApp();
        }
    }
}
