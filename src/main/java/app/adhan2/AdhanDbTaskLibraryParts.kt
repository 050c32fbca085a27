/*
 * A one-argument function whose work depends on caseIndex. Case 1 resumes a waiting frame awaiter
 * with the stored frame time, and every other case simply returns that time.
 */
package app.adhan2

/**
 * The kind cut out of AdhanDbTask that copies Compose runtime's BroadcastFrameClock frame awaiter
 * (its onFrame and continuation, resumed with the frame time [argValue]); the library does this work.
 */
class AdhanDbTaskLibraryParts(private val argValue: Long, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> {
                // Resumes only when both the frame callback and the continuation are still set; if
                // either is null the frame is dropped and nothing resumes.
                val cont = p1 as CollectorContinuation<Any?>
                val onFrame = cont.onFrame
                if (onFrame != null) {
                    val continuation = cont.continuation
                    if (continuation != null) {
                        // runCatching passes a throwing onFrame to the waiting caller as a failed
                        // result instead of throwing it here.
                        continuation.resumeWith(runCatching { onFrame(argValue) })
                    }
                }
                // Case 1 returns Unit either way, so the caller cannot tell a resumed frame from a
                // dropped one.
                return kotlin.Unit
            }

        }
        // Any other caseIndex ignores p1 and returns argValue boxed as a Long.
        return argValue
    }
}
