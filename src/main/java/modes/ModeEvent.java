/*
 * Holds four stateless marker instances, created once when the class loads; with Object's equals
 * each is equal only to itself, so == tells them apart.
 */
package modes;

/**
 * The constant events of presentation.ClickEventAction's kinds 21 and above (another screen's
 * clicks in that merged lambda), fixed singleton instances compared by identity; no caller builds
 * those kinds, so nothing shows whose events they are.
 */
public final class ModeEvent {
    public static final ModeEvent FIRST = new ModeEvent();
    public static final ModeEvent SECOND = new ModeEvent();
    public static final ModeEvent FOURTH = new ModeEvent();
    public static final ModeEvent FIFTH = new ModeEvent();
}
