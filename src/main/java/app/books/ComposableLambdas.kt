/*
 * Supplies the bodies of small composable lambdas through one three-argument invoke, with the
 * constructor's index fixing which body each instance runs. invoke casts its arguments to a scope
 * object, an r_2 composer and an Int of change bits, then runs the body that index picks. Indices
 * 21 to 28 hand the same three arguments to private methods, and any other index outside 0 to 28
 * falls to the else body. Most bodies draw one label through i7_2.b. Some put an icon from d2_2.a
 * before it, and a few draw only a d0.k.d call or a loading indicator. No state is kept beyond
 * index, and every body returns z_2.a.
 */
package app.books

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxSize
import app.components.ProgressIndicators
import app.fonts.ColorScheme as AppColors
import app.fonts.AppFonts
import app.fonts.ColorSchemeLocal
import ir.obronix.android.core.designsystem.theme.ObronixTheme as ThemeResources
import androidx.compose.foundation.layout.RowScope as h2_2
import f0.d_2
import f1.r_2
import f1.t_2
import fk.z_2
import ir.obronix.android.R
import j3.s_2
import androidx.compose.animation.AnimatedVisibilityScope as e0_2
import u1.n_2
import y0.d2_2
import y0.i7_2
import y0.j7_2
import f1.*

/**
 * Composable lambda bodies shared by several screens; [index] selects which body runs.
 * Each body skips its work when the composer reports that nothing changed.
 */
class ComposableLambdas(val index: Int) : uk.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Used for index 21. It draws the close label with typography.button, weight s_2.Bold and q3.k(3),
     * passing 196608 and 64990.
     */
    private fun bookContentCloseLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is cast to the row scope only to check its type; nothing later reads it. A caller
        // passing another scope gets a ClassCastException before anything is drawn.
        p1 as h2_2
        val composer = p2 as r_2
        // p3 must be a non-null Int, or the cast throws. Its bits drive the composer.O check
        // below.
        val changed = p3 as Int
        // composer.O gets bit 0 of changed, and whether bits 0 and 4 together are anything other
        // than bit 4 alone. Example: changed = 16 gives 0 and false, since 16 and 0x11 is 16.
        // changed = 17 gives 1 and true, and changed = 0 gives 0 and true. When composer.O returns
        // false, only the else branch runs.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                // Each t_2.e in this method runs only under t_2.c() and is matched by one later
                // t_2.d under the same check. Any t_2.e added or removed here needs its partner
                // changed too.
                t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-1773344553.<anonymous> (BookContentScreen.kt:1003)")
            }
            val label = wk.a_2.J(R.string.close, composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            // composer.j for AppFonts.fontConfig must hold a j7_2, or the cast throws
            // ClassCastException. The typography is read again on each run, not kept between runs.
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val style = typography.button
            // Indices 2, 9, 12, 22, 27 and 28 repeat this exact argument list with their own
            // label. A change to the look of one of these labels has to be copied to the others by
            // hand.
            i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, style, composer, 196608, 0,
                64990)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            // On a skipped run composer.R is the only call, and the method still returns z_2.a.
            composer.R()
        }
        // Every body in this class returns this same z_2.a value, so a caller cannot tell a
        // skipped run from a drawn one by the result.
        return z_2.a
    }

    // Runs for index 22. It takes the same steps as bookContentCloseLabel; only the resource id
    // R.string.label_delete and the string passed to t_2.e differ.
    private fun bookContentDeleteLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as h2_2
        val composer = p2 as r_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-280935552.<anonymous> (BookContentScreen.kt:1015)")
            }
            val label = wk.a_2.J(R.string.label_delete, composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val style = typography.button
            i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, style, composer, 196608, 0,
                64990)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        return z_2.a
    }

    // Runs for index 23. It adds a color read to the steps of the close label, and it passes null
    // where the close and delete labels pass q3.k(3).
    private fun notificationAcceptLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as h2_2
        val composer = p2 as r_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.ntfy.ComposableSingletons\$NotificationPermissionPopupKt.lambda\$-329372341.<anonymous> (NotificationPermissionPopup.kt:62)")
            }
            val label = wk.a_2.J(R.string.notification_popup_accept, composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val baseStyle = typography.button
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            // composer.j for ColorSchemeLocal.localColors must hold an AppColors, or the cast
            // throws. This read has its own t_2.e and t_2.d pair, which keeps the count of the two
            // calls equal.
            val colors = composer.j(ColorSchemeLocal.localColors) as AppColors
            if (t_2.c()) {
                t_2.d()
            }
            // Only the color of the base style is set, to primaryContainer; its other values stay.
            val style = baseStyle.copy(color = colors.primaryContainer)
            // The color travels inside style, so the third and fourth arguments stay 0L. 65502
            // here is 512 more than the 64990 passed by the calls that give q3.k(3).
            i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0,
                65502)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        return z_2.a
    }

    // Runs for index 24. p1 is cast to d_2 rather than the row scope, and no text is drawn. The
    // body passes one modifier, built by b_2.d from n_2.a and a height of 12f, to d0.k.d.
    private fun downloadManagerSpacer(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as d_2
        val composer = p2 as r_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.settings.downloadmanager.ComposableSingletons\$DownloadManagerScreenKt.lambda\$-855722291.<anonymous> (DownloadManagerScreen.kt:247)")
            }
            val height = 12f
            d0.k.d(composer, b_2.d(n_2.a, height))
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        return z_2.a
    }

    // Runs for index 25. It shows R.string.done with typography.button and s_2.Bold but without
    // q3.k(3), so it passes 65502.
    private fun qiblaFirstDoneLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as h2_2
        val composer = p2 as r_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.qibla_finder.ComposableSingletons\$SytaRoScreenKt.lambda\$-1515216492.<anonymous> (SytaRoScreen.kt:148)")
            }
            val label = wk.a_2.J(R.string.done, composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val style = typography.button
            i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        return z_2.a
    }

    // Runs for index 26. The body matches qiblaFirstDoneLabel apart from the t_2.e string, so a
    // change to the look of one done label needs the same edit in the other.
    private fun qiblaSecondDoneLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as h2_2
        val composer = p2 as r_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.qibla_finder.ComposableSingletons\$SytaRoScreenKt.lambda\$1103291981.<anonymous> (SytaRoScreen.kt:239)")
            }
            val label = wk.a_2.J(R.string.done, composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val style = typography.button
            i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        return z_2.a
    }

    // Runs for index 28, not 27: the dispatcher maps 27 to bookReaderCloseLabel, which is declared
    // after this method. The call matches bookContentDeleteLabel.
    private fun bookReaderDeleteLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as h2_2
        val composer = p2 as r_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$2059444196.<anonymous> (BookReaderScreen.kt:1433)")
            }
            val label = wk.a_2.J(R.string.label_delete, composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val style = typography.button
            i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, style, composer, 196608, 0,
                64990)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        return z_2.a
    }

    // Runs for index 27. Its call matches bookContentCloseLabel and index 2 argument for argument;
    // only the t_2.e string differs.
    private fun bookReaderCloseLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as h2_2
        val composer = p2 as r_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$-179103749.<anonymous> (BookReaderScreen.kt:1420)")
            }
            val label = wk.a_2.J(R.string.close, composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val style = typography.button
            i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, style, composer, 196608, 0,
                64990)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        return z_2.a
    }

    // Picks the body by index on each call. index is a val fixed at construction, so one instance
    // keeps running the same body. Any index outside 0 to 28, negative values included, reaches
    // the else branch instead of failing.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (index) {
            0 -> {
                // Index 0 casts p1 to d_2 and draws only a loading indicator, whose modifier fills
                // the available size.
                p1 as d_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.favorite.ComposableSingletons\$QuranFavoriteScreenKt.lambda\$1373317622.<anonymous> (QuranFavoriteScreen.kt:383)")
                    }
                    // The fourth argument is an empty literal, where index 6 passes Loading...;
                    // the arguments 0L, 0.0f, 3078 and 6 are the same in both.
                    ProgressIndicators.loadingIndicator(n_2.a.fillMaxSize(), 0L, 0.0f, "", composer, 3078, 6)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            1 -> {
                // Index 1 shows a fixed literal instead of a string resource. It sets no weight,
                // modifier or color, only typography.button.
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.favorite.ComposableSingletons\$QuranFavoriteScreenKt.lambda\$1152653863.<anonymous> (QuranFavoriteScreen.kt:535)")
                    }
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    // With only the literal and the style set, this call passes 6 and 65534. Bold
                    // resource labels such as index 13 pass 196608 and 65502 instead.
                    i7_2.b("\u0645\u0634\u0627\u0647\u062f\u0647 \u0633\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0642\u0631\u0622\u0646",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.button, composer, 6, 0,
                        65534)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            2 -> {
                // Index 2 builds the same bold close label as bookContentCloseLabel, call for
                // call.
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.favorite.ComposableSingletons\$QuranFavoriteScreenKt.lambda\$1400946912.<anonymous> (QuranFavoriteScreen.kt:618)")
                    }
                    val label = wk.a_2.J(R.string.close, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, style,
                        composer, 196608, 0, 64990)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            3 -> {
                // Index 3 puts a fixed literal into the bold close-label arguments with q3.k(3).
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.favorite.ComposableSingletons\$QuranFavoriteScreenKt.lambda\$-753387127.<anonymous> (QuranFavoriteScreen.kt:630)")
                    }
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    // The first flag is 196614, which is 196608 plus 6. Index 1 also passes 6 with
                    // its literal, while the resource-based bold labels pass 196608 alone.
                    i7_2.b("\u062d\u0630\u0641", null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false,
                        0, 0, null, style, composer, 196614, 0, 64990)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            4 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.settings.ComposableSingletons\$SingleChoiceDialogKt.lambda\$1461517308.<anonymous> (SingleChoiceDialog.kt:105)")
                    }
                    // Index 4 builds its modifier with b_2.c from n_2.a and 1.0f. It passes that
                    // modifier and a color, onErrorContainer, as separate arguments instead of
                    // folding the color into the style.
                    val modifier = b_2.c(n_2.a, 1.0f)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    // This body takes typography.body1, while most labels in this class use
                    // typography.button.
                    val style = typography.body1
                    val weight = s_2.Bold
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.localColors) as AppColors
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val textColor = colors.onErrorContainer
                    // The resource here is R.string.label_close, a different id from the
                    // R.string.close used by the other close labels. With a modifier and a color
                    // set, the flags are 196656 and 64984; the second is 6 less than the 64990 of
                    // the plain close labels.
                    i7_2.b(wk.a_2.J(R.string.label_close, composer), modifier, textColor, 0L, weight, null, 0L, null,
                        q3.k(3), 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 64984)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            5 -> {
                // Index 5 shows R.string.label_continue_reading in primaryContainer, passing the
                // color apart from the style.
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$-359744736.<anonymous> (QuranScreen.kt:207)")
                    }
                    val label = wk.a_2.J(R.string.label_continue_reading, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    // The weight is s_2.Medium here, while the sibling labels use s_2.Bold.
                    val weight = s_2.Medium
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.localColors) as AppColors
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val textColor = colors.primaryContainer
                    // n_2.a itself is the modifier, with nothing chained to it. The first flag,
                    // 196656, matches index 4. The second, 65496, is 512 above index 4's 64984,
                    // because this call passes null where index 4 passes q3.k(3).
                    i7_2.b(label, n_2.a, textColor, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 196656, 0, 65496)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            6 -> {
                // Index 6 matches index 0 except for the loading text passed to the indicator.
                p1 as d_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$-1021401484.<anonymous> (QuranScreen.kt:477)")
                    }
                    ProgressIndicators.loadingIndicator(n_2.a.fillMaxSize(), 0L, 0.0f, "Loading...", composer, 3078, 6)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            7 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$1174781128.<anonymous> (QuranScreen.kt:242)")
                    }
                    // Index 7 draws an icon of size 18 and then a fixed literal label. Both start
                    // from the base n_2.a, and each chains its own modifier onto it.
                    val size = 18f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    // The icon tint is a fixed literal passed to b2.q_2.d rather than a theme
                    // color, so it stays the same whatever colors the theme holds. Index 8 takes
                    // its tint from accentVariant instead, and passes 440 where this call passes
                    // 3512.
                    d2_2.a(rb.a_2.U(R.drawable.ic_remove_bookmark, 0, composer), null,
                        iconModifier, b2.q_2.d(4294882571L), composer, 3512, 0)
                    // d0.k.w gets 10f, three zeros and 14. Index 8 builds the same text modifier.
                    val textModifier = d0.k.w(base, 10f, 0.0f, 0.0f, 0.0f, 14)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    val weight = s_2.Bold
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.localColors) as AppColors
                    if (t_2.c()) {
                        t_2.d()
                    }
                    // The text color is colors.surface, read through composer.j. Index 8 passes
                    // the same flags, 196662 and 65496.
                    i7_2.b("\u0646\u0634\u0627\u0646 \u0634\u062f\u0647\u200c\u0647\u0627", textModifier, colors.surface,
                        0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196662, 0, 65496)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            8 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$1421886449.<anonymous> (QuranScreen.kt:263)")
                    }
                    val size = 18f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    // Index 8 mirrors index 7 with the ic_goto drawable and another fixed literal.
                    d2_2.a(rb.a_2.U(R.drawable.ic_goto, 0, composer), null, iconModifier,
                        ThemeResources.colors(composer).accentVariant, composer, 440, 0)
                    val textModifier = d0.k.w(base, 10f, 0.0f, 0.0f, 0.0f, 14)
                    // This body reads style and colors through ThemeResources.typography and
                    // ThemeResources.colors with no t_2 calls around those reads. Its only t_2.e
                    // and t_2.d pair is the one around the whole body.
                    val style = ThemeResources.typography(composer).button
                    val weight = s_2.Bold
                    // ThemeResources.colors(composer) is called again here for surface instead of
                    // reusing the result from the tint read above.
                    i7_2.b("\u0628\u0631\u0648 \u0628\u0647", textModifier, ThemeResources.colors(composer).surface, 0L,
                        weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196662, 0, 65496)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            9 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.shortcut.ComposableSingletons\$ShortcutBottomSheetKt.lambda\$1423213418.<anonymous> (ShortcutBottomSheet.kt:274)")
                    }
                    // Index 9 repeats the bold close label of index 2 with R.string.close.
                    val label = wk.a_2.J(R.string.close, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, style,
                        composer, 196608, 0, 64990)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            10 -> {
                // Index 10 casts p1 to the animated-visibility scope and shows a short fixed
                // literal in surface color with typography.body1.
                val scope = p1 as e0_2
                val composer = p2 as r_2
                // This body has no composer.O check and no composer.R branch, so its style, color
                // and text calls run on each invocation. p3 goes, together with the scope and a
                // fixed name string, to kotlin.jvm.internal.k.E, and only a true result leads to
                // the t_2.e call.
                if (kotlin.jvm.internal.k.E(p3 as Int, scope, "\$this\$AnimatedVisibility")) {
                    t_2.e("ir.obronix.android.feature.book.chapters.shortcut.ComposableSingletons\$ShortcutBottomSheetKt.lambda\$-766868611.<anonymous> (ShortcutBottomSheet.kt:500)")
                }
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(AppFonts.fontConfig) as j7_2
                if (t_2.c()) {
                    t_2.d()
                }
                val style = typography.body1
                // This body uses typography.body1 with weight s_2.Normal, unlike the s_2.Bold labels.
                val weight = s_2.Normal
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.localColors) as AppColors
                if (t_2.c()) {
                    t_2.d()
                }
                // The flags are 196614 and 65498. The first is the literal's 6 on top of 196608,
                // and the second matches what indices 15 and 16 pass with s_2.Normal and a color.
                i7_2.b("\u0622\u06cc\u0647", null, colors.surface, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 196614, 0, 65498)
                if (t_2.c()) {
                    t_2.d()
                }
                z_2.a
            }
            11 -> {
                val scope = p1 as e0_2
                val composer = p2 as r_2
                if (kotlin.jvm.internal.k.E(p3 as Int, scope, "\$this\$AnimatedVisibility")) {
                    t_2.e("ir.obronix.android.feature.book.chapters.shortcut.ComposableSingletons\$ShortcutBottomSheetKt.lambda\$1602386715.<anonymous> (ShortcutBottomSheet.kt:625)")
                }
                // Index 11 also skips the composer.O check. It reads no style or color, and its
                // only drawing call is d0.k.d.
                val width = 16f
                // b_2.o is the same builder the icon rows use for their 8f gap; here it gets 16f.
                d0.k.d(composer, b_2.o(n_2.a, width))
                if (t_2.c()) {
                    t_2.d()
                }
                z_2.a
            }
            12 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.shortcut.ObronixConfirmationButtons.<anonymous>.<anonymous>.<anonymous> (ShortcutBottomSheet.kt:633)")
                    }
                    // Index 12 shows R.string.label_go with the bold close-label arguments,
                    // q3.k(3) included.
                    val label = wk.a_2.J(R.string.label_go, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, style,
                        composer, 196608, 0, 64990)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            13 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$1807079239.<anonymous> (BookContentScreen.kt:442)")
                    }
                    // Index 13 shows R.string.I_read bold without q3.k(3). Indices 19 and 20 make
                    // the same call with their own labels.
                    val label = wk.a_2.J(R.string.I_read, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        196608, 0, 65502)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            14 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$711544715.<anonymous> (BookContentScreen.kt:1727)")
                    }
                    // Indices 14 to 18 and the else body share one row layout: a 20-wide icon
                    // tinted with tertiaryContainer, an 8-wide gap, then a typography.caption label in
                    // onErrorContainer.
                    val size = 20f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    // Each row of this layout passes 432 and 0 after the modifier and tint, while
                    // index 8's icon passes 440. The drawable is resolved through rb.a_2.U with 0
                    // as its second argument.
                    d2_2.a(rb.a_2.U(R.drawable.ic_auto_scroll, 0, composer), null, iconModifier,
                        ThemeResources.colors(composer).tertiaryContainer, composer, 432, 0)
                    d0.k.d(composer, b_2.o(base, 8f))
                    val label = wk.a_2.J(R.string.auto_scroll, composer)
                    // The caption style and the onErrorContainer color are both read through
                    // ThemeResources, so no t_2 pair surrounds those reads.
                    val style = ThemeResources.typography(composer).caption
                    // This call passes 0 and 65530 with no weight. Indices 15 and 16 pass s_2.Normal,
                    // which changes them to 196608 and 65498.
                    i7_2.b(label, null, ThemeResources.colors(composer).onErrorContainer, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            15 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$875394882.<anonymous> (BookContentScreen.kt:1746)")
                    }
                    // Index 15 keeps the row layout of index 14 and swaps in ic_settings_border
                    // and R.string.display_settings, adding s_2.Normal.
                    val size = 20f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    d2_2.a(rb.a_2.U(R.drawable.ic_settings_border, 0, composer), null,
                        iconModifier, ThemeResources.colors(composer).tertiaryContainer, composer, 432, 0)
                    d0.k.d(composer, b_2.o(base, 8f))
                    val label = wk.a_2.J(R.string.display_settings, composer)
                    val style = ThemeResources.typography(composer).caption
                    val weight = s_2.Normal
                    i7_2.b(label, null, ThemeResources.colors(composer).onErrorContainer, 0L, weight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            16 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-561858714.<anonymous> (BookContentScreen.kt:1767)")
                    }
                    // Index 16 does the same with ic_config and R.string.label_sound_setting,
                    // again with s_2.Normal.
                    val size = 20f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    d2_2.a(rb.a_2.U(R.drawable.ic_config, 0, composer), null, iconModifier,
                        ThemeResources.colors(composer).tertiaryContainer, composer, 432, 0)
                    d0.k.d(composer, b_2.o(base, 8f))
                    val label = wk.a_2.J(R.string.label_sound_setting, composer)
                    val style = ThemeResources.typography(composer).caption
                    val weight = s_2.Normal
                    i7_2.b(label, null, ThemeResources.colors(composer).onErrorContainer, 0L, weight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            17 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$1938583491.<anonymous> (BookContentScreen.kt:1788)")
                    }
                    // Index 17 uses ic_download and R.string.label_download_manager with no
                    // weight, so it passes 0 and 65530 like index 14.
                    val size = 20f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    d2_2.a(rb.a_2.U(R.drawable.ic_download, 0, composer), null, iconModifier,
                        ThemeResources.colors(composer).tertiaryContainer, composer, 432, 0)
                    d0.k.d(composer, b_2.o(base, 8f))
                    val label = wk.a_2.J(R.string.label_download_manager, composer)
                    val style = ThemeResources.typography(composer).caption
                    i7_2.b(label, null, ThemeResources.colors(composer).onErrorContainer, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            18 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-1293195196.<anonymous> (BookContentScreen.kt:1810)")
                    }
                    // Index 18 uses ic_shortcut and R.string.label_add_shortcut with no weight,
                    // matching the flags of index 17.
                    val size = 20f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    d2_2.a(rb.a_2.U(R.drawable.ic_shortcut, 0, composer), null, iconModifier,
                        ThemeResources.colors(composer).tertiaryContainer, composer, 432, 0)
                    d0.k.d(composer, b_2.o(base, 8f))
                    val label = wk.a_2.J(R.string.label_add_shortcut, composer)
                    val style = ThemeResources.typography(composer).caption
                    i7_2.b(label, null, ThemeResources.colors(composer).onErrorContainer, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            19 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-638368912.<anonymous> (BookContentScreen.kt:457)")
                    }
                    // Index 19 shows R.string.will_read_later bold, in the call shape of index 13.
                    val label = wk.a_2.J(R.string.will_read_later, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        196608, 0, 65502)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            20 -> {
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-681107920.<anonymous> (BookContentScreen.kt:523)")
                    }
                    // Index 20 shows R.string.I_understand bold, in the same call shape.
                    val label = wk.a_2.J(R.string.I_understand, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style = typography.button
                    i7_2.b(label, null, 0L, 0L, s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        196608, 0, 65502)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
            // Indices 21 to 28 hand all three arguments unchanged to the private methods, which do
            // their own casts and their own composer.O check.
            21 -> bookContentCloseLabel(p1, p2, p3)
            22 -> bookContentDeleteLabel(p1, p2, p3)
            23 -> notificationAcceptLabel(p1, p2, p3)
            24 -> downloadManagerSpacer(p1, p2, p3)
            25 -> qiblaFirstDoneLabel(p1, p2, p3)
            26 -> qiblaSecondDoneLabel(p1, p2, p3)
            27 -> bookReaderCloseLabel(p1, p2, p3)
            28 -> bookReaderDeleteLabel(p1, p2, p3)
            else -> {
                // Any index other than 0 to 28 lands here, for example 29 or -1. The body repeats
                // index 14, with the ic_auto_scroll icon and R.string.auto_scroll, and differs
                // only in its t_2.e string.
                p1 as h2_2
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$1464845402.<anonymous> (BookReaderScreen.kt:816)")
                    }
                    val size = 20f
                    val base = n_2.a
                    val iconModifier = b_2.k(base, size)
                    d2_2.a(rb.a_2.U(R.drawable.ic_auto_scroll, 0, composer), null, iconModifier,
                        ThemeResources.colors(composer).tertiaryContainer, composer, 432, 0)
                    d0.k.d(composer, b_2.o(base, 8f))
                    val label = wk.a_2.J(R.string.auto_scroll, composer)
                    val style = ThemeResources.typography(composer).caption
                    // As in indices 14, 17 and 18, no weight is passed, so the flags are 0 and
                    // 65530.
                    i7_2.b(label, null, ThemeResources.colors(composer).onErrorContainer, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                z_2.a
            }
        }
    }
}
