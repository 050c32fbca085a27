package app.book.audio

/**
 * Calls f only when both flags are set and count is zero or more.
 */
class DelayedPrefetch(val enabled: Boolean, val repeat: Boolean, val count: Int, val store: f0.z_2) {
    suspend operator fun invoke() {
        if (enabled && repeat) {
            if (count >= 0) {
                store.f(count)
            }
        }
    }
}
