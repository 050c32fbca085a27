/*
 * Lets a suspending four-value combine call a LoadStateLambda that is built fresh on every call.
 */
package combiners

import app.books.LoadStateLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A combine of four values as a Kotlin suspend function: it hands them to the compiled
 * LoadStateLambda of the same arity and kind (kind 1: the reader's playback event).
 */
class QuadCombineTransform(
    private val arity: Int,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The current continuation goes to LoadStateLambda. Whatever it returns, either a value or the
     * suspension marker, becomes this call's outcome; a suspended call resumes when that
     * continuation is resumed.
     */
    override suspend fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            LoadStateLambda(arity, kind, null).invoke(first, second, third, fourth, continuation)
        }
}
