/**
 * Base class that gives each subclass the shared Game instance through its game field.
 */
public class AppHolder {

    public Game game;

    public AppHolder() {
        game = Game.getInstance();
    }
}
