/*
 * Runs one emit for a SurahViewModel as a hand-built coroutine body; the file-wide suppression
 * lets it extend the internal SuspendLambda. invoke makes a fresh instance through create and
 * starts that instance's body with a success result. invokeSuspend records its progress in label:
 * it moves label from 0 to 1 before starting the emit, so a later resume takes the finished
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.quran.range

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Case 0 emits null to the search state, any other case emits 1 to the surah id state
internal class PrefetchSuspendLambda(
    private val owner: SurahViewModel,
    completion: Continuation<Unit>?,
    private val caseIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * It is 0 until the body first runs and 1 after; any other value makes a resume throw
     * IllegalStateException.
     */
    private var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Each call runs on a new instance, so label starts at 0 for every invocation.
        return (create(scope, completion) as PrefetchSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any caseIndex other than 0 becomes 1, so the copy takes the same branch as this
        // instance.
        return when (caseIndex) {
            0 -> PrefetchSuspendLambda(owner, completion as Continuation<Unit>, 0)
            else -> PrefetchSuspendLambda(owner, completion as Continuation<Unit>, 1)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val done = Unit
        // On a resume with label 1, a failed result is rethrown; otherwise the body ends by
        // returning Unit.
        if (label != 0) {
            if (label == 1) {
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            result.getOrThrow()
            when (caseIndex) {
                0 -> {
                    val searchFlow = owner.searchState
                    label = 1
                    // The suspend block gets this instance as its continuation, so a resume comes
                    // back into invokeSuspend with label already 1.
                    suspend { searchFlow.emit(null) }.startCoroutineUninterceptedOrReturn(this)
                }

                else -> {
                    val surahIdFlow = owner.surahIdState
                    label = 1
                    suspend { surahIdFlow.emit(1) }.startCoroutineUninterceptedOrReturn(this)
                }
            }
            if (done == suspended) {
                return suspended
            }
        }
        return done
    }
}
