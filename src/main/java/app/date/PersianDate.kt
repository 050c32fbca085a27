package app.date

/**
 * A lunar (Hijri) date as PersianDateConverter works it out from the observed month starts; the
 * month counts from 0.
 */
data class PersianDate(val year: Int, val month: Int, val day: Int)
