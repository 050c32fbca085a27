@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that only rethrows a failure or passes the result through.
 */
@Suppress("UNCHECKED_CAST")
internal class SuspendLambdaWrapper(completion: Continuation<*>) :
    RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /**
     * A failure is rethrown and a success value is returned unchanged. No state is kept between
     * calls.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
