package app.adhan2

import app.shared.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Suspend block that writes into [HomeViewModel.uiState]; [id] picks which fields change. */
class StateUpdateCoroutine(
    val viewModel: HomeViewModel,
    completion: kk.c_2?,
    val id: Int,
) : mk.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * For ids 0 and 1 this holds the mode passed to invoke; for id 2 it is the resume state of the
     * suspend call.
     */
    var label: Int = 0

    /**
     * Ids 0 and 1 take the mode as p1, while other ids take a CoroutineScope, and each builds a
     * fresh coroutine and runs it at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val mode = (p1 as Number).toInt()
                val continuation = p2 as kk.c_2
                val coroutine = o(mode, continuation) as StateUpdateCoroutine
                val result = Unit
                coroutine.r(result)
                return result
            }
            1 -> {
                val mode = (p1 as Number).toInt()
                val continuation = p2 as kk.c_2
                val coroutine = o(mode, continuation) as StateUpdateCoroutine
                val result = Unit
                coroutine.r(result)
                return result
            }
            else -> return (o(p1 as CoroutineScope, p2 as kk.c_2) as StateUpdateCoroutine).r(Unit)
        }
    }

    /**
     * A fresh instance is returned each time, so a started coroutine never shares its label with
     * another run.
     */
    override fun o(value: Any?, completion: kk.c_2): kk.c_2 {
        when (id) {
            0 -> {
                val coroutine = StateUpdateCoroutine(viewModel, completion, 0)
                coroutine.label = (value as Number).toInt()
                return coroutine
            }
            1 -> {
                val coroutine = StateUpdateCoroutine(viewModel, completion, 1)
                coroutine.label = (value as Number).toInt()
                return coroutine
            }
            else -> return StateUpdateCoroutine(viewModel, completion, 2)
        }
    }

    override fun r(result: Any?): Any? {
        val done = Unit
        val viewModel = this.viewModel
        // the last two arguments of copyWithDefaults are the masks of parameters that keep their defaults
        when (id) {
            0 -> {
                val mode = label
                rb.a_2.e0(result)
                // Mode 9, 6 or 12 sets the matching one of three flags, and the others are cleared
                // in the same update.
                viewModel.uiState.update { home ->
                    HomeUiState.copyWithDefaults(home, false, 0, null, null, false, false, false, false, null, false, null,
                        null, null, null, null, null, null, null, null, mode == 9, mode == 6, mode == 12, false, false,
                        false, false, null, null, false, false, false, null, null, null, null, false, 0, -3670017,
                        31)
                }
                return done
            }
            1 -> {
                val mode = label
                rb.a_2.e0(result)
                // The third flag is set only when the view model has a parser as well as mode 4.
                viewModel.uiState.update { home ->
                    HomeUiState.copyWithDefaults(home, false, 0, null, null, false, false, false, false, null, false, null,
                        null, null, null, null, null, null, null, null, false, false, false, mode == 2, mode == 3,
                        viewModel.hasParser && mode == 4, false, null, null, false, false, false, null, null, null, null,
                        false, 0, -29360129, 31)
                }
                return done
            }
            else -> {
                val suspended = lk.a_2.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    rb.a_2.e0(result)
                    outcome = result
                } else {
                    rb.a_2.e0(result)
                    val repository: SettingsRepository = viewModel.settingsRepository
                    // The label is set before the call so that a suspension resumes into the label
                    // 1 path with the UUID as its result.
                    label = 1
                    outcome = repository.getOrCreateUuid(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val uuid = outcome as String
                // Only the UUID field is taken from this update; the masks keep every other field
                // as it was.
                viewModel.uiState.update { home ->
                    HomeUiState.copyWithDefaults(home, false, 0, null, null, false, false, false, false, null, false, null,
                        null, null, null, null, null, null, null, null, false, false, false, false, false, false,
                        false, null, null, false, false, false, null, null, uuid, null, false, 0, -1, 29)
                }
                return done
            }
        }
    }
}
