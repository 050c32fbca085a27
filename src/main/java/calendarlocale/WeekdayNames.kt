/*
 * Holds the weekday names as four parallel seven-entry lists, one per language.
 */
package calendarlocale

/**
 * Weekday names in each supported language, in SupportedLanguage order. Each list starts on
 * Monday, the weekday of a Julian Day Number divisible by 7.
 */
class WeekdayNames(
    val firstLanguageNames: List<String>,
    val secondLanguageNames: List<String>,
    val thirdLanguageNames: List<String>,
    val fourthLanguageNames: List<String>,
) {
    companion object {
        /**
         * A static field for Java callers, and the one shared instance that every calendar's
         * weekdayNames returns. For example, JDN 2451545 mod 7 is 5, which is index 5: Saturday.
         */
        @JvmField
        val ALL = WeekdayNames(
            listOf("دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یکشنبه"),
            listOf("الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت", "الأحد"),
            listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
            listOf("پیر", "منگل", "بدھ", "جمعرات", "جمعہ", "ہفتہ", "اتوار"),
        )
    }
}
