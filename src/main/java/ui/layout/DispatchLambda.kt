/*
 * Composable callback that picks its target by kind: 0 calls
 * ViewModelHolder.SubcomposeLayoutWithState, and any other value calls StateFactory.Dialog. The
 * holder and modifier are stored untyped and cast per branch, so a kind that does not match the
 * stored objects fails with ClassCastException.
 */
package ui.layout

import f1.Composer
import f1.updateChangedFlags
import app.compose.runtime.ComposableLambdaImpl
import qc.StateFactory
import u1.Modifier
import v3.DialogProperties

class DispatchLambda(
    private val holder: Any,
    private val modifier: Any,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Both branches set bit 0 of changedFlags before calling updateChangedFlags, and neither
        // uses the argument passed to invoke.
        when (kind) {
            0 -> ViewModelHolder.SubcomposeLayoutWithState(
                holder as SubcomposeLayoutState,
                modifier as Modifier,
                content,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> StateFactory.Dialog(
                holder as Function0<*>,
                modifier as DialogProperties,
                content as ComposableLambdaImpl,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
