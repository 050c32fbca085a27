/*
 * Holds six stateless marker instances, created once when the class loads; with Object's equals
 * each is equal only to itself, so code tells them apart with == or equals.
 */
package options;

/**
 * The constant events of presentation.ClickEventAction's kinds 15 to 20 (another screen's clicks
 * in that merged lambda), fixed singleton instances compared by identity; no caller builds those
 * kinds, so nothing shows whose events they are.
 */
public final class OptionEvent {
    public static final OptionEvent FIRST = new OptionEvent();
    public static final OptionEvent SECOND = new OptionEvent();
    public static final OptionEvent THIRD = new OptionEvent();
    public static final OptionEvent FOURTH = new OptionEvent();
    public static final OptionEvent FIFTH = new OptionEvent();
    public static final OptionEvent SIXTH = new OptionEvent();
}
