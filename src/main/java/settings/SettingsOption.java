/*
 * The parameterless settings events are ten shared instances. Each named alias refers to one of
 * them, so an alias and its numbered constant are the same object and compare equal with ==. No
 * equals is overridden, so comparison is by identity. NINTH and TENTH have no alias here. OpenWeb
 * is the one event in this file that carries data, a URL.
 */
package settings;

public final class SettingsOption extends SettingsEvent {
    /**
     * Each constant is a separate instance, so no two numbered constants are equal.
     */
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

    // The names the settings screen gives the options it handles itself.
    public final static SettingsOption AdhanRootSetting = FIRST;
    /**
     * This name adds no new instance: ChooseLocation == SECOND is true.
     */
    public final static SettingsOption ChooseLocation = SECOND;
    public final static SettingsOption Channels = THIRD;
    public final static SettingsOption Support = FOURTH;
    public final static SettingsOption ThemeStore = FIFTH;
    public final static SettingsOption ShowNotificationPermissionDialog = SIXTH;
    public final static SettingsOption OpenNotificationSettings = SEVENTH;
    /** Shares the app's recommendation text. */
    public final static SettingsOption ShareApp = EIGHTH;

    /** Opens a web page of the app (about us, privacy policy) in the web screen. */
    public static final class OpenWeb extends SettingsEvent {
        /**
         * The URL is stored as given without a null or format check.
         */
        public final String url;

        public OpenWeb(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
