/*
 * Runs the same two-step state machine as ContextSuspendLambda, but on RestrictedContinuationImpl,
 * so it carries no context of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Starts [block] with [receiver] on the first resumption and returns the
 * block's result on the second one.
 */
internal class ReceiverSuspendLambda(
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>,
    val block: suspend (Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {
    var label = 0

    /**
     * label goes 0, 1, 2, and resuming after the second step throws IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        result.getOrThrow()
        // Passing this as the continuation means that when block finishes after suspending, it
        // resumes this object and reaches the label 1 branch.
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
