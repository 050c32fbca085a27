/*
 * Lists the four languages that names are given in, each with its code.
 */
package calendarlocale

/**
 * The languages that month and weekday names are given in; code is the language's ISO 639-1 code.
 */
enum class SupportedLanguage(val code: String) {
    PERSIAN("fa"),
    ARABIC("ar"),
    ENGLISH("en"),
    URDU("ur"),
}
