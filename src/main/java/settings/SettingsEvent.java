package settings;

/**
 * Type-safe intents for the Settings feature.
 */
public abstract class SettingsEvent {
}
