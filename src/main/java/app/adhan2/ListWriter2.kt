/*
 * Runs one of several composable bodies when called with a composer and change flags, choosing the
 * body by kind and casting the five stored slots back to the types that body expects. Constructors
 * fill the slots in different orders, so what a slot holds depends on both the constructor used
 * and the kind passed. A mismatch shows up only as a ClassCastException inside invoke. Most kinds
 * forward to a screen function with a fixed flags value; kind 2 lays out its screen inline and can
 * skip it.
 */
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
    // Branch selector for invoke: 0 through 8 have their own cases, and every other value falls to
    // the last branch, which is the one the constructor at 190 targets by storing 9.
    @JvmField
    val kind: Int

    // The five slots are untyped. Each branch of invoke decides what type each slot must hold, so
    // a constructor call must place values to match the kind it passes.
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
        // Stores each argument in the slot of the same name. Unlike the constructors at 172 and
        // 199, this one keeps positional order.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // composerArg is cast to f1.r_2 in every branch except 0, which forwards both arguments
    // unchanged. Only kind 2 reads changed itself.
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 builds a MessageDialogContent from the same five slots with kind 0, then
                // invokes it immediately with this call's arguments.
                MessageDialogContent(first, second, third as Function<*>, fourth, fifth as f1.a1_2<*>, 0).invoke(composerArg, changed)
            }
            1 -> {
                // The callback sits in second and the initial item in third, matching the
                // constructor at 172, which puts its third parameter into second.
                val selected = first as PickerItem
                val initial = third as PickerItem
                val onSelect = second as Function1<*, *>
                val itemContent = fourth as Function2<*, *, *>
                val content = fifth as n1.e_2
                val composer = composerArg as f1.r_2
                SelectionSheet.Content(selected, initial, onSelect, itemContent, content, composer, f1.z_2.G(24577))
            }
            2 -> {
                val onBack = first as Function0<*>
                val state = second as ThemeDetailState
                val onApply = third as Function0<*>
                val themes = fourth as List<*>
                val selectionState = fifth as f1.g1_2
                val composer = composerArg as f1.r_2
                // The cast throws if the caller passes anything but an Int.
                val changedFlags = changed as Int
                // The second argument is true unless the low two bits equal 2. For example,
                // changed = 2 gives (0, false) and changed = 3 gives (1, true). When composer.O
                // returns false, the else branch calls composer.R and emits nothing.
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The trace start here must pair with the end call at 98, so both are guarded
                    // by the same f1.t_2.c() check.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.detail.ThemeDetailScreen.<anonymous> (ThemeDetailScreen.kt:113)")
                    }
                    val containerColor = androidx.compose.ui.graphics.Color.Unspecified
                    // The slots for the top bar, actions and body are each wrapped by n1.f_2.d
                    // with a fixed integer key. The body lambda captures state, themes and
                    // selectionState, and the top bar captures only onBack.
                    b4_2.a(null, null, n1.f_2.d(-1873139221, ComposableActionLambda(14, onBack), composer),
                            n1.f_2.d(-972071286, ComposablePairLambda(18, state, onApply), composer), null, null, 0, false, null, 0.0f, 0L,
                            0L, 0L, containerColor, 0L, n1.f_2.d(545269138, ThemeListContent(state, themes, selectionState, 6), composer), composer, 3456,
                            12779520, 98291)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            3 -> {
                // This layout matches the constructor at 199, which stores screenState in third
                // and onChange in second.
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
                // Reached for any kind outside 0 to 8. expandedState is read from fifth because
                // the constructor at 190 stores it there.
                val transition = first as v.m0_2
                val expandedState = fifth as f1.a1_2<*>
                val scrollState = second as x.y1_2
                val modifier = third as u1.q_2
                val content = fourth as n1.e_2
                val composer = composerArg as f1.r_2
                l2_2.a(transition, expandedState, scrollState, modifier, content, composer, f1.z_2.G(49))
            }
        }
        // Every branch returns through here, so callers always receive Unit.
        return Unit
    }

    // Stores its third parameter in second and its second parameter in third, which is the order
    // kinds 1, 6 and 8 read back.
    constructor(first: Any?, third: Any?, second: Function1<*, *>, fourth: Function<*>, fifth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }

    // Slots are stored in positional order. The fifth value is typed androidx.lifecycle.h1_2 here,
    // but invoke casts fifth per kind, so kind must agree with it.
    constructor(first: Function0<*>, second: Function<*>, third: Function1<*, *>, fourth: Any?, fifth: androidx.lifecycle.h1_2, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // Fixes kind at 9 so invoke takes the else branch, and spreads the arguments so that fifth
    // holds expandedState.
    constructor(transition: v.m0_2, expandedState: f1.a1_2<*>, scrollState: x.y1_2, modifier: u1.q_2, content: n1.e_2, flags: Int) {
        this.kind = 9
        this.first = transition
        this.fifth = expandedState
        this.second = scrollState
        this.third = modifier
        this.fourth = content
    }

    // Fixes kind at 3, with onChange in second and the remaining values shifted one slot to the
    // right, as the kind 3 branch expects.
    constructor(destination: Destination, screenState: ScreenState, optionValue: OptionValue, callbacks: OptionCallbacks, onChange: Function1<*, *>, flags: Int) {
        this.kind = 3
        this.first = destination
        this.third = screenState
        this.fourth = optionValue
        this.fifth = callbacks
        this.second = onChange
    }
}
