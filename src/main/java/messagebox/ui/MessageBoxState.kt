package messagebox.ui

/** What the message box shows: placeholders while its messages load, then the loaded messages. */
sealed interface MessageBoxState

/** The messages are loading; the box shows placeholder rows. */
data object MessageBoxLoading : MessageBoxState
