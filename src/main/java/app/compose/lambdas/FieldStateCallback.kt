/*
 * Routes single-argument callbacks for a text field to a shared TextFieldState, with the kind
 * field choosing the reaction. Kind 0 stores focus, kind 1 applies a new text value, and any other
 * kind forwards an IME action code to the state's ImeActionHandler. Every branch works on the same
 * state object, so several instances built with different kinds can share one state.
 */
package app.compose.lambdas

class FieldStateCallback(@JvmField val state: TextFieldState, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        return when (kind) {
            0 -> {
                state.hasFocus.value = any as Boolean
                Unit
            }
            1 -> {
                val toolbarState = state.showToolbar
                val newValue = any as k3.y_2
                val newText = newValue.a.b
                // When previousText is null, the comparison below is against null, so a non-null
                // newText counts as a change.
                val previousText = state.previousText
                // A text change resets the handle and hides the toolbar or else the handles.
                if (newText != previousText?.b) {
                    state.handleState.value = HandleState.None
                    if (toolbarState.value as Boolean) {
                        toolbarState.value = false
                    } else {
                        state.showHandles.value = false
                    }
                }
                // Both ranges are reset to f3.m0_2.b before onValueChange runs, so the callback
                // sees the state with them already cleared.
                val emptyRange = f3.m0_2.b
                state.setSelectionRange(emptyRange)
                state.setCompositionRange(emptyRange)
                state.onValueChange.invoke(newValue)
                // After the value is handed on, s is called on the scope's composition, but only
                // when a is not null.
                val recomposeScope = state.recomposeScope
                val composition = recomposeScope.a
                composition?.s(recomposeScope, null)
                Unit
            }
            2 -> {
                val imeAction = any as k3.k
                state.imeActionHandler.performImeAction(imeAction.a)
                Unit
            }
            else -> {
                // Unlike kind 2, this branch returns the Boolean from performImeAction rather than
                // Unit.
                val imeAction = any as k3.k
                state.imeActionHandler.performImeAction(imeAction.a)
            }
        }
    }
}
