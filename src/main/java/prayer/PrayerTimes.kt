/*
 * Computes one day's prayer and solar times for a place from an approximate Julian day and a
 * low-precision sun position model. The constructor derives the Julian day and asks
 * computeHourAngle for each event at an interpolated fraction of that day. It then shifts every
 * time by the zone offset and lets clampToTolerance hold fajr, isha and maghrib within an
 * angle-based portion of the night. Minute-based maghrib and isha settings override the angle
 * results, and every stored field passes through normalizeHours.
 */
package prayer

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * PrayerTimes
 * It computes the prayer times and related times for a date and location.
 */
class PrayerTimes(
    params: CalculationParams,
    year0: Int, month: Int, day: Int,
    timezone: Double, coordinates: Coordinates
) {
    /**
     * Each field is an hour of day after normalizeHours, in the zone given to the constructor.
     */
    @JvmField val fajr: Double
    @JvmField val sunrise: Double
    @JvmField val dhuhr: Double
    @JvmField val asr: Double
    @JvmField val sunset: Double
    @JvmField val maghrib: Double
    @JvmField val isha: Double
    @JvmField val midnight: Double

    init {
        val maghribAngle = params.maghribAngle
        val ishaAngle = params.ishaAngle
        val longitude = coordinates.longitude

        var year = year0
        var newMonth = month
        // January and February count as months 13 and 14 of the previous year. b applies the
        // century correction: with year 1999, a = floor(19.99) = 19 and b = 2 - 19 + 4 = -13.
        if (newMonth <= 2) {
            year -= 1
            newMonth += 12
        }
        var a = Math.floor(year / 100.0)
        val b = (2 - a + Math.floor(a / 4))
        // a is reused to hold the Julian day minus longitude/360, so events are computed relative
        // to the local longitude.
        a = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (newMonth + 1)) + day + b - 1524.5 - longitude / 360

        // prayer times
        val timeAngle = computeHourAngle(a, twilightAngle, 5.0 / 24.0, true, coordinates)
        val timeFajr =
            computeHourAngle(a, params.fajrAngle, 5.0 / 24.0, true, coordinates)

        // elevation is taken as zero
        val timeSunriseAngle = SunAngle(0.833 + Math.sqrt(0.0) * 0.0347, false)
        val timeSunrise =
            computeHourAngle(a, timeSunriseAngle, 6.0 / 24.0, true, coordinates)
        // Dhuhr is 12 hours minus the equation of time sampled half a day past the base.
        val timeDhuhrEquationPosition = sunPosition(a + 0.5)
        val timeDhuhr = normalizeHours(12 - timeDhuhrEquationPosition.equationOfTime)
        val timeAsrA = sunPosition(a + 13.0 / 24.0).declination
        // Asr angle for a shadow factor of one
        val timeAsr = SunAngle(
            -Math.atan(
                1.0 / (Math.tan(
                    Math.abs(coordinates.latitude.toRadians() - timeAsrA)
                ) + 1.0)
            ) * 180.0 / Math.PI, false
        )
        val timeAsrTime = computeHourAngle(a, timeAsr, 13.0 / 24.0, false, coordinates)
        val timeSunset = computeHourAngle(a, timeSunriseAngle, 18.0 / 24.0, false, coordinates)
        val timeMaghrib = computeHourAngle(a, maghribAngle, 18.0 / 24.0, false, coordinates)
        val timeIsha = computeHourAngle(a, ishaAngle, 18.0 / 24.0, false, coordinates)

        // adjust times to the time zone
        val zoneOffset = timezone - longitude / 15
        // zoneOffset moves times into the requested zone; with timezone 3.5 and longitude 45 it is
        // 3.5 - 3 = 0.5 hours.
        val sunriseTime = timeSunrise + zoneOffset
        val dhuhrTime = timeDhuhr + zoneOffset
        val asrTime = timeAsrTime + zoneOffset
        val sunsetTime = timeSunset + zoneOffset

        // keep the twilight times within a portion of the night
        val night = normalizeHours(sunriseTime - sunsetTime)
        clampToTolerance(timeAngle + zoneOffset, sunriseTime, twilightAngle.angle, night, true)
        val fajrTime = clampToTolerance(timeFajr + zoneOffset, sunriseTime, params.fajrAngle.angle, night, true)
        val ishaTime = clampToTolerance(timeIsha + zoneOffset, sunsetTime, ishaAngle.angle, night, false)
        var maghribTime = clampToTolerance(timeMaghrib + zoneOffset, sunsetTime, maghribAngle.angle, night, false)

        // In minutes mode the angle field is a minute count after sunset, so 3 becomes sunset +
        // 0.05 hours; isha in minutes mode counts from maghrib instead.
        if (maghribAngle.isMinutes) {
            maghribTime = maghribAngle.angle / 60 + sunsetTime
        }
        val ishaAdjusted = if (ishaAngle.isMinutes) ishaAngle.angle / 60 + maghribTime else ishaTime
        // horizonAngle is a zero-minute SunAngle, so this adds no shift to dhuhr.
        val dhuhrAdjusted = horizonAngle.angle / 60 + dhuhrTime

        // midnight is halfway from sunset to fajr or to sunrise
        val midnightTime = normalizeHours(
            (if (params.highLatitudesMethod == 2) fajrTime else sunriseTime) - sunsetTime
        ) / 2 + sunsetTime

        // With sunset 18 and sunrise 6, midnight is 12 / 2 + 18 = 24, stored as 0;
        // highLatitudesMethod 2 measures to fajr instead of sunrise.
        fajr = normalizeHours(fajrTime)
        sunrise = normalizeHours(sunriseTime)
        dhuhr = normalizeHours(dhuhrAdjusted)
        asr = normalizeHours(asrTime)
        sunset = normalizeHours(sunsetTime)
        maghrib = normalizeHours(maghribTime)
        isha = normalizeHours(ishaAdjusted)
        midnight = normalizeHours(midnightTime)
    }

    companion object {
        @JvmField
        val twilightAngle = SunAngle(10.0, true)

        @JvmField
        val horizonAngle = SunAngle(0.0, true)

        @JvmStatic
        fun Double.toRadians(): Double {
            return this * Math.PI / 180.0
        }

        @JvmStatic
        fun computeHourAngle(
            x: Double, sunAngle: SunAngle,
            interpT: Double, ccw: Boolean,
            coordinates: Coordinates
        ): Double {
            // The sun's position is sampled at the base day plus interpT, the fraction of the day
            // where the event is expected.
            val position = sunPosition(x + interpT)
            val declination = position.declination
            val equationOfTime = position.equationOfTime
            // Midday is 12 hours minus the equation of time; the hour angle comes from the
            // altitude given by sunAngle, the latitude and the declination.
            val time = normalizeHours(12 - equationOfTime).toRadians()
            val cosHourAngle =
                (-Math.sin((sunAngle.angle).toRadians()) - Math.sin(coordinates.latitude.toRadians()) * Math.sin(
                    declination
                )) /
                        (Math.cos(coordinates.latitude.toRadians()) * Math.cos(declination))
            val hourAngle: Double = Math.acos(cosHourAngle) / 15.0
            // ccw subtracts the hour angle for events before midday and adds it for those after.
            // If cosHourAngle falls outside -1 to 1, acos yields NaN; for fajr, maghrib and isha,
            // clampToTolerance then replaces that NaN.
            val value = time + if (ccw) -hourAngle else hourAngle
            return value * 180.0 / Math.PI
        }

        @JvmStatic
        fun clampToTolerance(
            time: Double, midday: Double, angle: Double,
            tolerance: Double, ccw: Boolean
        ): Double {
            // portion treats the angle as minutes per hour of night: angle 18 with a 10-hour night
            // gives 3 hours. A fajr 4 hours before sunrise exceeds that and becomes sunrise - 3,
            // and NaN times take the same bound.
            val portion = angle * (1.0 / 60.0) * tolerance

            val newTime = normalizeHours(if (ccw) midday - time else time - midday)
            return if (time.isNaN() || newTime > portion) {
                midday + if (ccw) -portion else portion
            } else time
        }

        // Computes declination and equation of time of the Sun
        // for the given Julian day.
        @JvmStatic
        fun sunPosition(jd: Double): SunPosition {
            // D counts days from Julian day 2451545. The angles are reduced modulo 360 with
            // Kotlin's %, which keeps a negative sign for earlier days. The declination is
            // returned in radians from asin, while the equation is in hours.
            val D = jd - 2451545
            val g: Double = (357.529 + 0.98560028 * D) % 360.0
            val q: Double = (280.459 + 0.98564736 * D) % 360.0
            val L: Double = (q + 1.915 * sin(g.toRadians()) + 0.020 * sin((2 * g).toRadians())) % 360.0
            val e = 23.439 - 3.6E-7 * D
            val dd: Double =
                atan2(cos(e.toRadians()) * sin(L.toRadians()), cos(L.toRadians())) * 180.0 / PI
            val d: Double = dd / 15
            val equation = q / 15 - normalizeHours(d)
            val declination = asin(sin((e.toRadians()))*sin(L.toRadians()))
            return SunPosition(declination, equation)
        }

        @JvmStatic
        fun normalizeHours(a: Double) : Double{
            // -1.5 becomes 22.5 and 25 becomes 1.
            val b = a % 24.0
            return if (b < 0) b + 24 else b
        }
    }
}
