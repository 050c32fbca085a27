/*
 * Maps the reader's Arabic and Persian font settings onto AppFonts' families. Both when blocks
 * list every enum constant with no else, so a new font constant does not compile until it is
 * mapped here.
 */
package app.fonts

import androidx.compose.ui.text.font.FontFamily
import app.content.ArabicFont
import app.content.PersianFont

/** The font family that draws Arabic text in [font]. */
fun textFontFamily(font: ArabicFont): FontFamily = when (font) {
    ArabicFont.UthmanTaha -> AppFonts.uthmanTahaFamily
    ArabicFont.Thuluth -> AppFonts.thuluthFamily
    ArabicFont.Qalam -> AppFonts.alQalamFamily
    ArabicFont.Nabi -> AppFonts.nabiFamily
    ArabicFont.Neirizi -> AppFonts.neiriziFamily
    ArabicFont.QuranTaha -> AppFonts.quranTahaFamily
    // The interface family, the only one registered with bold and other weights.
    ArabicFont.IranYekan -> AppFonts.yekanFamily
}

/** The font family that draws Persian text in [font]. */
fun persianFontFamily(font: PersianFont): FontFamily = when (font) {
    PersianFont.IranYekan -> AppFonts.yekanFamily
    PersianFont.Nazanin -> AppFonts.bNazaninFamily
    PersianFont.Parastoo -> AppFonts.parastooFamily
    PersianFont.IranSans -> AppFonts.iranSansFamily
    // Returns the same family objects as the Arabic mapping, so both languages share them.
    PersianFont.UthmanTaha -> AppFonts.uthmanTahaFamily
    PersianFont.QuranTaha -> AppFonts.quranTahaFamily
}

/** The font family that draws Arabic text in this font. */
fun ArabicFont.toFontFamily(): FontFamily = textFontFamily(this)
