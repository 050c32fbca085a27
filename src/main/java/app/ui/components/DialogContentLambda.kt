/*
 * Acts as one two-argument function object that, depending on kind, draws a dialog with a title, a
 * message and two buttons, or forwards to SearchComponent, or forwards to
 * ShortcutBottomSheetKt.tabs. Each secondary constructor fixes kind and packs its own arguments
 * into the four generic fields, so confirmAction, titleRes, messageRes and dismissAction hold
 * different things per kind, and invoke casts them back by the same layout. In every kind invoke
 * expects p1 to be an f1.r_2 composer and p2 an Int, and returns Unit.
 */
package app.ui.components

import app.quran.range.ShortcutBottomSheetKt
import app.designsystem.component.ButtonComponents
import app.ui.search.SearchComponent
import d0.e2_2
import d0.n1_2
import y0.i7_2
import f1.*

@Suppress("UNCHECKED_CAST")
class DialogContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val confirmAction: Any?,
    @JvmField val titleRes: Int,
    @JvmField val messageRes: Int,
    @JvmField val dismissAction: Any?,
) : (Any?, Any?) -> Any? {
    // Kind 0: titleRes and messageRes are string resource ids that invoke reads with wk.a_2.J, and
    // the two lambdas become the confirm and dismiss button actions.
    constructor(
        titleRes: Int,
        confirmAction: () -> Any?,
        dismissAction: () -> Any?,
        messageRes: Int,
    ) : this(0, confirmAction, titleRes, messageRes, dismissAction)

    // Kind 2: tabs goes into confirmAction, selectedTab into titleRes, changed into messageRes and
    // onTabSelected into dismissAction, so here the field names do not describe what they hold.
    constructor(
        tabs: List<*>,
        selectedTab: Int,
        onTabSelected: (Any?) -> Any?,
        changed: Int,
    ) : this(2, tabs, selectedTab, changed, onTabSelected)

    // Kind 1: onSearchChange is stored in confirmAction, changed in titleRes, defaults in
    // messageRes and modifier in dismissAction; invoke reads them back in that layout.
    constructor(
        modifier: u1.q_2,
        onSearchChange: () -> Any?,
        changed: Int,
        defaults: Int,
    ) : this(1, onSearchChange, changed, defaults, modifier)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Any kind other than 0 or 1 takes the tabs branch, so the private constructor must not
        // pair another kind with values of the wrong shape, or a cast below throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val confirm = confirmAction as () -> Any?
                val dismiss = dismissAction as () -> Any?
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                // The low bit of changed, and whether its two low bits differ from 2, pick the
                // branch: changed = 2 passes (0, false) and changed = 3 passes (1, true); when
                // composer.O returns false only composer.R runs and nothing is drawn.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.ui.component.PermissionReasonDialog.<anonymous> (SettingsDialogs.kt:150)")
                    }
                    // Column holding the title, the message and a row of two buttons
                    val backgroundColor = rb.a_2.v(composer).c()
                    // The same 20f value sizes the shape built by l0.f_2.b and the inner padding
                    // applied by d0.k.s, on top of the background colour from
                    // rb.a_2.v(composer).c().
                    val padding = 20f
                    val shape = l0.f_2.b(padding)
                    val modifierCompanion = u1.n_2.a
                    val columnModifier = d0.k.s(x.n_2.d(modifierCompanion, backgroundColor, shape), padding)
                    val horizontalAlignment = u1.d_2.n
                    val columnMeasurePolicy = d0.a0_2.a(d0.i_2.c, horizontalAlignment, composer, 48)
                    val hash = f1.z_2.t(composer)
                    // Folds the 64-bit value into an Int by xoring its high half into its low
                    // half: 0x1_00000002 becomes 0x1_00000003, which truncates to 3.
                    val compositeKeyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = wk.a_2.A(composer, columnModifier)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    // composer.S chooses composer.k with the node factory over composer.l0; the
                    // button row below repeats this whole sequence, from composer.b0 through the
                    // modifier, in the same order.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = u2.l_2.f
                    f1.z_2.D(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = u2.l_2.e
                    f1.z_2.D(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = u2.l_2.g
                    // The key hash is written only when composer.S is set or the value from
                    // composer.L() differs from it, so an unchanged hash skips the call.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = u2.l_2.d
                    f1.z_2.D(composer, materializedModifier, setModifier)
                    // Title and message both take their colour from rb.a_2.v(composer).i(); the
                    // title differs by its Bold weight and by using style field b instead of l.
                    val title = wk.a_2.J(titleRes, composer)
                    val titleStyle = rb.a_2.I(composer).b
                    val titleWeight = j3.s_2.Bold
                    i7_2.b(
                        title, null, rb.a_2.v(composer).i(), 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65498,
                    )
                    val fullWidth = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    val spacing = 16f
                    // The modifier starts at full width (fraction 1.0f) and puts the 16f spacing
                    // in the second of the four offset slots, with 13 as the last argument.
                    val messageModifier = d0.k.w(fullWidth, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val messageStyle = rb.a_2.I(composer).l
                    val messageColor = rb.a_2.v(composer).i()
                    i7_2.b(
                        wk.a_2.J(messageRes, composer), messageModifier, messageColor, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528,
                    )
                    // The button row reuses horizontalAlignment through d0.x0_2 and the same 16f
                    // spacing slot, and is laid out with d0.i_2.a and u1.d_2.j.
                    val rowModifier = d0.k.w(d0.x0_2(horizontalAlignment), 0.0f, spacing, 0.0f, 0.0f, 13)
                    val rowMeasurePolicy = e2_2.a(d0.i_2.a, u1.d_2.j, composer, 0)
                    val rowHash = f1.z_2.t(composer)
                    val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocalMap = composer.l()
                    val rowMaterializedModifier = wk.a_2.A(composer, rowModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, rowMeasurePolicy, setMeasurePolicy)
                    f1.z_2.D(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.L() != rowKeyHash) {
                        kotlin.jvm.internal.k.z(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    f1.z_2.D(composer, rowMaterializedModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Both buttons pass the same 1.0f value with true to n1_2 and the same 4f
                    // padding, so neither button gets more room than the other.
                    val confirmWeight = n1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val buttonPadding = 4f
                    // Confirm passes the colour rb.a_2.v(composer).e() with mask 220, while
                    // dismiss passes 0L with mask 252, so only the confirm button is given an
                    // explicit colour.
                    ButtonComponents.ActionButton(
                        confirm, d0.k.s(confirmWeight, buttonPadding), false, null, null, rb.a_2.v(composer).e(), 0L,
                        null, UiComponents.confirmLabel, composer, 100663296, 220,
                    )
                    if (!(1.0f > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero")
                    }
                    ButtonComponents.ActionButton(
                        dismiss,
                        d0.k.s(n1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), buttonPadding),
                        false, null, null, 0L, 0L, null, UiComponents.dismissLabel, composer, 100663296, 252,
                    )
                    if (kotlin.jvm.internal.k.D(composer, true, true)) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                // In kind 1 the modifier lives in dismissAction and the search callback in
                // confirmAction.
                val modifier = dismissAction as u1.q_2
                val onSearchChange = confirmAction as () -> Any?
                val composer = p1 as f1.r_2
                p2 as Int
                // titleRes carries the caller's changed value with its low bit forced on before
                // f1.z_2.G, so 6 becomes 7; messageRes carries defaults unchanged as changed1.
                // This branch then falls through to the shared return Unit.
                SearchComponent(
                    modifier = modifier,
                    onSearchChange = onSearchChange,
                    composer = composer,
                    changed = f1.z_2.G(titleRes or 1),
                    changed1 = messageRes,
                )
            }
            else -> {
                val tabs = confirmAction as List<*>
                val onTabSelected = dismissAction as (Any?) -> Any?
                val composer = p1 as f1.r_2
                p2 as Int
                // Here messageRes carries changed, with its low bit set the same way (4 becomes
                // 5), and titleRes carries the selected tab index.
                val changed = f1.z_2.G(messageRes or 1)
                ShortcutBottomSheetKt.tabs(
                    tabs = tabs,
                    selectedTab = titleRes,
                    onTabSelected = onTabSelected,
                    composer = composer,
                    changed = changed,
                )
            }
        }
        return Unit
    }
}
