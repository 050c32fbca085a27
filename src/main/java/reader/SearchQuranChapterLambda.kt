/*
 * Draws one search result row for a Quran chapter, or hands the same data to SearchQuranChapter.
 * Variant 0, from the two-argument constructor, builds a padded, clickable row with the chapter's
 * icon, its name, and a line giving its type and verse count. The click handler is cached in the
 * composer and rebuilt only when onClick changes. Variant 1, from the three-argument constructor,
 * calls SearchQuranChapter with the chapter and onClick. As in ComposeContentLambda, the row is
 * drawn only when composer.O accepts the changed bits, and t_2 calls mark trace sections.
 */
package reader

import app.adhan2.InvokeThenUnit

import c1.f2_2

import d0.a0_2
import d0.i_2
import d0.k

import f1.m_2
import f1.r_2
import f1.t_2

import fk.z_2

import ir.obronix.android.R

import j3.s_2

import rb.a_2.v as themeColors
import rb.a_2.I as themeTypography

import app.search.ui2.SurahIcons

import u1.n_2

import u2.l_2

import uk.a_2
import uk.e_2

import app.content.QuranSurah

import app.tasks2.p_2
import f1.*

class SearchQuranChapterLambda : e_2<r_2, Int, z_2> {
    // 0 or 1, fixed by which constructor ran; it selects the branch in invoke.
    @JvmField
    val variant: Int

    // Variant 0 never calls this directly; it wraps it in an InvokeThenUnit stored in the
    // composer.
    @JvmField
    val onClick: a_2<z_2>

    // Variant 0 reads its index, name, type and verseCount.
    @JvmField
    val chapter: QuranSurah

    // Builds variant 0, the row drawn directly.
    constructor(onClick: a_2<z_2>, chapter: QuranSurah) {
        variant = 0
        this.onClick = onClick
        this.chapter = chapter
    }

    // The swapped argument order and the ignored Int only tell this constructor apart from the
    // other one; it builds variant 1.
    constructor(chapter: QuranSurah, onClick: a_2<z_2>, unused: Int) {
        variant = 1
        this.chapter = chapter
        this.onClick = onClick
    }

    override fun invoke(composer: r_2, changed: Int): z_2 {
        when (variant) {
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.components.SearchQuranChapter.<anonymous> (SearchQuranChapter.kt:44)")
                    }
                    val verticalPadding = 8f
                    val horizontalPadding = 16f
                    val modifierCompanion = n_2.a
                    // Padding of 16 horizontal and 8 vertical is applied first, then b_2.c with
                    // 1.0f, as ComposeContentLambda does before its text padding.
                    val rowModifier = androidx.compose.foundation.layout.b_2.c(
                        k.t(modifierCompanion, horizontalPadding, verticalPadding),
                        1.0f
                    )
                    // f reports whether onClick differs from the last composition, and L reads the
                    // stored slot. A new handler is made and stored with i0 only on a change or
                    // when the slot holds m_2.a, so recompositions otherwise reuse the same
                    // object.
                    val clickChanged = composer.f(onClick)
                    var clickHandler = composer.L()
                    if (clickChanged || clickHandler === m_2.a) {
                        clickHandler = InvokeThenUnit(26, onClick)
                        composer.i0(clickHandler)
                    }
                    // The cast is needed because L returns an untyped slot value. The modifier
                    // also carries the click, so the whole padded row responds.
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = androidx.compose.foundation.c_2.b(
                        rowModifier,
                        false,
                        null,
                        null,
                        clickHandler as a_2<z_2>,
                        15
                    )
                    // The measure policy uses i_2.c and u1.d_2.n with flag 48; the node setup that
                    // follows matches ComposeContentLambda variant 2.
                    val measurePolicy = a0_2.a(i_2.c, u1.d_2.n, composer, 48)
                    val keyHash = f1.z_2.t(composer)
                    // The Long hash is folded into an Int key by xoring its upper half into its
                    // lower half.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = wk.a_2.A(composer, clickableModifier)
                    val constructor = l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, l_2.f)
                    f1.z_2.D(composer, locals, l_2.e)
                    val setCompositeKey = l_2.g
                    if (composer.S || composer.L() != compositeKey) {
                        kotlin.jvm.internal.k.z(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    f1.z_2.D(composer, materialized, l_2.d)

                    // The chapter index counts from 1: index 1 reads ICONS[0]. An index of 0 or
                    // above ICONS.size throws ArrayIndexOutOfBoundsException.
                    val icon: Int = SurahIcons.ICONS[chapter.index.toInt() - 1]
                    // b_2.c with 1.0f and then b_2.d with 22 build the icon modifier.
                    val iconModifier = androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f),
                        22f
                    )
                    val tintColor = themeColors(composer).iconTint()
                    val tint = b2.m_2(tintColor, 5)
                    t9.j_2.c(icon, iconModifier, null, s2.j_2.c, tint, composer, 1573296, 3768)

                    // The name gets top padding equal to verticalPadding, 8, and the description
                    // below gets 4; all other sides are 0.
                    val nameModifier = p_2.c(k.w(modifierCompanion, 0.0f, verticalPadding, 0.0f, 0.0f, 13))
                    val name = chapter.name
                    val nameStyle = themeTypography(composer).i
                    val nameWeight = s_2.Normal
                    f2_2.a(
                        name,
                        nameModifier,
                        themeColors(composer).textPrimary(),
                        0L,
                        nameWeight,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        nameStyle,
                        composer,
                        1572912,
                        24960,
                        110520
                    )

                    val descriptionModifier = p_2.c(k.w(modifierCompanion, 0.0f, 4f, 0.0f, 0.0f, 13))
                    // Ordinal 0 maps to the maci string and 1 to the madani string; any other
                    // ordinal throws NoWhenBranchMatchedException.
                    val typeRes = when (chapter.type.ordinal) {
                        0 -> R.string.maci
                        1 -> R.string.madani
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val type_ = wk.a_2.J(typeRes, composer)
                    // A null verseCount throws NullPointerException here, before the description
                    // is built.
                    val verseCount = chapter.verseCount!!
                    // The format resource gets the resolved type string and the count, for example
                    // the madani text and 286.
                    val description = wk.a_2.K(
                        R.string.surah_description_format, arrayOf<Any>(
                            type_, verseCount
                        ),
                        composer
                    )
                    val descriptionStyle = themeTypography(composer).l
                    // The description uses textSecondary, where the name above uses textPrimary.
                    f2_2.a(
                        description,
                        descriptionModifier,
                        themeColors(composer).textSecondary(),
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
                        descriptionStyle,
                        composer,
                        48,
                        24960,
                        110584
                    )
                    // Closes the row node opened by b0 above.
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
                // Variant 1 only delegates, with flags from f1.z_2.G(1) rather than changed.
                SearchQuranChapter(chapter, onClick, composer, f1.z_2.G(1))
                return z_2.a
            }
        }
    }
}
