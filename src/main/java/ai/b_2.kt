/*
 * Draws one of two tab destinations in the composer that the graph hands in, choosing the screen
 * by the kind fixed at construction. first and second are cast to the chosen screen's parameter
 * types, so they must match the kind they were built with.
 */
package ai

import androidx.compose.runtime.Composer
import app.actions.NavigateAction
import app.designsystem.component.composeIn
import app.navigation3.Navigator

/**
 * The content of two of the graph's tab destinations (the arguments: animated scope, back stack
 * entry, composer, changed flags), by [kind]: 0 the calendar (CalendarRoute, also by its deep
 * link), whose adhan-times button opens the adhan settings (tj.c_2 kind 2); 1 the library tab
 * ("library", the bottom bar's): a book's card opens its chapters (Navigator kind 3), the support
 * card the support screen (NavigateAction kind 24).
 */
class b_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // Only the composer argument is used. The animated scope, back stack entry and changed
        // flags are ignored.
        composeIn(composer as Composer) {
            when (kind) {
                0 -> app.content.CalendarScreen(first as () -> Unit, second as () -> Unit)
                1 -> app.mediacontrol.LibraryScreen(first as Navigator, second as NavigateAction)
                else -> error("ai.b_2 kind $kind")
            }
        }
        // The result is always Unit. An unknown kind throws IllegalStateException inside composeIn
        // before control gets here.
        return Unit
    }
}
