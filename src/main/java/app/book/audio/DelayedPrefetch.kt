package app.book.audio

import kotlin.coroutines.Continuation

/**
 * Calls f only when both flags are set and count is zero or more.
 */
class DelayedPrefetch(val enabled: Boolean, val repeat: Boolean, val count: Int, val store: f0.z_2) : Function2<Any?, Any?, Any?> {
    /**
     * BookContentScreenKt's ScrollToPlayingEffect (its BookContentList keys it on the playing index
     * and the controls' visibility): the list moves to the playing content (f is LazyListState's
     * animateScrollToItem) while the Quran's controls show.
     */
    constructor(enabled: Boolean, repeat: Boolean, count: Int, store: f0.z_2, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(enabled, repeat, count, store)

    suspend operator fun invoke() {
        if (enabled && repeat) {
            if (count >= 0) {
                store.animateScrollToItem(count)
            }
        }
    }

    /** Runs [invoke] as LaunchedEffect hands it a scope and a continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (suspend { invoke() } as Function1<Any?, Any?>)(continuation)
}
