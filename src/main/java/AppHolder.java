/**
 * Base class giving subclasses access to the shared Game instance.
 */
public class AppHolder {

    public Game registry;

    public AppHolder() {
        registry = Game.getInstance();
    }
}
