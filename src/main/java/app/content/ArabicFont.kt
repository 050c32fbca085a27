/*
 * Seven fonts; inserting one mid-list shifts every later label.
 */
package app.content

/**
 * Fonts for Arabic text, in the order of their labels (ArabicFont.label maps by ordinal).
 */
enum class ArabicFont {
    UthmanTaha,
    Thuluth,
    Qalam,
    Nabi,
    Neirizi,
    QuranTaha,
    IranYekan
}
