/*
 * Id 0 only schedules the reminder. Any other id runs a ProgressTicker and passes each value first
 * to progressUpdater, then to adhanVolumeUpdater. collectLatest drops a pending volume update once
 * a newer value arrives.
 */
package adhan.alarm.tasks

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

internal class ServiceStartTask(
    private val service: AdhanAlarmService,
    private val caseId: Int,
) {
    suspend fun run() {
        if (caseId == 0) {
            AdhanAlarmService.scheduleReminder(service)
            return
        }
        flow<Float> { ProgressTicker(this).run() }
            .onEach { service.progressUpdater.emit(it) }
            .collectLatest { service.adhanVolumeUpdater.emit(it) }
    }
}
