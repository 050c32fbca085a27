package app.di;

/**
 * An event of the app's update dialog, kept in AppUiState.updateStatus: OpenUpdateDialog, or one of
 * UpdateDialogDismissed's two instances.
 */
public abstract class DialogEvent {
}
