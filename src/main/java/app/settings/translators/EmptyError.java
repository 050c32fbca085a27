/*
 * Shared single instance of a DrawerActions case carrying no data.
 */
package app.settings.translators;

public final class EmptyError extends DrawerActions {
    public static final EmptyError instance = new EmptyError();
}
