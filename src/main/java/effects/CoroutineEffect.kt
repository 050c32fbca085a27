/*
 * Runs one of two effect bodies behind the scope-and-continuation function that LaunchedEffect
 * invokes. Each public constructor stores its three values in first, second and third and drops
 * its continuation, and body casts the values back by kind. Kind 12 launches the alpha animation
 * in the stored scope and returns at once, so the animation lives as long as that scope rather
 * than the effect. Every other kind reads the item at the list's first visible index once and
 * passes it to the callback.
 */
package effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import ir.obronix.android.core.model.DownloadState
import ir.obronix.android.core.model.DownloadStatus
import ir.obronix.android.core.model.Downloading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Keyed effects of BookContentScreenKt (written from their calls there; LaunchedEffect hands each
 * a scope and a continuation):
 * - kind 10, BookContentList's, keyed on the list's first visible index: hands the content at that
 *   index on (as the book reader reports its first visible item; the list's reading progress);
 * - kind 12, DownloadIndicator's, keyed on the download state: while the audio is queued or
 *   downloading its icon pulses (its alpha between full and faint), otherwise it shows in full;
 *   the animation runs in the indicator's remembered scope.
 */
class CoroutineEffect private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function2<Any?, Any?, Any?> {

    /** Kind 10: the list's callback, its contents and its state. */
    constructor(onFirstVisible: Function1<*, *>, items: List<*>, listState: LazyListState, continuation: Continuation<*>?, kind: Int) :
        this(kind, onFirstVisible, items, listState)

    /** Kind 12: the download state, the icon's alpha and the indicator's scope. */
    constructor(state: DownloadState, alpha: Animatable<*, *>, scope: CoroutineScope, continuation: Continuation<*>?, kind: Int) :
        this(kind, state, alpha, scope)

    @Suppress("UNCHECKED_CAST")
    private val body: suspend (CoroutineScope) -> Unit = {
        when (kind) {
            12 -> {
                val alpha = second as Animatable<Float, AnimationVector1D>
                (third as CoroutineScope).launch {
                    // When queued or downloading, alpha moves to 0.3 over 600 ms and back,
                    // repeating without end. A later state starts animateTo(1f), and because an
                    // Animatable runs one animation at a time, that stops the pulse.
                    if (first is Downloading || first == DownloadStatus.Pending) {
                        alpha.animateTo(0.3f, infiniteRepeatable(tween(600), RepeatMode.Reverse))
                    } else {
                        alpha.animateTo(1f)
                    }
                }
            }
            else -> {
                val items = second as List<*>
                // An index past the end, as in an empty list, gives null and the callback is
                // skipped.
                items.getOrNull((third as LazyListState).firstVisibleItemIndex)?.let { (first as (Any?) -> Any?)(it) }
            }
        }
    }

    /**
     * A suspend lambda with one parameter is also a Function2 that takes the continuation last, so
     * this call runs body with the given scope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, continuation)
}
