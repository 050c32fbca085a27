/*
 * Renders one of four small composable bodies for a single text string, chosen by variant. Variant
 * 0 draws the text as a caption with 12 by 6 padding, cut to 20 characters plus dots. Variant 2
 * opens a layout node and places a medium-weight line of text between two dividers. Variant 1
 * passes the text to settingsWebScreen, and any other value passes it to ChapterName. Branches 0
 * and 2 do their work only when composer.O accepts the changed bits; otherwise they call
 * composer.R(). When t_2.c() is true, t_2.e and t_2.d bracket each traced section.
 */
package reader

import c1.f2_2

import cl.p_2

import d0.a0_2
import d0.k

import f1.r_2
import f1.t_2

import fk.z_2

import j3.s_2

import settings.settingsWebScreen

import rb.a_2.v as themeColors
import rb.a_2.I as themeTypography

import app.fonts.AppFonts
import app.fonts.ColorScheme
import app.fonts.ColorSchemeLocal

import u1.n_2

import u2.l_2

import uk.e_2

import sytaro.g_2

import app.book2.ChapterName

import y0.i7_2
import y0.j7_2
import f1.*

class ComposeContentLambda(@JvmField val text: String, @JvmField val variant: Int) : e_2<r_2, Int, z_2> {

    // The middle Int is dropped; only the string and variant are kept.
    constructor(text: String, unused: Int, variant: Int) : this(text, variant)

    // Every branch ends by returning z_2.a, whether it drew, skipped or delegated.
    override fun invoke(composer: r_2, changed: Int): z_2 {
        when (variant) {
            0 -> {
                // O gets bit 0 of changed and whether the low two bits differ from 2; when it
                // returns false, the else branch calls R() and nothing is drawn.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.components.RecentSearches.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecentSearches.kt:79)")
                    }
                    val horizontalPadding = 12f
                    val verticalPadding = 6f
                    // k.t applies the 12 horizontal and 6 vertical padding to the bare n_2.a
                    // modifier.
                    val modifier = k.t(n_2.a, horizontalPadding, verticalPadding)
                    // Longer than 20 characters: cut and add an ellipsis
                    val shownText = p_2.b1(20, text) + (if (text.length > 20) "..." else "")
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    // The composer's value for AppFonts.fontConfig must be a j7_2, or the cast
                    // throws; only its caption style is used.
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.caption
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    // The colour scheme comes from ColorSchemeLocal; only textPrimary is used, as
                    // the text colour.
                    val colors = composer.j(ColorSchemeLocal) as ColorScheme
                    if (t_2.c()) {
                        t_2.d()
                    }
                    // Apart from text, modifier, colour and style, these arguments match the
                    // description text call in SearchQuranChapterLambda exactly.
                    f2_2.a(
                        shownText,
                        modifier,
                        colors.textPrimary(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        style,
                        composer,
                        48,
                        24960,
                        110584
                    )
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return z_2.a
            }
            1 -> {
                // The flags come from f1.z_2.G(1), not from changed; the delegate's result is
                // ignored and control falls through to the final return.
                val updatedFlags = f1.z_2.G(1)
                settingsWebScreen(text, composer, updatedFlags)
            }
            2 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.reader.ChapterName.<anonymous> (BookReaderScreen.kt:902)")
                    }
                    // The measure policy comes from a0_2.a with d0.i_2.c and u1.d_2.m.
                    val measurePolicy = a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                    val keyHash = f1.z_2.t(composer)
                    // Folds the Long hash into an Int. With keyHash 0x0000000100000002, the
                    // shifted value is 1, the xor gives 0x0000000100000003, and toInt keeps 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val modifierCompanion = n_2.a
                    val materialized = wk.a_2.A(composer, modifierCompanion)
                    val constructor = l_2.b
                    // b0 opens the node here and p(true) further down closes it. When composer.S
                    // is set, a new node is built with l_2.b; otherwise l0() is called.
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    // The measure policy, locals and modifier are written through the l_2 setters,
                    // in that order around the composite key.
                    f1.z_2.D(composer, measurePolicy, l_2.f)
                    f1.z_2.D(composer, locals, l_2.e)
                    val setCompositeKey = l_2.g
                    // The key is written only on the S path or when composer.L() holds a different
                    // Int, so an unchanged key causes no write.
                    if (composer.S || composer.L() != compositeKey) {
                        kotlin.jvm.internal.k.z(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    f1.z_2.D(composer, materialized, l_2.d)
                    // A divider in the theme's divider colour goes above the text; the matching
                    // call after the text puts one below.
                    g_2.a(null, themeColors(composer).divider(), 0.0f, 0.0f, composer, 0, 13)
                    // b_2.c with 1.0f is applied before the 16 by 8 padding, so the padding sits
                    // inside that modifier.
                    val textModifier = k.t(androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f), 16f, 8f)
                    val style = themeTypography(composer).j
                    val weight = s_2.Medium
                    i7_2.b(
                        text,
                        textModifier,
                        0L,
                        0L,
                        weight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    g_2.a(null, themeColors(composer).divider(), 0.0f, 0.0f, composer, 0, 13)
                    // Closes what b0 opened above. The same pairing wraps the row in
                    // SearchQuranChapterLambda; neither call can be removed alone.
                    composer.p(true)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return z_2.a
            }
            else -> {
                // Every variant other than 0, 1 and 2 ends here.
                val updatedFlags = f1.z_2.G(1)
                ChapterName(text, composer, updatedFlags)
            }
        }
        return z_2.a
    }
}
