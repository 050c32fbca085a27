package app.reflect;

/**
 * Marker subtype of Callable2 that declares no further methods.
 */
public interface DrawerAction extends Callable2 {
}
