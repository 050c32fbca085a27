/*
 * Runs one of two prayer lookups on the owner's calendar store for the given date: kind 0 looks up
 * by Julian date from the date's jdn, any other kind by month and day.
 */
package app.adhan

import app.calendar.ArabicDate

class SyncSuspendLambda(private val kind: Int, private val owner: WidgetHolder, private val settings: ArabicDate) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> owner.calendarDao.findPrayerByJulianDate(
            com.google.android.gms.internal.measurement.k3_2.D(1, settings.jdn)
        )
        else -> owner.calendarDao.findPrayerByMonthAndDay(settings.month, settings.day)
    }
}
