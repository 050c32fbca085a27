/*
 * Mutable holder for a single boolean flag, which is false until set.
 */
package app.settings;

public final class SettingsFlags {

    public boolean enabled;
}
