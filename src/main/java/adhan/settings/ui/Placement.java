/*
 * Four shared UiState singletons with no fields; since the class adds no equals, callers can only
 * tell them apart by identity.
 */
package adhan.settings.ui;

public final class Placement extends UiState {
    final public static Placement first = new Placement();
    final public static Placement second = new Placement();
    final public static Placement third = new Placement();
    final public static Placement fourth = new Placement();
}
