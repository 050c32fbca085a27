/*
 * Turns a place, a day and a calculation method into prayer times. The method becomes angle
 * parameters, the prayer library's PrayerTimes computes the day's hours, and each hour is paired
 * with its AdhanType by position.
 */
package app.sync

import app.content.AdhanTime
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.Coordinate
import java.util.Calendar
import prayer.CalculationParams
import prayer.Coordinates
import prayer.PrayerTimes
import prayer.SunAngle

/**
 * The day's prayer times for a place, by the chosen calculation method.
 */
class AdhanTimeProvider {

    /**
     * The times of the calendar's day in its time zone, one for each [AdhanType] in that order.
     */
    fun calculateTimes(coordinate: Coordinate, calendar: Calendar, method: CalculationMethod): List<AdhanTime> {
        // This is the zone's offset at the calendar's own instant, in hours, so daylight saving is
        // counted. An offset of 12,600,000 ms gives 3.5.
        val zone = calendar.timeZone.getOffset(calendar.timeInMillis) / 3_600_000.0
        // Calendar.MONTH counts from 0, hence the plus one: January is passed as 1.
        val times = PrayerTimes(
            paramsOf(method),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
            zone, Coordinates(coordinate.latitude, coordinate.longitude)
        )
        val hours = doubleArrayOf(
            times.fajr, times.sunrise, times.dhuhr, times.asr, times.sunset, times.maghrib, times.isha, times.midnight
        )
        // Each AdhanType takes the hour at its ordinal. The enum must list fajr, sunrise, dhuhr,
        // asr, sunset, maghrib, isha and midnight in this order, with no more than these eight
        // entries.
        return AdhanType.values().map { AdhanTime(it, hours[it.ordinal]) }
    }

    /** The Fajr, Maghrib and Isha angles of each method; Maghrib at 0 minutes falls at sunset. */
    private fun paramsOf(method: CalculationMethod): CalculationParams = when (method) {
        CalculationMethod.MWL -> params(18.0, minutes(0.0), 17.0, 1)
        CalculationMethod.ISNA -> params(15.0, minutes(0.0), 15.0, 1)
        CalculationMethod.Egypt -> params(19.5, minutes(0.0), 17.5, 1)
        // Only Makkah gives Isha as 90 in minutes rather than as an angle, so it builds
        // CalculationParams directly instead of through params.
        CalculationMethod.Makkah -> CalculationParams(SunAngle(18.5, false), minutes(0.0), minutes(90.0), 1)
        CalculationMethod.Karachi -> params(18.0, minutes(0.0), 18.0, 1)
        // Tehran and Jafari set Maghrib by an angle (4.5 and 4.0) instead of minutes, and they
        // pass 2 where the other methods pass 1 as the midnight argument.
        CalculationMethod.Tehran -> params(17.7, SunAngle(4.5, false), 14.0, 2)
        CalculationMethod.Jafari -> params(16.0, SunAngle(4.0, false), 14.0, 2)
    }

    private fun params(fajr: Double, maghrib: SunAngle, isha: Double, midnight: Int) =
        CalculationParams(SunAngle(fajr, false), maghrib, SunAngle(isha, false), midnight)

    /**
     * The true flag marks the value as minutes rather than degrees, as the zero-minute Maghrib and
     * Makkah's Isha use it.
     */
    private fun minutes(value: Double) = SunAngle(value, true)
}
