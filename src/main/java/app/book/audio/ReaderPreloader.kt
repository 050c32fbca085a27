package app.book.audio

import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Collects the flow from the start; kind 0 selects mode 1, any other value mode 2.
 */
class ReaderPreloader(val app: f0.z_2, val action: (Any?) -> Unit, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * BookContentScreenKt's ListScrollEffect (its BookContentList keys it on the list's state): the
     * list's interactions (g.a: its interaction source's flow) handed to the list's callback.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(app: f0.z_2, action: Function1<*, *>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) :
        this(app, action as (Any?) -> Unit, kind)

    suspend operator fun invoke() {
        when (kind) {
            0 -> app.interactionSource.interactions.collectLatest(m8.a_2(action, null, 1))
            else -> app.interactionSource.interactions.collectLatest(m8.a_2(action, null, 2))
        }
    }

    /** Runs [invoke] as LaunchedEffect hands it a scope and a continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (suspend { invoke() } as Function1<Any?, Any?>)(continuation)
}
