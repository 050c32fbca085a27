/*
 * Stores serializable preferences: the selected type (default "PAGE"), a general reminder switch
 * plus per-prayer reminder switches with minute offsets, and page, juz and hizb ranges with
 * per-day amounts. The defaults cover the full ranges (pages 1–604, juz 1–30, hizb 1–120), and
 * Fajr, at 120 minutes, is the only per-prayer reminder on by default.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreTelralorPreferences @JvmOverloads constructor(
    val selectedTelralorType: String = "PAGE", // مقدار پیش‌فرض

    val isReminderEnabled: Boolean = true,
    val isFajrReminderEnabled: Boolean = true,
    val isAsrReminderEnabled: Boolean = false,    // غیرفعال
    val isMaghribReminderEnabled: Boolean = false, // غیرفعال
    val isIshaReminderEnabled: Boolean = false,    // غیرفعال
    val fajrReminderMinutes: Int = 120,
    val asrReminderMinutes: Int = 60,
    val maghribReminderMinutes: Int = 60,
    val ishaReminderMinutes: Int = 60,

    val telralorName: String = "",
    val startDateMillis: Long = 0L,
    val fromPage: Int = 1,
    val toPage: Int = 604,
    val fromJuz: Int = 1,
    val toJuz: Int = 30,
    val fromHizb: Int = 1,
    val toHizb: Int = 120,
    val pagesPerDay: Int = 1,
    val juzPerDay: Int = 1,
    val hizbPerDay: Int = 1,

    val isShowTelralorOptionsSpotlight: Boolean = true, // Flag to show/hide telralor options spotlight
    val isPending: Boolean = false,
)
