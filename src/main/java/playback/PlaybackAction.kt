/*
 * Wraps one of two fixed calls as a no-argument function: each secondary constructor stores its
 * three arguments untyped with a kind tag, and invoke casts them back and calls the matching
 * static method.
 */
package playback

import app.paging.SuspendTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import androidx.compose.ui.node.NodeCoordinator

class PlaybackAction(
    private val kind: Int,
    private val owner: Any,
    private val holder: Any,
    private val channel: Any,
) : Function0<Any?> {

    constructor(owner: ToggleAction, holder: Ref.ObjectRef<*>, channel: ProducerScope<*>)
            : this(0, owner, holder, channel)

    constructor(owner: j0.f_2, holder: NodeCoordinator, channel: io.sentry.android.sqlite.d_2)
            : this(1, owner, holder, channel)

    /**
     * Kind 0 goes to SuspendTask.setAudioProgress; any other kind goes to the second call.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> SuspendTask.setAudioProgress(
            owner as ToggleAction,
            holder as Ref.ObjectRef<*>,
            channel as ProducerScope<*>,
        )
        else -> j0.f_2.B0(
            owner as j0.f_2,
            holder as NodeCoordinator,
            channel as io.sentry.android.sqlite.d_2,
        )
    }
}
