/*
 * An extension that runs id 1's step of the coroutine. It rethrows a failed result, then writes a
 * new home state whose three mode flags record whether label is 2, 3 or 4, and returns the done
 * marker. Other ids return that marker without doing any work.
 */
package app.adhan2

import kotlinx.coroutines.flow.update

/**
 * Id 1 of [StateUpdateCoroutine], cut out of StateUpdateCoroutine.kt (built): it reads
 * HomeViewModel.hasParser, which stands nowhere, so this file stays out of the build.
 */
internal fun StateUpdateCoroutine.updateByMode(result: Result<Any?>, viewModel: HomeViewModel, done: Unit): Any? {
        when (id) {
            1 -> {
                val mode = label
                // getOrThrow rethrows the stored failure, so the state stays unchanged when the
                // preceding step failed.
                result.getOrThrow()
                // The third flag is set only when the view model has a parser as well as mode 4.
                viewModel.uiState.update { home ->
                    HomeUiState.copyWith(home, false, 0, null, null, false, false, false, false, null, false, null,
                        null, null, null, null, null, null, null, null, false, false, false, mode == 2, mode == 3,
                        viewModel.hasParser && mode == 4, false, null, null, false, false, false, null, null, null, null,
                        false, 0, -29360129, 31)
                }
                return done
            }
            else -> return done
        }
}
