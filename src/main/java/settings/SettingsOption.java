package settings;

/**
 * Ten stateless singleton events with no fields, so equality is identity; handlers must compare
 * against these exact instances, and creating new ones would never match.
 */
public final class SettingsOption extends SettingsEvent {
    public final static SettingsOption FIRST = new SettingsOption();
    public final static SettingsOption SECOND = new SettingsOption();
    public final static SettingsOption THIRD = new SettingsOption();
    public final static SettingsOption FOURTH = new SettingsOption();
    public final static SettingsOption FIFTH = new SettingsOption();
    public final static SettingsOption SIXTH = new SettingsOption();
    public final static SettingsOption SEVENTH = new SettingsOption();
    public final static SettingsOption EIGHTH = new SettingsOption();
    public final static SettingsOption NINTH = new SettingsOption();
    public final static SettingsOption TENTH = new SettingsOption();
}
