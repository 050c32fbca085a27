/*
 * Seven methods, kept by name, so renaming one breaks choices already stored.
 */
package app.content

/**
 * The prayer-time calculation methods the settings offer. Stored by name.
 */
enum class CalculationMethod {
    MWL,
    ISNA,
    Egypt,
    Makkah,
    Karachi,
    Tehran,
    Jafari
}
