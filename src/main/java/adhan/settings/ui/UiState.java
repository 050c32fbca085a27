package adhan.settings.ui;

/**
 * The common base type for the adhan settings UI states that follow.
 */
public abstract class UiState {}
