package telralor

import app.content.Telralor

// ================= UI STATE =================
data class TelralorUiState(
    val khatms: List<Telralor> = emptyList(),
    val isKhatmsLoaded: Boolean = false,
    val ayahInfoMap: Map<Int, app.content.AyahInfo> = emptyMap(),
    val editingTelralorId: Long? = null,
    val selectedTelralorType: ReadingSegment = PageSegment(),
    val isReminderEnabled: Boolean = false,
    val isFajrReminderEnabled: Boolean = false,
    val isDhuhrReminderEnabled: Boolean = false,
    val isAsrReminderEnabled: Boolean = false,
    val isMaghribReminderEnabled: Boolean = false,
    val isIshaReminderEnabled: Boolean = false,

    val fajrReminderMinutes: Int = 0,
    val dhuhrReminderMinutes: Int = 0,
    val asrReminderMinutes: Int = 0,
    val maghribReminderMinutes: Int = 0,
    val ishaReminderMinutes: Int = 0,

    val telralorName: String = "",
    val startDateMillis: Long = 0L,

    val fromPage: Int = 0,
    val toPage: Int = 0,
    val fromJuz: Int = 0,
    val toJuz: Int = 0,
    val fromHizb: Int = 0,
    val toHizb: Int = 0,

    val pagesPerDay: Int = 0,
    val juzPerDay: Int = 0,
    val hizbPerDay: Int = 0,

    val showTelralorNameWarning: Boolean = false,
    val showTelralorOptionsSpotlight: Boolean = false
)
