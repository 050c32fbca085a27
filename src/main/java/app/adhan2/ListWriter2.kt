package app.adhan2

import app.designsystem.component.AppButton
import d0.e2_2
import d0.g2_2
import dialogs.DialogModel
import dialogs.DialogScreens
import editor.EditorScreens
import editor.EditorState
import images.RemoteImages
import ir.obronix.android.R
import model.ChoiceItem
import model.HomeMessage
import navigation.Destination
import options.OptionCallbacks
import options.OptionList
import options.OptionValue
import optionscreens.OptionScreens
import picker.PickerItem
import pickers.PickerScreens
import pickers.PickerViewModel
import routes.RouteModel
import selection.SelectionSheet
import state.ScreenState
import themelist.ThemeListContent
import themes.ThemeDetailState
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import y0.b4_2
import y0.f2_2
import y0.i7_2
import y0.l2_2
import f1.*

/**
 * Several composable lambdas sharing one class; [kind] selects which body [invoke] runs
 * with the captured values.
 */
class ListWriter2 : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Function<*>, fourth: Any?, fifth: f1.a1_2<*>, kind: Int) {
        // Every constructor sets kind, and invoke trusts it to know how each field should be cast;
        // a wrong kind fails with a ClassCastException.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val message = first as HomeMessage
                val onDismiss = second as Function1<*, *>
                val onButtonClick = third as Function1<*, *>
                val onMessagesClick = fourth as Function1<*, *>
                val hideForeverState = fifth as f1.a1_2<*>
                val composer = composerArg as f1.r_2
                val changedFlags = changed as Int
                // Bit 0 of the changed flags forces composition; when bits 0 and 1 equal 2, every
                // parameter is known unchanged, so the body may be skipped.
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.MessageDialog.<anonymous> (MessageDialog.kt:50)")
                    }
                    val modifier = u1.n_2.a
                    val fullWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                    val spacing = 16f
                    val clipped = y1.g_2.b(fullWidth, l0.f_2.b(spacing))
                    val backgroundColor = AppTheme.colors(composer).background()
                    val rectangleShape = b2.q_2.b
                    val columnModifier = d0.k.s(x.n_2.d(clipped, backgroundColor, rectangleShape), spacing)
                    val horizontalAlignment = u1.d_2.n
                    val columnPolicy = d0.a0_2.a(d0.i_2.c, horizontalAlignment, composer, 48)
                    val compoundKey = f1.z_2.t(composer)
                    // Folds the 64-bit compound key into an Int by XOR-ing its high half into its
                    // low half, so both halves affect the hash stored on the node.
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = wk.a_2.A(composer, columnModifier)
                    val nodeFactory = u2.l_2.b
                    // Node emission order matters: start the node, create it or reuse it, then
                    // apply the measure policy, locals, key hash and modifier.
                    composer.b0()
                    // When inserting, a new layout node is created from the factory; otherwise the
                    // existing node is reused.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = u2.l_2.f
                    f1.z_2.D(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = u2.l_2.e
                    f1.z_2.D(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = u2.l_2.g
                    // The key hash is written only when inserting or when the remembered value
                    // differs, which skips redundant updates on recomposition.
                    if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), keyHash)) {
                        kotlin.jvm.internal.k.z(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = u2.l_2.d
                    f1.z_2.D(composer, materialized, setModifier)
                    val imageUrl = message.imageUrl
                    // Both branches open a group under a distinct key, so the presence or absence
                    // of an image does not shift the slots of the content that follows.
                    if (imageUrl == null) {
                        composer.X(1742319620)
                        composer.p(false)
                    } else {
                        composer.X(1742319621)
                        // The image fills the width at 180 units tall with corners clipped at 8,
                        // on the surface-variant background.
                        RemoteImages.Image(imageUrl,
                                x.n_2.d(y1.g_2.b(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.c(modifier,
                                1.0f), 180f), l0.f_2.b(8f)), AppTheme.colors(composer).surfaceVariant(), rectangleShape), null, s2.j_2.a, null, composer, 1572912,
                                4024)
                        composer.p(false)
                    }
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
                    val title = message.title
                    val titleStyle = AppTheme.typography(composer).titleStyle
                    val fontWeight = j3.s_2.Bold
                    val titleColor = AppTheme.colors(composer).textPrimary()
                    i7_2.b(title, d0.k.u(modifier, spacing, 0.0f, 2), titleColor, 0L, fontWeight, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0,
                            null, titleStyle, composer, 196656, 0, 64984)
                    val smallSpacing = 8f
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, smallSpacing))
                    val body = message.body
                    val bodyStyle = AppTheme.typography(composer).bodyStyle
                    val bodyColor = AppTheme.colors(composer).textSecondary()
                    i7_2.b(body, d0.k.u(modifier, spacing, 0.0f, 2), bodyColor, 0L, null, null, 0L, null, q3.k(5), 0L, 2, false, 2,
                            0, null, bodyStyle, composer, 48, 3120, 54776)
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
                    val buttonModifier = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                    // The click lambda is rebuilt only when one of the captured callbacks changed,
                    // or on first composition when the slot still holds the empty marker.
                    val buttonChanged = composer.f(onDismiss) or composer.f(onButtonClick)
                    var onClick = composer.L()
                    val empty = f1.m_2.a
                    if (buttonChanged || onClick === empty) {
                        // The final argument selects which action the shared lambda class runs: 0
                        // for the main button, 1 for the messages-list link.
                        onClick = MessageDialogAction(onDismiss, onButtonClick, hideForeverState, 0)
                        composer.i0(onClick)
                    }
                    AppButton(onClick as Function0<*>, buttonModifier, false, null, null, 0L, 0L, null,
                            n1.f_2.d(1650446452, MessageButtonContent(0, message), composer), composer, 100663344, 252)
                    val mediumSpacing = 12f
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, mediumSpacing))
                    val messagesListText = wk.a_2.J(R.string.messages_list, composer)
                    val labelStyle = AppTheme.typography(composer).labelStyle
                    // Same caching rule as the button handler, keyed on the dismiss and messages
                    // callbacks instead.
                    val listChanged = composer.f(onDismiss) or composer.f(onMessagesClick)
                    var onListClick = composer.L()
                    if (listChanged || onListClick === empty) {
                        onListClick = MessageDialogAction(onDismiss, onMessagesClick, hideForeverState, 1)
                        composer.i0(onListClick)
                    }
                    i7_2.b(messagesListText, androidx.compose.foundation.c_2.a(modifier, null, null, false, null, onListClick as Function0<*>, 28), 0L,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65532)
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, mediumSpacing))
                    val verticalAlignment = u1.d_2.k
                    val intrinsicSize = d0.h1_2.Min
                    val rowModifier = d0.c_2.m()
                    // The row centres its children vertically; the checkbox and its label sit side
                    // by side.
                    val rowPolicy: g2_2 = e2_2.a(d0.i_2.a, verticalAlignment, composer, 48)
                    val rowCompoundKey = f1.z_2.t(composer)
                    val rowKeyHash = (rowCompoundKey xor (rowCompoundKey ushr 32)).toInt()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = wk.a_2.A(composer, rowModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
                    f1.z_2.D(composer, rowLocalMap, setLocalMap)
                    if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), rowKeyHash)) {
                        kotlin.jvm.internal.k.z(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    f1.z_2.D(composer, rowMaterialized, setModifier)
                    // The checkbox content is provided with a local set to false, and that local
                    // covers only this subtree.
                    f1.z_2.a(f2_2.a.a(false), n1.f_2.d(377815434, MessageCheckboxContent(hideForeverState, 0), composer), composer, 56)
                    val doNotShowText = wk.a_2.J(R.string.do_not_show_forever, composer)
                    val doNotShowStyle = AppTheme.typography(composer).labelStyle
                    val doNotShowColor = AppTheme.colors(composer).textPrimary()
                    i7_2.b(doNotShowText, d0.k.s(modifier, smallSpacing), doNotShowColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, doNotShowStyle, composer,
                            48, 0, 65528)
                    // Closes the column and row node groups and ends the trace section when
                    // tracing is active.
                    if (kotlin.jvm.internal.k.D(composer, true, true)) {
                        f1.t_2.d()
                    }
                } else {
                    // Reached only when the body is skipped; nothing is emitted, so the previous
                    // output stays.
                    ir.obronix.android.R()
                }
            }
            1 -> {
                val selected = first as PickerItem
                val initial = third as PickerItem
                val onSelect = second as Function1<*, *>
                val itemContent = fourth as Function2<*, *, *>
                val content = fifth as n1.e_2
                val composer = composerArg as f1.r_2
                // Cases 1 and 3 to 9 pass a fixed changed mask rather than the caller's flags, so
                // the target screen recomputes its own skipping.
                SelectionSheet.Content(selected, initial, onSelect, itemContent, content, composer, f1.z_2.G(24577))
            }
            2 -> {
                val onBack = first as Function0<*>
                val state = second as ThemeDetailState
                val onApply = third as Function0<*>
                val themes = fourth as List<*>
                // The selection state passes through unchanged to the theme list, which both reads
                // and updates it.
                val selectionState = fifth as f1.g1_2
                val composer = composerArg as f1.r_2
                val changedFlags = changed as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.detail.ThemeDetailScreen.<anonymous> (ThemeDetailScreen.kt:113)")
                    }
                    val containerColor = androidx.compose.ui.graphics.Color.Unspecified
                    // The top bar, its actions and the list body are each wrapped in their own
                    // composable lambda with a fixed key, so they recompose independently.
                    b4_2.a(null, null, n1.f_2.d(-1873139221, ComposableActionLambda(14, onBack), composer),
                            n1.f_2.d(-972071286, ComposablePairLambda(18, state, onApply), composer), null, null, 0, false, null, 0.0f, 0L,
                            0L, 0L, containerColor, 0L, n1.f_2.d(545269138, ThemeListContent(state, themes, selectionState, 6), composer), composer, 3456,
                            12779520, 98291)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    ir.obronix.android.R()
                }
            }
            3 -> {
                // Case 3 stores the screen state in third and the callback in second, which
                // matches the dedicated constructor below; the field order here must stay in step
                // with it.
                val destination = first as Destination
                val screenState = third as ScreenState
                val optionValue = fourth as OptionValue
                val callbacks = fifth as OptionCallbacks
                val onChange = second as Function1<*, *>
                val composer = composerArg as f1.r_2
                OptionScreens.OptionsScreen(destination, screenState, optionValue, callbacks, onChange, composer, f1.z_2.G(1))
            }
            4 -> {
                val onBack = first as Function0<*>
                val screenState = second as ScreenState
                val optionValue = third as OptionValue
                val callbacks = fourth as OptionCallbacks
                val route = fifth as RouteModel
                val composer = composerArg as f1.r_2
                OptionScreens.OptionsContent(onBack, screenState, optionValue, callbacks, route, composer, f1.z_2.G(1))
            }
            5 -> {
                val onBack = first as Function0<*>
                val onChange = second as Function1<*, *>
                val onSubmit = third as Function1<*, *>
                val modifier = fourth as u1.q_2
                val editorState = fifth as EditorState
                val composer = composerArg as f1.r_2
                EditorScreens.Editor(onBack, onChange, onSubmit, modifier, editorState, composer, f1.z_2.G(1))
            }
            6 -> {
                val modifier = first as u1.q_2
                val selected = third as ChoiceItem
                val onSelect = second as Function1<*, *>
                val onDismiss = fourth as Function0<*>
                // The choices arrive as an array, and the picker receives them unchanged.
                val choices = fifth as Array<ChoiceItem>
                val composer = composerArg as f1.r_2
                PickerScreens.ChoicePicker(modifier, selected, onSelect, onDismiss, choices, composer, f1.z_2.G(1))
            }
            7 -> {
                val onBack = first as Function0<*>
                val optionList = second as OptionList
                val currentValue = third as OptionValue
                val defaultValue = fourth as OptionValue
                val viewModel = fifth as PickerViewModel
                val composer = composerArg as f1.r_2
                PickerScreens.OptionPicker(onBack, optionList, currentValue, defaultValue, viewModel, composer, f1.z_2.G(1))
            }
            8 -> {
                val onConfirm = first as Function0<*>
                val onDismiss = third as Function0<*>
                val onChange = second as Function1<*, *>
                val content = fourth as Function2<*, *, *>
                val dialogModel = fifth as DialogModel
                val composer = composerArg as f1.r_2
                DialogScreens.ActionDialog(onConfirm, onDismiss, onChange, content, dialogModel, composer, f1.z_2.G(1))
            }
            else -> {
                // Any kind not matched above, including 9 set by the dedicated constructor, is
                // treated as the expandable transition layout.
                val transition = first as v.m0_2
                val expandedState = fifth as f1.a1_2<*>
                val scrollState = second as x.y1_2
                val modifier = third as u1.q_2
                val content = fourth as n1.e_2
                val composer = composerArg as f1.r_2
                l2_2.a(transition, expandedState, scrollState, modifier, content, composer, f1.z_2.G(49))
            }
        }
        // Every case returns Unit; the result matters only because the lambda type requires a
        // return value.
        return Unit
    }

    /**
     * The second argument is stored in third and the third in second, so callers must pass them in
     * this swapped order. The flags are not stored.
     */
    constructor(first: Any?, third: Any?, second: Function1<*, *>, fourth: Function<*>, fifth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The ViewModel-owner argument is stored in fifth, and flags is ignored.
     */
    constructor(first: Function0<*>, second: Function<*>, third: Function1<*, *>, fourth: Any?, fifth: androidx.lifecycle.h1_2, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes kind to 9; the expanded state sits in fifth, and the other values shift down one field
     * to fit what the fallback branch reads.
     */
    constructor(transition: v.m0_2, expandedState: f1.a1_2<*>, scrollState: x.y1_2, modifier: u1.q_2, content: n1.e_2, flags: Int) {
        this.kind = 9
        this.first = transition
        this.fifth = expandedState
        this.second = scrollState
        this.third = modifier
        this.fourth = content
    }

    /**
     * Fixes kind to 3, with the fields placed exactly as case 3 casts them back.
     */
    constructor(destination: Destination, screenState: ScreenState, optionValue: OptionValue, callbacks: OptionCallbacks, onChange: Function1<*, *>, flags: Int) {
        this.kind = 3
        this.first = destination
        this.third = screenState
        this.fourth = optionValue
        this.fifth = callbacks
        this.second = onChange
    }
}
