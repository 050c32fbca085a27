/*
 * Renders an event screen as a composable function object whose behaviour is picked by kind. With
 * kind 0 it reads the app color scheme from the composition. It then builds an AppScaffold on that
 * background, passing as content a fresh instance of this class with kind 1 and the same
 * callbacks. Any other kind builds the body: a node holding the top bar and then a dialog. The top
 * bar's back button calls onBackClick and its actions come from EventTopBarActions. The dialog is
 * driven by viewModel.showDialog and calls onDismiss.
 */
package app.audio

import app.designsystem.AppScaffold
import app.res.materializeModifier
import app.res.resolveString
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import app.designsystem.component.ObronixTopAppBar as AppTopBar
import app.ui.painterFor
import ir.obronix.android.R
import f1.*

/**
 * Screen body: top bar, content and dismiss handling.
 */
class EventScreenContent(
    val onBackClick: (() -> Unit),
    val viewModel: EventScreenState,
    val onAction: (() -> Unit),
    val onNavigateUp: (() -> Unit),
    val onDismiss: (() -> Unit),
    val kind: Int,
) : (f1.r_2, Int) -> Unit {

    // Both branches gate all of their work on composer.O. When it returns false, the branch only
    // calls composer.R and emits nothing.
    override fun invoke(composer: f1.r_2, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.banners.event.EventScreen.<anonymous> (EventScreen.kt:208)")
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    // The scheme is looked up through LocalAppColors in the current composition,
                    // so a theme that provides a different scheme changes the scaffold background.
                    val colors = composer.j(LocalAppColors) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // The scaffold content is a new instance with kind 1, so viewModel and all
                    // four callbacks reach the body branch unchanged.
                    AppScaffold(
                        null,
                        null,
                        colors.background,
                        0L,
                        null,
                        4,
                        n1.f_2.d(
                            -307068810,
                            EventScreenContent(onBackClick, viewModel, onAction, onNavigateUp, onDismiss, 1),
                            composer
                        ),
                        composer,
                        1769472,
                        27
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            else -> {
                // Every kind other than 0 lands here, so kind 1 is only the value the kind 0
                // branch happens to pass.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.banners.event.EventScreen.<anonymous>.<anonymous> (EventScreen.kt:212)")
                    }
                    val modifier = androidx.compose.foundation.layout.b_2.q(
                        androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f), 3
                    )
                    // Column node: measure policy, locals, key hash and modifier.
                    val measurePolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                    val keyHash = f1.z_2.t(composer)
                    // Folds the 64-bit key into an Int by xoring the high half into the low half.
                    // For example, keyHash 0x0000000100000002 gives 0x1 xor 0x2 = 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = materializeModifier(composer, modifier)
                    val factory = u2.l_2.b
                    composer.b0()
                    // Exactly one of k(factory) or l0 runs, chosen by composer.S, before the D
                    // writes below.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, locals, u2.l_2.e)
                    val setHash = u2.l_2.g
                    // The hash is written only when S is true or the value from L() differs from
                    // it, so an unchanged hash is not rewritten.
                    if (composer.S || composer.L() != hash) {
                        kotlin.jvm.internal.k.z(hash, composer, hash, setHash)
                    }
                    f1.z_2.D(composer, materialized, u2.l_2.d)
                    val title = resolveString(R.string.label_emam_reza_event, composer)
                    val backIcon = painterFor(R.drawable.ic_back_navigation, 0, composer)
                    val backDescription = resolveString(R.string.navigate_up, composer)
                    // state is the same object as viewModel. It is passed to the top bar actions,
                    // and its showDialog drives the dialog below.
                    val state = viewModel
                    val actions = n1.f_2.d(
                        -454919462,
                        EventTopBarActions(state, onAction, onNavigateUp, 1),
                        composer
                    )
                    // onBackClick goes straight to the top bar, while onAction and onNavigateUp
                    // reach it only through EventTopBarActions.
                    AppTopBar(title, 5, null, backIcon, backDescription, 0f, onBackClick, actions, composer, 12783616, 4)
                    // The dialog's visibility comes from showDialog read at this composition, and
                    // its content wraps onDismiss in EventDialogContent with kind 0.
                    u.d0_2.e(
                        state.showDialog,
                        null,
                        null,
                        null,
                        null,
                        n1.f_2.d(1921411524, EventDialogContent(0, onDismiss), composer),
                        composer,
                        1572870,
                        30
                    )
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
        }
    }
}
