/*
 * Immutable state for the alarm screen; its data fields are private and read through accessors.
 */
package app.adhan.alarm2

import app.content.AdhanTime
import app.content.CalendarDate

/**
 * The alarm screen's state. isReady stays true until the place, the date, the day's times and the
 * ringing prayer are known; then it turns false and the details show.
 */
data class AdhanAlarmUiState(
    val isReady: Boolean = true,
    private val city: String? = null,
    private val date: CalendarDate? = null,
    private val times: List<AdhanTime>? = null,
    private val current: AdhanTime? = null,
) {
    /**
     * Declared in the body, not the constructor, so it takes no part in equals, hashCode or copy.
     */
    val currentAdhan: () -> AdhanTime? = { current }

    fun cityName(): String? = city

    fun todayDate(): CalendarDate? = date

    fun adhanTimes(): List<AdhanTime>? = times
}
