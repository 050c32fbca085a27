/*
 * Checks PrayerTimes for order, known values and its fallback rules. Each time is an hour of the
 * local day as a Double, computed from a CalculationParams, the year, month and day, the zone's
 * offset in hours and the Coordinates. The second test sets angles as minutes, and the third uses
 * latitudes where Fajr cannot come from its angle alone.
 */
package prayer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PrayerTimesTest {
    // Tehran's method: Fajr at 17.7 degrees, Maghrib 4.5 and Isha 14, midnight from sunset to Fajr.
    private val tehranMethod = CalculationParams(SunAngle(17.7, false), SunAngle(4.5, false), SunAngle(14.0, false), 2)
    private val tehran = Coordinates(35.6892, 51.3890)

    @Test
    fun timesForTehranAtNowruzAreInOrderAndPlace() {
        val times = PrayerTimes(tehranMethod, 2024, 3, 20, 3.5, tehran)
        val day = listOf(times.fajr, times.sunrise, times.dhuhr, times.asr, times.sunset, times.maghrib, times.isha)
        // A list equal to its own sorted copy proves the times ascend from fajr to isha.
        assertEquals(day.sorted(), day)
        // Near the equinox the sun rises about 6:04 and sets about 18:17 in Tehran, and noon
        // comes at about 12:12 (the zone's meridian is 52.5 degrees and the equation of time
        // is -7.5 minutes).
        assertEquals(6.07, times.sunrise, 0.1)
        assertEquals(12.2, times.dhuhr, 0.05)
        assertEquals(18.28, times.sunset, 0.1)
        // At 17.7 degrees Fajr comes about 1 h 24 before sunrise; midnight is halfway from
        // sunset to Fajr.
        assertEquals(1.4, times.sunrise - times.fajr, 0.1)
        // No modulo is needed: with sunset near 18.28 and fajr near 4.67, (18.28 + 24 + 4.67) / 2
        // is about 23.48, still before 24.
        assertEquals((times.sunset + 24 + times.fajr) / 2, times.midnight, 0.01)
    }

    @Test
    fun minuteSettingsCountFromSunsetAndFromMaghrib() {
        val method = CalculationParams(SunAngle(18.0, false), SunAngle(15.0, true), SunAngle(90.0, true), 0)
        val times = PrayerTimes(method, 2024, 6, 21, 3.5, tehran)
        // 0.25 h is 15 minutes after sunset, and isha's 1.5 h, that is 90 minutes, counts from
        // maghrib, not from sunset.
        assertEquals(times.sunset + 0.25, times.maghrib, 1e-9)
        assertEquals(times.maghrib + 1.5, times.isha, 1e-9)
        // Without the Fajr rule, midnight is halfway from sunset to sunrise.
        assertEquals((times.sunset + 24 + times.sunrise) / 2 % 24, times.midnight, 0.01)
    }

    @Test
    fun highLatitudeFajrFallsBackToAPortionOfTheNight() {
        // At 60 degrees north in June the sun never reaches 18 degrees below the horizon; at 48 it
        // does, but farther from sunrise than 18/60 of the night. Either way Fajr is set 18/60 of
        // the night before sunrise.
        val method = CalculationParams(SunAngle(18.0, false), SunAngle(4.0, false), SunAngle(17.0, false), 0)
        for (latitude in listOf(60.0, 48.0)) {
            val times = PrayerTimes(method, 2024, 6, 21, 2.0, Coordinates(latitude, 25.0))
            // The night's length in hours from sunset to the next sunrise.
            val night = times.sunrise + 24 - times.sunset
            assertTrue(!times.fajr.isNaN())
            // For a 6 h night, Fajr falls 18/60 * 6 = 1.8 h before sunrise. The NaN check matters
            // at 60 degrees, where no time of the night meets the 18 degree angle.
            assertEquals(18.0 / 60.0 * night, times.sunrise - times.fajr, 1e-6)
        }
    }
}
