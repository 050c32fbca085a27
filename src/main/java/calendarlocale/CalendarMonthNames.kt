/*
 * Gives the twelve month names of the Persian, Gregorian and tabular Islamic calendars in each
 * supported language. Each list starts at its calendar's first month, so an index from 0 to 11
 * matches the 0-based month the calendar converters use; for example, Persian month 6 is Mehr.
 * Each when has no else branch and so must cover every SupportedLanguage entry: a new language
 * needs a branch in all three objects.
 */
package calendarlocale

/** Month names of the Persian calendar, from Farvardin. */
object FirstCalendarMonthNames {
    /**
     * listOf builds a new list on every call, so callers get their own list each time.
     */
    fun namesFor(language: SupportedLanguage): List<String> = when (language) {
        SupportedLanguage.PERSIAN -> listOf("فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند")
        SupportedLanguage.ARABIC -> listOf("فروردين", "أرديبهشت", "خرداد", "تير", "مرداد", "شهريور", "مهر", "آبان", "آذر", "دي", "بهمن", "إسفند")
        SupportedLanguage.ENGLISH -> listOf("Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand")
        SupportedLanguage.URDU -> listOf("فروردین", "اردیبہشت", "خرداد", "تیر", "مرداد", "شہریور", "مہر", "آبان", "آذر", "دے", "بہمن", "اسفند")
    }
}

/** Month names of the Gregorian calendar, from January. */
object SecondCalendarMonthNames {
    /**
     * The Gregorian names start at January, which is GregorianConverter's month 0.
     */
    fun namesFor(language: SupportedLanguage): List<String> = when (language) {
        SupportedLanguage.PERSIAN -> listOf("ژانویه", "فوریه", "مارس", "آوریل", "مه", "ژوئن", "ژوئیه", "اوت", "سپتامبر", "اکتبر", "نوامبر", "دسامبر")
        SupportedLanguage.ARABIC -> listOf("يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر")
        SupportedLanguage.ENGLISH -> listOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
        SupportedLanguage.URDU -> listOf("جنوری", "فروری", "مارچ", "اپریل", "مئی", "جون", "جولائی", "اگست", "ستمبر", "اکتوبر", "نومبر", "دسمبر")
    }
}

/** Month names of the lunar (Hijri) calendar, from Muharram. */
object ThirdCalendarMonthNames {
    /**
     * Month 11 here, Dhu al-Hijjah, is the month that IslamicConverter gives a 30th day in a leap
     * year.
     */
    fun namesFor(language: SupportedLanguage): List<String> = when (language) {
        SupportedLanguage.PERSIAN -> listOf("محرم", "صفر", "ربیع‌الاول", "ربیع‌الثانی", "جمادی‌الاول", "جمادی‌الثانی", "رجب", "شعبان", "رمضان", "شوال", "ذیقعده", "ذیحجه")
        SupportedLanguage.ARABIC -> listOf("محرم", "صفر", "ربيع الأول", "ربيع الآخر", "جمادى الأولى", "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة")
        SupportedLanguage.ENGLISH -> listOf("Muharram", "Safar", "Rabi' al-Awwal", "Rabi' al-Thani", "Jumada al-Awwal", "Jumada al-Thani", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhu al-Qa'dah", "Dhu al-Hijjah")
        SupportedLanguage.URDU -> listOf("محرم", "صفر", "ربیع الاول", "ربیع الثانی", "جمادی الاول", "جمادی الثانی", "رجب", "شعبان", "رمضان", "شوال", "ذوالقعدہ", "ذوالحجہ")
    }
}
