/*
 * Implements a two-argument function object whose kind field picks one of six composable bodies,
 * so one class can serve many call sites that pass a composer and a changed value. The kind,
 * content and wideMode values are fixed at construction. invoke casts content to the type its kind
 * expects and casts the first argument to f1.r_2. Kinds 0, 1 and 4, and every kind not matched
 * earlier, hand off to TextComposables, ActionComponents or WidgetComposables, while kinds 2 and 3
 * build a node inline: a text label, or a row of icons. Every kind returns Unit.
 */
package app.compose.lambdas

import components.ActionComponents
import ir.obronix.android.R
import model.ItemModel
import settings.SettingItem
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal
import widgets.ItemState
import widgets.WidgetComposables
import f1.*

class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val wideMode: Boolean
) : (Any?, Any?) -> Any? {
    // Takes the same values in another order and drops index, so instances that differ only in
    // index behave alike. The parameter types (Any?, Boolean, Int, Int) keep this overload apart
    // from the others.
    constructor(content: Any?, wideMode: Boolean, index: Int, kind: Int) : this(kind, content, wideMode)

    // Same as the constructor above with content and wideMode swapped; index is again ignored.
    constructor(wideMode: Boolean, content: Any?, index: Int, kind: Int) : this(kind, content, wideMode)

    // Content must match kind, or the cast throws ClassCastException: kind 0 needs an x0.p0_2, 1 a
    // () -> Unit, 2 a String, 3 a SettingItem and 4 an ItemModel, while every other kind, negative
    // ones included, needs an ItemState.
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val target = content as x0.p0_2
                val composer = composerArg as f1.r_2
                // The changed argument is not read here; G(1) is passed instead, as in kinds 1 and
                // 4, while the last branch passes G(7).
                val changedFlags = f1.z_2.G(1)
                TextComposables.renderContent(target, wideMode, composer, changedFlags)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action = content as () -> Unit
                val composer = composerArg as f1.r_2
                val changedFlags = f1.z_2.G(1)
                ActionComponents.ActionButton(wideMode, action, composer, changedFlags)
            }
            2 -> {
                val label = content as String
                val composer = composerArg as f1.r_2
                // Kinds 2 and 3 do read changed, so for them it must be an Int.
                val changedFlags = changed as Int
                // The second argument is false only when the low two bits of changed equal 2:
                // changed = 2 gives false, while 0, 1 or 3 give true. When O returns false, the
                // else branch at the bottom calls R and nothing is built.
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("com.example.app.feature.book.chapters.components.SearchFilterChip.<anonymous> (SearchFilterChips.kt:74)")
                    }
                    val padding = 8f
                    val modifier = androidx.compose.foundation.layout.b_2.b(d0.k.u(u1.n_2.a, padding, 0.0f, 2), 1.0f)
                    val measurePolicy = d0.r_2.d(u1.d_2.e, false)
                    val keyHash = f1.z_2.t(composer)
                    // Folds the 64-bit key into 32 bits by xoring its high half into its low half.
                    // For example, keyHash 0x1_0000_0002 becomes 0x1_0000_0003, which toInt
                    // truncates to 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = wk.a_2.A(composer, modifier)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, localMap, u2.l_2.e)
                    val setKeyHash = u2.l_2.g
                    // The key hash is written only when S is true or the value L() returns differs
                    // from compositeKeyHash, so an unchanged hash is not set again.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    f1.z_2.D(composer, materializedModifier, u2.l_2.d)
                    val textStyle = rb.a_2.I(composer).k
                    val textColor: Long
                    // Each branch calls X with its own key and then p(false), so the call sequence
                    // has the same shape whichever way wideMode goes. Only the color accessor
                    // differs: n() in wide mode and i() otherwise.
                    if (wideMode) {
                        composer.X(1579314034)
                        textColor = rb.a_2.v(composer).n()
                        composer.p(false)
                    } else {
                        composer.X(1579388341)
                        textColor = rb.a_2.v(composer).i()
                        composer.p(false)
                    }
                    // Draws the label with textColor and textStyle; every other argument is a
                    // fixed value.
                    c1.f2_2.a(
                        label, null, textColor, 0L, null, null, 0L, q3.k(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0,
                        130042
                    )
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            3 -> {
                val item = content as SettingItem
                val composer = composerArg as f1.r_2
                val changedFlags = changed as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("com.example.app.feature.settings.adhan.root.AdhanRootSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdhanRootSettingScreen.kt:225)")
                    }
                    // Kind 3 lays out an optional error icon followed by an arrow icon, each with
                    // a modifier built from baseModifier and 20f.
                    val measurePolicy = d0.e2_2.a(d0.i_2.g(2), u1.d_2.j, composer, 6)
                    val keyHash = f1.z_2.t(composer)
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val baseModifier = u1.n_2.a
                    val materializedModifier = wk.a_2.A(composer, baseModifier)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, localMap, u2.l_2.e)
                    val setKeyHash = u2.l_2.g
                    if (composer.S || composer.L() != compositeKeyHash) {
                        kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    f1.z_2.D(composer, materializedModifier, u2.l_2.d)
                    // The error icon is shown only when the item reports an error.
                    if (!wideMode && item.hasError) {
                        // The condition also requires wideMode to be false, so in wide mode the
                        // error icon is never drawn, even when hasError is true.
                        composer.X(1269423751)
                        val iconModifier = androidx.compose.foundation.layout.b_2.k(baseModifier, 20f)
                        val painter = rb.a_2.U(R.drawable.ic_error_info, 0, composer)
                        if (f1.t_2.c()) {
                            f1.t_2.e("com.example.app.core.designsystem.theme.AppTheme.<get-colors> (Theme.kt:131)")
                        }
                        // The error tint comes from the AppColors value supplied through
                        // ColorSchemeLocal.LocalColorScheme; a value of any other type makes the
                        // cast throw.
                        val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        y0.d2_2.a(painter, null, iconModifier, colors.errorColor(), composer, 432, 0)
                    } else {
                        // This branch calls X with a different key and draws nothing; both
                        // branches then reach the same p(false).
                        composer.X(1260077220)
                    }
                    composer.p(false)
                    val arrowModifier = androidx.compose.foundation.layout.b_2.k(baseModifier, 20f)
                    // The arrow icon is drawn on every call that passes the O check, whatever
                    // wideMode or hasError hold.
                    y0.d2_2.a(rb.a_2.U(R.drawable.ic_arrows_left, 0, composer), null, arrowModifier, 0L, composer, 432, 8)
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            4 -> {
                val model = content as ItemModel
                val composer = composerArg as f1.r_2
                val changedFlags = f1.z_2.G(1)
                WidgetComposables.ItemRow(wideMode, model, composer, changedFlags)
            }
            else -> {
                val state = content as ItemState
                val composer = composerArg as f1.r_2
                val changedFlags = f1.z_2.G(7)
                WidgetComposables.ItemCard(state, wideMode, composer, changedFlags)
            }
        }
        return Unit
    }
}
