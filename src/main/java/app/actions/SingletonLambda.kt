/*
 * Holds six UI bodies selected by caseIndex, each invoked with three untyped arguments whose
 * meaning depends on the index. Index 0 shows SettingsWebScreen for the "url" argument of a
 * back-stack entry, and index 1 draws the ic_mail_outlined drawable tinted from the color scheme.
 * Index 2 wraps snackbar data in a surface, and index 3 passes a host state on together with
 * ComposableSingletons.thirdLambda. Index 4 and any other index show bold button-style text from
 * string resources. Indexes 1, 3, 4 and the default ask composer.O whether to draw and call
 * composer.R instead when it returns false; every index returns z_2.a.
 */
package app.actions

import android.os.BaseBundle

import b2.u_2

import app.adhan2.ComposableSingletons
import app.adhan2.ThemedTextContent as SnackbarContentLambda
import app.designsystem.component.composeIn

import f1.r_2
import f1.t_2

import androidx.compose.ui.text.TextStyle as n0_2

import fk.z_2

import ir.obronix.android.R

import j3.s_2

import settings.SettingsWebScreen

import app.fonts.ColorSchemeLocal
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.AppFonts
import app.fonts.ColorScheme as ValasrColors

import u1.n_2

import x7.i_2

import y0.a5
import y0.d2_2
import androidx.compose.material.Shapes as e4_2
import androidx.compose.material.SnackbarHostState as h5_2
import y0.i7_2
import y0.j7_2
import y0.m5_2
import f1.*

class SingletonLambda(
    private val caseIndex: Int
) : uk.f_2<Any?, Any?, Any?, Any?> {
    // Each branch casts only the arguments it uses, so a wrong argument type throws
    // ClassCastException in that branch. firstArg is ignored by indexes 1, 4 and the default, and
    // thirdArg by indexes 0 and 2.
    override fun invoke(firstArg: Any?, secondArg: Any?, thirdArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val it = firstArg as i_2
                val composer = secondArg as r_2
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.feature.settings.navigation.ComposableSingletons\$SettingsNavigationKt.lambda\$1117718088.<anonymous> (SettingsNavigation.kt:327)")
                }
                val bundle: BaseBundle? = it.arguments
                val string: String? = bundle?.getString("url")
                // A null bundle or a missing "url" key leaves string null, and the !! inside the
                // lambda then throws NullPointerException when that lambda runs.
                composeIn(composer) { SettingsWebScreen(string!!) }
                if (t_2.c()) {
                    t_2.d()
                }
                return z_2.a
            }

            1 -> {
                val composer = secondArg as r_2
                val changed = thirdArg as Int
                // The first argument to composer.O is the low bit of changed. The second is false
                // only when the 0x11 bits of changed equal exactly 16: changed 16 gives (0,
                // false), while changed 17 gives (1, true). When O returns false nothing is drawn
                // and composer.R is called.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda\$1623634749.<anonymous> (HomeScreen.kt:634)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_mail_outlined, 0, composer)
                    // The color-scheme read gets its own nested t_2.e and t_2.d pair, which closes
                    // before the outer pair at the end of the branch.
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ValasrColors
                    if (t_2.c()) {
                        t_2.d()
                    }
                    d2_2.a(
                        painter,
                        null,
                        null,
                        colors.iconTint(),
                        composer,
                        56,
                        4,
                    )
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return z_2.a
            }

            2 -> {
                // Unlike the neighbouring indexes, this branch has no composer.O check and ignores
                // thirdArg, so m5_2.b is called on every invocation.
                val snackbarData = firstArg as a5
                val composer = secondArg as r_2
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda\$-160500647.<anonymous> (HomeScreen.kt:550)")
                }
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-shapes> (Theme.kt:141)")
                }
                val shapes = composer.j(ObronixTheme.LocalShapes) as e4_2
                if (t_2.c()) {
                    t_2.d()
                }
                val shape = shapes.medium
                val modifier = d0.k.u(
                    y1.g_2.b(n_2.a, shape),
                    16.0f,
                    0.0f,
                    2,
                )
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ValasrColors
                if (t_2.c()) {
                    t_2.d()
                }
                val color = colors.snackbarBackground
                // The snackbar data is captured in a SnackbarContentLambda with index 0 and
                // wrapped by n1.f_2.d before it is passed as the content argument.
                m5_2.b(
                    modifier,
                    null,
                    null,
                    color,
                    0L,
                    0.0f,
                    n1.f_2.d(608573472, SnackbarContentLambda(snackbarData, 0), composer),
                    composer,
                    12582912,
                    110,
                )
                if (t_2.c()) {
                    t_2.d()
                }
                return z_2.a
            }

            3 -> {
                val hostState = firstArg as h5_2
                val composer = secondArg as r_2
                var changed = thirdArg as Int
                // The 6 bits of changed are filled in only when both are clear.
                // composer.f(hostState) sets 4 when it returns true and 2 otherwise, so changed 0
                // becomes 4 or 2.
                if (changed and 6 == 0) {
                    val flag = if (composer.f(hostState)) 4 else 2
                    changed = changed or flag
                }
                // Drawing is skipped only when the 0x13 bits of changed equal 18. Changed 4 masks
                // to 0 and draws, while changed 18 passes false to composer.O.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda\$-614846010.<anonymous> (HomeScreen.kt:549)")
                    }
                    // Only the 0xe bits of changed are forwarded, combined with 0x180; for changed
                    // 4 this gives 4 or 384 = 388.
                    val hostChanged = (changed and 0xe) or 0x180
                    w3.n_2.b(
                        hostState,
                        null,
                        ComposableSingletons.thirdLambda,
                        composer,
                        hostChanged,
                        2,
                    )
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return z_2.a
            }

            4 -> {
                val composer = secondArg as r_2
                val changed = thirdArg as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda\$965013585.<anonymous> (HomeScreen.kt:1198)")
                    }
                    // Index 4 and the default branch differ only in the string resource:
                    // label_mention_counter here and cancel below. Both use the typography's
                    // button style with s_2.Bold.
                    val stringResource = wk.a_2.J(R.string.label_mention_counter, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style: n0_2 = typography.button
                    i7_2.b(
                        stringResource,
                        null,
                        0L,
                        0L,
                        s_2.Bold,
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
                        65502,
                    )
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return z_2.a
            }

            else -> {
                // Reached for index 5 and every other value not matched above, including negative
                // ones.
                val composer = secondArg as r_2
                val changed = thirdArg as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda\$1529768235.<anonymous> (HomeScreen.kt:1595)")
                    }
                    val stringResource = wk.a_2.J(R.string.cancel, composer)
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val style: n0_2 = typography.button
                    i7_2.b(
                        stringResource,
                        null,
                        0L,
                        0L,
                        s_2.Bold,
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
                        65502,
                    )
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return z_2.a
            }
        }
    }
}
