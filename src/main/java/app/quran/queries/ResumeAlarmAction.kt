/*
 * Lifecycle callback that launches a CoroutineTask in the given scope on each ON_RESUME, passing
 * the dispatcher holder, alarm manager and context; other events are ignored.
 */
package app.quran.queries

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.tasks.CoroutineTask
import app.tasks2.CoroutineDispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumeAlarmAction(
    private val scope: CoroutineScope,
    private val scheduler: CoroutineDispatcherHolder,
    private val alarmManager: AlarmManager,
    private val context: Context,
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override operator fun invoke(
        source: LifecycleOwner, event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A new task starts on every resume and nothing here cancels earlier ones, so repeated
            // resumes can overlap.
            this.scope.launch(
                block = CoroutineTask(
                    this@ResumeAlarmAction.scheduler,
                    this@ResumeAlarmAction.alarmManager,
                    this@ResumeAlarmAction.context,
                    null,
                    5
                )
            )
        }
    }
}
