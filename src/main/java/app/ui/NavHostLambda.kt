/*
 * Single-argument function that reuses its three constructor values with different meanings per
 * kind. The field names fit only kind 0; other kinds cast the same values to other types. Kinds 0
 * and 1 register something and return a handle that undoes it. Kind 0 adds the ListenerHolder to a
 * BackDispatcher under a lifecycle owner and returns CleanupTask kind 1, which cancels its
 * listeners. Kind 1 stores an entry in a KeyedRegistry under a unique key and returns a
 * KeyedCleanup. Kinds 2 and 3 pick enter and exit transitions for a navigation change. Any other
 * kind places a layout item at a draggable node's offset.
 */
package app.ui

import androidx.lifecycle.a0_2
import app.animation.EnterAnimation
import app.animation.ExitAnimation
import app.animation.TransitionFactory
import app.animation.TransitionScope
import app.datastore.serializers.ConverterFunction
import app.draggable.DraggableNode
import app.io.FileStreams
import ui.layout.LayoutItem
import app.layout.LayoutMeasureScope
import ui.layout.MeasureScope
import app.layout.PlacementScope
import app.math.Rounding
import app.motion.Orientation
import app.navigation.NavBackStackEntry
import app.registry.BackDispatcher
import app.saveable.KeyedCleanup
import app.saveable.KeyedEntry
import app.saveable.KeyedRegistry
import app.specs.AnimationSpecs

class NavHostLambda(val composeView: Any, val lifecycleOwner: Any, val listenerHolder: Any, val kind: Int) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                val dispatcher = this.composeView as BackDispatcher
                val owner = this.lifecycleOwner as a0_2
                val holder = this.listenerHolder as ListenerHolder
                dispatcher.addCallback(owner, holder)
                return CleanupTask(1, holder)
            }
            1 -> {
                val registry = this.composeView as KeyedRegistry
                val entry = this.listenerHolder as KeyedEntry
                val slots = registry.slots
                val key = this.lifecycleOwner
                // A duplicate key is rejected before anything changes, so an existing slot is
                // never overwritten. On success the key is cleared from pending before its slot is
                // filled.
                if (slots.contains(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ".toString())
                }
                registry.pending.remove(key)
                slots.set(key, entry)
                return KeyedCleanup(registry, key, entry, 0)
            }
            2 -> {
                val selector = this.composeView as Function1<Any?, Any?>
                val routes = this.lifecycleOwner as ArrayList<String>
                val fallback = this.listenerHolder as EnterAnimation
                val scope = o as TransitionScope
                // Uses whatever findFirstMatch yields for this scope, selector and route list, and
                // the given fallback when that is null.
                val transition = FileStreams.findFirstMatch(scope, selector, routes)
                return transition ?: fallback
            }
            3 -> {
                val selector = this.composeView as Function1<String, Number>
                val routes = this.lifecycleOwner as ArrayList<String>
                val fallback = this.listenerHolder as ExitAnimation
                val scope = o as TransitionScope
                // Both routes come from each entry's registry extra and are asserted non-null, so
                // an entry without one throws NullPointerException.
                val initialRoute = ((scope.initialState as NavBackStackEntry).stateHolder.registry.extra as String?)!!
                val targetRoute = ((scope.targetState as NavBackStackEntry).stateHolder.registry.extra as String?)!!
                val contains = routes.contains(initialRoute)
                var transition: ExitAnimation? = null
                // A custom exit is built only when both routes are in the list; otherwise the
                // fallback is returned. The direction comes from comparing selector indexes. For
                // example, with initial index 1, target 3 slides with ConverterFunction(18) and
                // target 0 slides with ConverterFunction(19). Equal indexes also take the second
                // branch. Both branches add the same fade.
                if (contains && routes.contains(targetRoute)) {
                    val initialIndex = selector.invoke(initialRoute).toInt()
                    val targetIndex = selector.invoke(targetRoute).toInt()
                    val spec = AnimationSpecs.tween(250, 0, null, 6)
                    transition = if (targetIndex > initialIndex) {
                        TransitionFactory.slide(spec, ConverterFunction(18))
                            .plus(TransitionFactory.fade(AnimationSpecs.tween(250, 0, null, 6), 2))
                    } else {
                        TransitionFactory.slide(spec, ConverterFunction(19))
                            .plus(TransitionFactory.fade(AnimationSpecs.tween(250, 0, null, 6), 2))
                    }
                }
                return transition ?: fallback
            }
        }
        val scope: MeasureScope = this.composeView as LayoutMeasureScope
        val node = this.lifecycleOwner as DraggableNode
        val item = this.listenerHolder as LayoutItem
        val placement = o as PlacementScope
        // During lookahead the node is placed at the anchor position of its target value, so the
        // lookahead pass sees where it will settle; otherwise its current offset is used.
        val offset = if (scope.isLookingAhead()) {
            node.state.anchors().positionOf(node.state.targetValue.value)
        } else {
            node.state.requireOffset()
        }
        val orientation = node.orientation
        // The offset moves only one axis, chosen by orientation. For example, an offset of 40f on
        // a horizontal node places the item at x 40, y 0.
        val x = if (orientation == Orientation.Horizontal) offset else 0.0f
        val y = if (orientation == Orientation.Vertical) offset else 0.0f
        PlacementScope.place(placement, item, Rounding.roundToInt(x), Rounding.roundToInt(y))
        return Unit
    }

}
