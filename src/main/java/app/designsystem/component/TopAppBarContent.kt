/*
 * Builds a top app bar from one class used in two modes, chosen by `kind`. Kind 0 provides
 * `LocalContentAlpha` as `ContentAlpha.high` and hands a kind-1 copy of the same fields, wrapped
 * by `n1.f_2.d`, to `z_2.a` as content. Kind 1 emits a column. The column holds a full-width,
 * 64-high row padded by `AppBarDefaults.ContentPadding`, followed by a `wj.g_2.a` call with the
 * theme's divider color. That row holds, in order, the navigation button, the title weighted to
 * fill the free width, and a nested row for the optional actions.
 */
package app.designsystem.component

import common.NoArgLambda
import d0.a0_2
import d0.e2_2
import d0.i2_2
import f1.t_2
import f1.z_2
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import app.adhan2.ScreenContentLambda3
import y0.b2_2
import y0.i7_2
import f1.*
import app.fonts.title

/**
 * Top app bar content: kind 0 provides a composition local around kind 1, which lays out
 * the navigation button, the title, the actions and a divider below them.
 */
class TopAppBarContent(
    @JvmField val onNavigationClick: uk.a_2<*>?,
    @JvmField val navIcon: g2.a_2?,
    @JvmField val title: String,
    @JvmField val titleSize: Int,
    @JvmField val navDescription: String?,
    @JvmField val actions: uk.f_2<*, *, *, *>?,
    @JvmField val kind: Int
) : uk.e_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = p1 as f1.r_2
                val i = p2 as Int
                // Both kinds emit only when `composer.O` returns true; otherwise `composer.R`
                // runs.
                if (composer.O(i and 1, (i and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e(
                            "ir.obronix.android.core.designsystem.component.ObronixTopAppBar.<anonymous> (TopAppbar.kt:51)"
                        )
                    }
                    // The copy is built with kind 1. Passing 0 instead would make the content
                    // provide the local again rather than lay out the bar.
                    z_2.a(
                        androidx.compose.material.LocalContentAlpha provides composeValue(composer) { androidx.compose.material.ContentAlpha.high },
                        n1.f_2.d(
                            -1894344489,
                            TopAppBarContent(onNavigationClick, navIcon, title, titleSize, navDescription, actions, 1),
                            composer
                        ),
                        composer,
                        56
                    )
                    if (t_2.c()) t_2.d()
                } else {
                    composer.R()
                }
                fk.z_2.a
            }

            else -> {
                val composer = p1 as f1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e(
                            "ir.obronix.android.core.designsystem.component.ObronixTopAppBar.<anonymous>.<anonymous> (TopAppbar.kt:52)"
                        )
                    }
                    // Column
                    val columnPolicy = a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                    val columnKey = z_2.t(composer)
                    // Folds the 64-bit key into an Int, the same way as the row hashes below: key
                    // 0x100000002 gives 3.
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val modifier = u1.n_2.a
                    val columnModifier = wk.a_2.A(composer, modifier)
                    val nodeFactory = u2.l_2.b
                    // `composer.k(nodeFactory)` runs when `composer.S` is true, and `composer.l0`
                    // otherwise. The same pattern opens the bar and actions rows. Each of these
                    // three `b0` calls is matched later by one `composer.p(true)`.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    // These setter objects are read once and reused for the bar row and the
                    // actions row.
                    val setMeasurePolicy = u2.l_2.f
                    z_2.D(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = u2.l_2.e
                    z_2.D(composer, columnLocals, setLocals)
                    val setHash = u2.l_2.g
                    // The hash is written when `composer.S` is true or when the stored value
                    // differs from `columnHash`.
                    if (composer.S || composer.L() != columnHash) {
                        kotlin.jvm.internal.k.z(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = u2.l_2.d
                    z_2.D(composer, columnModifier, setModifier)

                    // Bar row
                    val barModifier = androidx.compose.foundation.layout.b_2.d(
                        d0.k.r(androidx.compose.foundation.layout.b_2.c(modifier, 1.0f), androidx.compose.material.AppBarDefaults.ContentPadding),
                        64f
                    )
                    val horizontal = d0.i_2.a
                    val barPolicy = e2_2.a(horizontal, u1.d_2.k, composer, 54)
                    val barKey = z_2.t(composer)
                    val barHash = (barKey xor (barKey ushr 32)).toInt()
                    val barLocals = composer.l()
                    val barNodeModifier = wk.a_2.A(composer, barModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    z_2.D(composer, barPolicy, setMeasurePolicy)
                    z_2.D(composer, barLocals, setLocals)
                    if (composer.S || composer.L() != barHash) {
                        kotlin.jvm.internal.k.z(barHash, composer, barHash, setHash)
                    }
                    z_2.D(composer, barNodeModifier, setModifier)

                    // Navigation button, with a remembered fallback click when none is given
                    var navigationClick = onNavigationClick
                    // With no click handler given, one `NoArgLambda(14)` is stored via
                    // `composer.i0` the first time the slot holds `f1.m_2.a`. Later passes read it
                    // back, so the same instance is passed each time.
                    if (navigationClick == null) {
                        composer.X(207645135)
                        var remembered = composer.L()
                        if (remembered === f1.m_2.a) {
                            remembered = NoArgLambda(14)
                            composer.i0(remembered)
                        }
                        navigationClick = remembered as uk.a_2<*>
                    } else {
                        composer.X(976528904)
                    }
                    // Runs after either branch above, each of which passed its own key to
                    // `composer.X`.
                    composer.p(false)
                    val icon = navIcon
                    // `hasIcon` becomes the third argument of `b2_2.a`, so it is false whenever
                    // `navIcon` is null. `ScreenContentLambda3` receives the icon and
                    // `navDescription` either way.
                    val hasIcon = icon != null
                    b2_2.a(
                        navigationClick,
                        null,
                        hasIcon,
                        n1.f_2.d(-893290419, ScreenContentLambda3(23, icon, navDescription), composer),
                        composer,
                        24576,
                        10
                    )

                    // Title
                    val rowScope = i2_2.a
                    // `weight(1f)` gives the title all the row width left over after the button
                    // and the actions row, which pushes the actions to the end.
                    val titleModifier = with(rowScope) { modifier.weight(1.0f) }
                    val titleStyle = AppTheme.typography(composer).title
                    val titleWeight = j3.s_2.Bold
                    val titleColor = AppTheme.colors(composer).textPrimary()
                    // `titleSize` is not used as a size here; it only reaches `i7_2.b` through
                    // `q3.k`.
                    val titleAlign = q3.k(titleSize)
                    i7_2.b(
                        title, titleModifier, titleColor, 0L, titleWeight, null, 0L, null, titleAlign, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 64984
                    )

                    // Actions row
                    val actionsModifier = androidx.compose.foundation.layout.b_2.n(modifier, 48f, 0.0f, 0.0f, 0.0f, 14)
                    // The actions row uses `b_2.n` on the plain modifier with 48f as its first
                    // value. It shares the bar's horizontal arrangement but passes `u1.d_2.j`
                    // where the bar passes `u1.d_2.k`.
                    val actionsPolicy = e2_2.a(horizontal, u1.d_2.j, composer, 0)
                    val actionsKey = z_2.t(composer)
                    val actionsHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                    val actionsLocals = composer.l()
                    val actionsNodeModifier = wk.a_2.A(composer, actionsModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    z_2.D(composer, actionsPolicy, setMeasurePolicy)
                    z_2.D(composer, actionsLocals, setLocals)
                    if (composer.S || composer.L() != actionsHash) {
                        kotlin.jvm.internal.k.z(actionsHash, composer, actionsHash, setHash)
                    }
                    z_2.D(composer, actionsNodeModifier, setModifier)
                    val actionsContent = actions
                    // `actions` is optional. When it is null, nothing is invoked, but the actions
                    // row is still emitted with no children.
                    if (actionsContent != null) {
                        composer.X(1936068926)
                        actionsContent.invokeComposable(rowScope, composer, 6)
                    } else {
                        composer.X(-115062227)
                    }
                    // Closes after the `composer.X` branch. The three `p(true)` calls then end the
                    // actions row, the bar row and finally the column. The divider call sits
                    // between the last two, so it is a child of the column emitted after the bar.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                    wj.g_2.a(null, AppTheme.colors(composer).divider(), 2f, 0.0f, composer, 384, 9)
                    composer.p(true)
                    if (t_2.c()) t_2.d()
                } else {
                    composer.R()
                }
                fk.z_2.a
            }
        }
}
