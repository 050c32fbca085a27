/*
 * Wraps two unrelated single-argument callbacks in one class, and the chosen constructor fixes
 * kind, which picks the branch invoke runs. Kind 0 takes a back stack entry, sets two shared
 * boolean refs and asks the controller to pop that entry with the stored flag and deque. Kind 1
 * takes a tap position on a text field. It brings up focus or the keyboard, then either collapses
 * the selection to the tapped offset or passes the tap to the selection manager.
 */
package app.navigation

import a2.Position
import fk.Unit
import gk.StateDeque
import app.rendering.IntMapper
import app.rendering.TextValue
import kotlin.jvm.internal.Ref
import app.compose.lambdas.HandleState
import app.compose.lambdas.TextInputState
import rb.RangePacker
import uk.Function1
import v2.DelegatingKeyboardController
import x0.SelectionManager
import x7.NavBackStackEntry
import z1.FocusTarget

class EntryLambda : Function1<Any?, Any?> {
    /**
     * Each constructor sets kind, so the four generic slots always hold the types that its branch
     * casts them back to.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val flag: Boolean
    @JvmField val fourth: Any?

    constructor(firstRef: Ref.BooleanRef, secondRef: Ref.BooleanRef, controller: NavigationController, flag: Boolean, deque: StateDeque) {
        kind = 0
        first = firstRef
        second = secondRef
        third = controller
        this.flag = flag
        fourth = deque
    }

    constructor(inputState: TextInputState, focusTarget: FocusTarget, flag: Boolean, selectionManager: SelectionManager, mapper: IntMapper) {
        kind = 1
        first = inputState
        second = focusTarget
        this.flag = flag
        third = selectionManager
        fourth = mapper
    }

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val firstRef = first as Ref.BooleanRef
                val secondRef = second as Ref.BooleanRef
                val controller = third as NavigationController
                val deque = fourth as StateDeque
                val entry = value as NavBackStackEntry
                // Both refs are set before popEntry runs, so the caller that shares them can tell
                // that this callback was reached.
                firstRef.element = true
                secondRef.element = true
                controller.popEntry(entry, flag, deque)
                Unit.INSTANCE
            }
            else -> {
                val inputState = first as TextInputState
                val focusTarget = second as FocusTarget
                val selectionManager = third as SelectionManager
                val mapper = fourth as IntMapper
                val position = value as Position

                // An unfocused field gets a focus request, while an already focused one only has
                // its keyboard shown, and only if a keyboard controller exists.
                if (!inputState.hasFocus()) {
                    FocusTarget.requestFocus(focusTarget)
                } else {
                    val keyboardController = inputState.keyboardController
                    if (keyboardController != null) {
                        (keyboardController as DelegatingKeyboardController).show()
                    }
                }
                // hasFocus is read again here because the focus request above may have changed it.
                if (inputState.hasFocus() && flag) {
                    if (inputState.handleState() != HandleState.Selection) {
                        val layout = inputState.layoutResult()
                        if (layout != null) {
                            val packedPosition = position.packedValue
                            val valueHolder = inputState.valueHolder
                            val onValueChange = inputState.onValueChange
                            // The layout turns the packed tap position into a text offset, and
                            // mapper then converts that offset before it is used.
                            val offset = mapper.map(layout.offsetAt(true, packedPosition))
                            // Collapse the selection to the tapped offset.
                            onValueChange.invoke(TextValue.copyWith(valueHolder.a as TextValue, null, RangePacker.pack(offset, offset), 5))
                            // The cursor handle state is set only for non-empty text.
                            if (inputState.delegate.annotated.text.length > 0) {
                                inputState.handleStateHolder.value = HandleState.Cursor
                            }
                        }
                    } else {
                        selectionManager.handleTap(position)
                    }
                }
                Unit.INSTANCE
            }
        }
}
