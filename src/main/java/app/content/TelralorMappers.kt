/*
 * Builds a Telralor from a TelralorEntity by position. It derives currentPage and fills the fields
 * the entity lacks with fixed values.
 */
package app.content

import app.book.model.TelralorEntity

/** Maps a stored reading plan (a row of the telralor table) to the model that the tracker shows. */
object TelralorMappers {
    /**
     * The plan reads its range from its start page; currentPage is the page it has reached (start
     * page plus the pages read). A plan is read in one session a day, its daily amount at a time,
     * and startDay is the first unit of its range.
     */
    fun toModel(entity: TelralorEntity): Telralor = with(entity) {
        // Arguments are positional, so they must follow Telralor's constructor order. perDay fills
        // both amountPerDay and amountEachTime, and sessionsPerDay is 1. Example: startPage 10
        // with currentProgress 4 gives currentPage 14.
        Telralor(
            id, name, telralorType, startPage, fromValue, startPage + currentProgress, currentProgress, perDay, perDay, 1,
            startDateMillis, isReminderEnabled, isFajrReminderEnabled, isDhuhrReminderEnabled, isAsrReminderEnabled,
            isMaghribReminderEnabled, isIshaReminderEnabled, fajrReminderMinutes, dhuhrReminderMinutes, asrReminderMinutes,
            maghribReminderMinutes, ishaReminderMinutes, isCompleted, totalPages, toValue,
        )
    }
}
