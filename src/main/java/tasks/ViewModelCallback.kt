package tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import telralor.ScheduleRefreshCoroutine
import telralor.TelralorViewModel

/**
 * The reading tracker's two-argument callbacks on its view model, by kind (written from its caller,
 * the first commit's telralor.TelralorContentRenderer, which hands kind 6 to a plan's detail): kind 6
 * records the reading done on a plan (its id, the pages read) through ScheduleRefreshCoroutine.
 */
class ViewModelCallback(val kind: Int, val viewModel: TelralorViewModel) : (Any?, Any?) -> Unit {
    override fun invoke(telralorId: Any?, pagesRead: Any?) {
        when (kind) {
            6 -> viewModel.viewModelScope.launch { ScheduleRefreshCoroutine(pagesRead as Int, telralorId as Long, viewModel).run() }
        }
    }
}
