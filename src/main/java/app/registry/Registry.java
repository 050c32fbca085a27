package app.registry;

/**
 * Interface that exposes the shared Factory instance as Companion.
 */
public interface Registry {
    public static final Factory Companion = Factory.DEFAULT;
}
