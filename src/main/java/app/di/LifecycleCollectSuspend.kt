// The coroutine base classes used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.CollectorAdapter
import flowsupport.FlowDefaults
import handlers.StateUpdateHandler
import ir.obronix.android.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import runtime.ClipboardLocal

/**
 * Two suspend bodies chosen by kind. Kind 1 runs a kind 0 body inside repeatOnLifecycle at
 * STARTED. Kind 0 collects the view model's observed state into a StateUpdateHandler holding the
 * given state.
 */
internal class LifecycleCollectSuspend(
    private val activity: MainActivity,
    private val state: ClipboardLocal,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Resume point. 1 means the one suspending call has come back.
     */
    private var label: Int = 0

    /**
     * create makes a fresh copy, so each launch starts at label 0. The copy then runs until its
     * first suspension.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LifecycleCollectSuspend)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * Both branches build a copy with the same kind. The scope passed as value is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return if (kind == 0) {
            LifecycleCollectSuspend(activity, state, completion as Continuation<Any?>, 0)
        } else {
            LifecycleCollectSuspend(activity, state, completion as Continuation<Any?>, 1)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return if (kind == 0) {
            when (label) {

                0 -> {
                    result.throwOnFailure()
                    val observedState = activity.getViewModel().observedState
                    val handler = StateUpdateHandler(
                        2,
                        state,
                        null
                    )
                    // Label is set before collect, so that resuming after collection ends goes to
                    // the completion branch.
                    label = 1
                    observedState.collect(
                        CollectorAdapter(7, FlowDefaults, handler),
                        this
                    )
                    suspended
                }

                1 -> {
                    result.throwOnFailure()
                    Unit
                }

                else -> throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        } else {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val lifecycle = activity.getLifecycle()

                    // A fresh kind 0 body with no completion. repeatOnLifecycle launches it each
                    // time the lifecycle reaches STARTED and cancels it when the lifecycle drops
                    // below, so collection runs only while the activity is started.
                    val block = LifecycleCollectSuspend(
                        activity,
                        state,
                        null,
                        0
                    )

                    label = 1

                    // repeatOnLifecycle resumes only once the lifecycle is destroyed. A direct
                    // return finishes here with Unit.
                    if (lifecycle.repeatOnLifecycle(
                            Lifecycle.State.STARTED,
                            block,
                            this
                        ) == suspended
                    ) {
                        suspended
                    } else {
                        Unit
                    }
                }

                // Reached when repeatOnLifecycle resumes this after the lifecycle is destroyed.
                1 -> {
                    result.throwOnFailure()
                    Unit
                }

                else -> throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
    }
}
