/*
 * A continuation that runs in the given CoroutineContext instead of one taken from completion.
 * When resumed, it returns the success value or rethrows the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Like [SuspendLambdaWrapper], but bound to an explicit [CoroutineContext].
 */
@Suppress("UNCHECKED_CAST")
internal class ContextContinuationWrapper(completion: Continuation<*>, context: CoroutineContext) :
    ContinuationImpl(completion as Continuation<Any?>, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
