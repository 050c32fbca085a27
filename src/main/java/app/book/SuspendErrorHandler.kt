// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.book

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import ui.fastscroll.FastScrollState as SelectionState

/**
 * A three-argument suspend lambda whose branch is chosen by caseIndex. Each branch sets one flag
 * or state value on target and returns Unit.
 */
class SuspendErrorHandler : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val caseIndex: Int
    val target: Any?

    constructor(caseIndex: Int, value: Any?, continuation: Continuation<Any?>?) : super(3, continuation) { this.caseIndex = caseIndex; this.target = value }

    /**
     * Ignores p1 and p2, treats p3 as the continuation, and runs a fresh copy at once with a
     * success result. No branch suspends, so the value comes straight back.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val continuation = p3 as Continuation<Any?>
        return when (caseIndex) {
            0 -> SuspendErrorHandler(caseIndex, target, continuation).invokeSuspend(Result.success(Unit))
            1 -> SuspendErrorHandler(caseIndex, target, continuation).invokeSuspend(Result.success(Unit))
            2 -> SuspendErrorHandler(caseIndex, target, continuation).invokeSuspend(Result.success(Unit))
            else -> SuspendErrorHandler(caseIndex, target, continuation).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * getOrThrow in each branch rethrows a failure passed in as result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        val unit = Unit
        when (caseIndex) {
            // Only checks result.
            0 -> {
                result.getOrThrow()
                return unit
            }
            1 -> {
                // Sets the shared flag, so code holding the same Ref sees the change after this
                // returns.
                result.getOrThrow()
                (target as Ref.BooleanRef).element = true
                return Unit
            }
            2 -> {
                result.getOrThrow()
                (target as AdhanAlarmService).muted = true
                return Unit
            }
            else -> {
                // Every index above 2 lands here and clears the selection.
                result.getOrThrow()
                (target as SelectionState).isSelectedState.value = false
                return Unit
            }
        }
    }
}
