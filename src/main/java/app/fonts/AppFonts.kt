/*
 * Holds the app's font families, its Material typography and the composition local that carries
 * it; FontFamilies maps the reader's Arabic and Persian font choices onto these families. Every
 * field is @JvmField on an object, so Java reads them as static fields, all set together the first
 * time the object is used. Declaration order matters: typography reads yekanFamily while it is
 * built, so it must stay below the families. fontConfig is a static local, so providing a new
 * Typography recomposes everything under the provider, not only its readers.
 */
package app.fonts

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ir.obronix.android.R

/**
 * Holds the app's font families, the typography scheme built on them and the font configuration.
 * They are all built once in the static initializer when the class is first used.
 */
object AppFonts {
    // The family registers six weights. A weight not in the list is resolved by the font
    // system from these six.
    @JvmField
    val yekanFamily: FontFamily = FontFamily(
        Font(R.font.iran_yekan_extra_bold, FontWeight.ExtraBold),
        Font(R.font.iran_yekan_bold, FontWeight.Bold),
        Font(R.font.iran_yekan_demi_bold, FontWeight.SemiBold),
        Font(R.font.iran_yekan_regular, FontWeight.Normal),
        Font(R.font.iran_yekan_medium, FontWeight.Medium),
        Font(R.font.iran_yekan_light, FontWeight.Light)
    )
    // Each of these families registers only a regular weight. Bold or light text in them
    // depends on whatever the font system does when a weight is missing.
    @JvmField
    val parastooFamily: FontFamily = FontFamily(Font(R.font.parastoo, FontWeight.Normal))
    /**
     * bNazanin, iranSans and parastoo are picked only for Persian text, in persianFontFamily.
     */
    @JvmField
    val bNazaninFamily: FontFamily = FontFamily(Font(R.font.b_nazanin, FontWeight.Normal))
    @JvmField
    val iranSansFamily: FontFamily = FontFamily(Font(R.font.iran_sans_regular, FontWeight.Normal))

    /**
     * nabi, neirizi, thuluth and alQalam are picked only for Arabic text, in textFontFamily;
     * quranTaha and uthmanTaha below serve both languages.
     */
    @JvmField
    val nabiFamily: FontFamily = FontFamily(Font(R.font.nabi, FontWeight.Normal))
    @JvmField
    val neiriziFamily: FontFamily = FontFamily(Font(R.font.neirizi, FontWeight.Normal))
    @JvmField
    val thuluthFamily: FontFamily = FontFamily(Font(R.font.a_thuluth, FontWeight.Normal))
    @JvmField
    val alQalamFamily: FontFamily = FontFamily(Font(R.font.al_qalam, FontWeight.Normal))
    @JvmField
    val quranTahaFamily: FontFamily = FontFamily(Font(R.font.quran_taha, FontWeight.Normal))
    @JvmField
    val uthmanTahaFamily: FontFamily = FontFamily(Font(R.font.uthman_taha, FontWeight.Normal))

    // Each style sets only font size and line height; h5, h6, subtitle2 and overline keep the
    // library's defaults.
    @JvmField
    val typography: Typography = Typography(
        defaultFontFamily = yekanFamily,
        h1 = TextStyle(fontSize = 56.sp, lineHeight = 64.sp),
        h2 = TextStyle(fontSize = 18.sp, lineHeight = 32.sp),
        h3 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
        h4 = TextStyle(fontSize = 14.sp, lineHeight = 24.sp),
        subtitle1 = TextStyle(fontSize = 10.sp, lineHeight = 16.sp),
        body1 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
        body2 = TextStyle(fontSize = 12.sp, lineHeight = 20.sp),
        button = TextStyle(fontSize = 12.sp, lineHeight = 20.sp),
        caption = TextStyle(fontSize = 12.sp, lineHeight = 20.sp)
    )

    // The typography local has no default: a composable that reads it outside the theme fails.
    @JvmField
    val fontConfig: ProvidableCompositionLocal<Typography> =
        staticCompositionLocalOf { throw IllegalStateException("No Typography has provided provided") }
}
