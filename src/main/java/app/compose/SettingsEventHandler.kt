/*
 * Turns a single setting change into work on the view model, chosen by index. Each case launches a
 * coroutine in viewModelScope, so the work is cancelled together with the view model.
 */
package app.compose

import androidx.lifecycle.viewModelScope
import app.content.DetailHolder
import app.content.QuranAudioType
import app.content.ReciteSettings2
import app.paging.SuspendTask
import kotlinx.coroutines.launch

class SettingsEventHandler(
    val viewModel: ChapterViewModel,
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Cases 1 and 2 both take a ReciteSettings2 and differ only in the code passed to
        // SyncRunner. Any index above 2 expects a QuranAudioType, and a value of the wrong type
        // throws ClassCastException.
        when (index) {
            0 -> {
                val r = value as DetailHolder
                viewModel.viewModelScope.launch(block = SuspendTask(viewModel, r, 17))
            }
            1 -> {
                val r = value as ReciteSettings2
                viewModel.viewModelScope.launch(block = SyncRunner(viewModel, r, 0))
            }
            2 -> {
                val r = value as ReciteSettings2
                viewModel.viewModelScope.launch(block = SyncRunner(viewModel, r, 1))
            }
            else -> {
                val r = value as QuranAudioType
                viewModel.viewModelScope.launch(block = SuspendTask(viewModel, r, 18))
            }
        }
    }
}
