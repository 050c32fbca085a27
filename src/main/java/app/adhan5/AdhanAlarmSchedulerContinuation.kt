/*
 * Holds the suspended state of AdhanAlarmSchedulerWorker.scheduleAlarms as a ContinuationImpl,
 * with one mutable field for each value that must outlive a suspension. When the coroutine
 * resumes, invokeSuspend records the result and calls scheduleAlarms again, passing this object as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adhan5

import android.app.AlarmManager
import android.app.PendingIntent
import app.content.AdhanAlarmStatus
import ir.obronix.android.common.AdhanAlarmSchedulerWorker
import java.util.Calendar
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.x_2

class AdhanAlarmSchedulerContinuation(
    val worker: AdhanAlarmSchedulerWorker,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var pendingSets: Set<*>? = null
    var pendingAlarms: List<*>? = null
    var scheduledList: List<*>? = null
    var alarmManager: AlarmManager? = null
    var calendar: Calendar? = null
    var prayerTimeSource: x_2? = null
    var adhanSettings: AdhanAlarmStatus? = null
    var alarmIntent: PendingIntent? = null
    var retryCount: Int = 0
    var scheduleIndex: Int = 0
    var nextTriggerMillis: Long = 0L
    var resultValue: Any? = null
    var resumeState: Int = 0

    // Stores the result and flags the continuation as resumed before re-entering the worker.
    override fun invokeSuspend(o: Result<Any?>): Any? {
        this.resultValue = o
        // ORing in Int.MIN_VALUE sets only the sign bit, and the lower 31 bits keep whatever value
        // they held.
        this.resumeState = this.resumeState or Int.MIN_VALUE
        // The other three arguments are passed as null, and whatever scheduleAlarms returns is
        // returned unchanged.
        return worker.scheduleAlarms(null, null, null, this)
    }
}
