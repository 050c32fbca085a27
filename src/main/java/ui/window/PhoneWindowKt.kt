package ui.window

import android.view.View
import android.view.Window
import replay.TextTokens

private val initialState = lazy(LazyThreadSafetyMode.NONE, PhoneWindowLambdas.initializer)

/**
 * Finds and returns the corresponding [Window] of the [View], or `null` if not found.
 */
fun View.phoneWindow(): Window? {
    // The window is read from the root view, so any view in a hierarchy gives the same result.
    val which = this.rootView
    val dialogWindowClass = TextTokens.dialogWindowClass
    // Returns null when the window class is unavailable or the root is not an instance of it,
    // before the field is read.
    if (dialogWindowClass == null || !dialogWindowClass.isInstance(which)) return null
    val field = TextTokens.windowField ?: return null
    return field.get(which) as Window
}
