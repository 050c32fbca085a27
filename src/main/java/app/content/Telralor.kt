package app.content

/**
 * A reading plan (telralor): what it reads (segmentType PAGE, HIZB or JUZ), how much a day and a
 * session, where it stands, and its reminders at each prayer.
 */
data class Telralor(
    val telralorId: Long,
    val telralorName: String,
    val segmentType: String,
    val startPage: Int,
    val startDay: Int,
    val currentPage: Int,
    val currentProgress: Int,
    val amountPerDay: Int,
    val amountEachTime: Int,
    val sessionsPerDay: Int,
    val startDateMillis: Long,
    val isReminderEnabled: Boolean,
    val isFajrReminderEnabled: Boolean,
    val isDhuhrReminderEnabled: Boolean,
    val isAsrReminderEnabled: Boolean,
    val isMaghribReminderEnabled: Boolean,
    val isIshaReminderEnabled: Boolean,
    val fajrReminderMinutes: Int,
    val dhuhrReminderMinutes: Int,
    val asrReminderMinutes: Int,
    val maghribReminderMinutes: Int,
    val ishaReminderMinutes: Int,
    val isCompleted: Boolean,
    // The pages the plan covers (the day reports of its detail count its days from them).
    val totalPages: Int = 0,
    // The last unit of its range (a page, juz or hizb, as segmentType says); startDay is the first.
    val toValue: Int = 0,
)
