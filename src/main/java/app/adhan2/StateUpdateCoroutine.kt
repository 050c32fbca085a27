/*
 * Runs as a two-argument suspend lambda whose id selects one update to HomeViewModel.uiState.
 * invoke makes a fresh instance through create and drives it with invokeSuspend. For ids 0 and 1
 * the first argument is an integer mode, which create stores in label; for other ids it is a
 * CoroutineScope. Id 2 and above suspend at most once on the settings repository, using label as
 * the resume point, and then write the returned string into the state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.adhan2

import app.adhan.SettingRepository as SettingsRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Suspend block that writes into [HomeViewModel.uiState]; [id] picks which fields change. Id 0 is
 * HomeViewModel's reader of the stored launch count (the share, rating or feedback dialog). Id 2 is
 * HomeViewModel's start task HomeLaunchTask(this, null, 2): the install's UUID (made and stored
 * the first time) goes into the state.
 */
class StateUpdateCoroutine(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
    val id: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * For ids 0 and 1 this holds the mode. For other ids it is the resume point: 0 means not
     * started, 1 means waiting for the UUID.
     */
    var label: Int = 0

    /**
     * Ids 0 and 1 drop invokeSuspend's result and return Unit. Other ids return it, which may be
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val mode = (p1 as Number).toInt()
                val continuation = p2 as Continuation<Any?>
                val coroutine = create(mode, continuation) as StateUpdateCoroutine
                val result = Unit
                coroutine.invokeSuspend(Result.success(result))
                return result
            }
            1 -> {
                val mode = (p1 as Number).toInt()
                val continuation = p2 as Continuation<Any?>
                val coroutine = create(mode, continuation) as StateUpdateCoroutine
                val result = Unit
                coroutine.invokeSuspend(Result.success(result))
                return result
            }
            else -> return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as StateUpdateCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * For other ids the scope argument is not kept, and label starts at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (id) {
            0 -> {
                val coroutine = StateUpdateCoroutine(viewModel, completion as Continuation<Any?>, 0)
                coroutine.label = (value as Number).toInt()
                return coroutine
            }
            1 -> {
                val coroutine = StateUpdateCoroutine(viewModel, completion as Continuation<Any?>, 1)
                coroutine.label = (value as Number).toInt()
                return coroutine
            }
            else -> return StateUpdateCoroutine(viewModel, completion as Continuation<Any?>, 2)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val done = Unit
        val viewModel = this.viewModel
        // the last two arguments of copyWithDefaults are the masks of parameters that keep their defaults
        when (id) {
            0 -> {
                val mode = label
                // A failure passed in is rethrown before the state is touched.
                result.getOrThrow()
                // update reruns the lambda if the state changes concurrently. Modes 9, 6 and 12
                // each set exactly one of three flags; any other mode leaves all three false.
                viewModel.uiState.update { home ->
                    HomeUiState.copyWith(home, false, 0, null, null, false, false, false, false, null, false, null,
                        null, null, null, null, null, null, null, null, mode == 9, mode == 6, mode == 12, false, false,
                        false, false, null, null, false, false, false, null, null, null, null, false, 0, -3670017,
                        31)
                }
                return done
            }
            // Id 1 (the support popup and the message box and calendar tooltips, by the mode) stands
            // in StateUpdateCoroutineParts.kt, out of the build: it reads HomeViewModel.hasParser,
            // which stands nowhere.
            1 -> throw IllegalStateException("StateUpdateCoroutine id 1 is not built")
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository: SettingsRepository = viewModel.settingsRepository
                    // label is set to 1 before the call, so a resume after suspension takes the
                    // label 1 path.
                    label = 1
                    // If the call completes without suspending, the string comes back here
                    // directly; otherwise the suspension marker does.
                    outcome = suspend { repository.getOrCreateUuid() }.startCoroutineUninterceptedOrReturn(this)
                    // On suspension, resuming calls invokeSuspend again with the string in result.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Both paths arrive here with the UUID string.
                val uuid = outcome as String
                viewModel.uiState.update { home ->
                    HomeUiState.copyWith(home, false, 0, null, null, false, false, false, false, null, false, null,
                        null, null, null, null, null, null, null, null, false, false, false, false, false, false,
                        false, null, null, false, false, false, null, null, uuid, null, false, 0, -1, 29)
                }
                return done
            }
        }
    }
}
