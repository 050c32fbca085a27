/*
 * Ties each calendar choice to its stateless converter object.
 */
package calendarsystem

/**
 * The calendars a date can be read in; each carries the converter between its fields and the
 * Julian Day Number.
 */
enum class CalendarType(val converter: CalendarConverter) {
    PERSIAN(PersianConverter),
    GREGORIAN(GregorianConverter),
    /**
     * The tabular Islamic calendar.
     */
    CONVENTIONAL_ARABIC(IslamicConverter),
}
