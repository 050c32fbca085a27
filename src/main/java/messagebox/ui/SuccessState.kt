/*
 * Holds the loaded messages, which the list shows when non-empty.
 */
package messagebox.ui

data class SuccessState(
    val messages: List<*>,
) : MessageBoxState {
    override fun toString(): String = "Success(messages=$messages)"
}
