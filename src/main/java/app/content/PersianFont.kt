/*
 * Inserting or reordering a constant shifts every later ordinal, so the labels would no longer
 * match.
 */
package app.content

/**
 * Fonts for Persian text, in the order of their labels (PersianFont.label maps by ordinal).
 */
enum class PersianFont {
    IranYekan,
    Nazanin,
    Parastoo,
    IranSans,
    UthmanTaha,
    QuranTaha
}
