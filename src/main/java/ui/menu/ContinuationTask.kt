/*
 * Packs many small deferred actions into one function object. The kind picks the branch, and
 * target and argument are cast to the types that branch expects, so a kind paired with the wrong
 * objects fails with a ClassCastException only when invoke runs. Most branches call a callback or
 * launch a coroutine and return Unit. Some compute a value instead, such as a rounded handle
 * position, a source trace for a composition key, a magnifier position or an AnimatedSlot. The
 * secondary constructors fix the kind for launching a block, running an action then closing, and
 * truncating a navigation back stack.
 */
package ui.menu

import app.di.DialogEvent
import actions.ToggleOff
import actions.ToggleOn
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.lifecycle.viewModelScope
import dialogs.CloseAction
import events.UiEvent
import foundation.CoordinatesNode
import foundation.ScrollbarNode
import geometry.IntExtent
import geometry.IntPoint
import geometry.OffsetRounding
import geometry.PackedOffset
import handles.HandleAnchor
import io.sentry.android.core.SentryLogcatAdapter
import itemevents.FeedEvent
import itemevents.OpenEvent
import items.ItemRow
import jobs.LaunchBlock
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.Coordinates
import layout.CoordinatesKey
import model.Category
import model.Choice
import model.Tag
import motion.MotionSpec
import navigation.NavBackStackEntry
import navigation.NavStackState
import navigation.NavigationHost
import nodes.NodeLookup
import overlay.AnimatedSlot
import overlay.MessageHandle
import overlay.MessageHandleImpl
import overlay.MessageHost
import platform.ActivityOptionsApi34
import runtime.KeyedValue
import runtime.MutableValue
import runtime.ObservedValue
import runtime.SlotGroups
import screens.ScreenViewModel
import selection.FieldSelectionManager
import settings.ToggleRow
import sizing.SplitSizing
import textfield.HandleKind
import textfield.SharedLambda
import textmenu.ActionEntry
import textmenu.MenuSession
import tooling.SourcePaths
import tracing.CompositionTracker
import tracing.SlotLocation
import tracing.SourceTrace

class ContinuationTask(
    kind: Int,
    target: Any?,
    argument: Any?,
) : () -> Any? {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    @JvmField
    val argument: Any? = argument

    /**
     * Kind 14 launches the block in the scope without dispatching first.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(14, scope, block)

    /**
     * Kind 21 stores onDone as target and the action as argument, the reverse of the parameter
     * order.
     */
    constructor(action: () -> Any?, onDone: CloseAction) : this(21, onDone, action)

    constructor(state: NavStackState, popUpTo: NavBackStackEntry, saveState: Boolean) : this(16, state, popUpTo)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 evaluates the lambda and stores its result in the Ref. This lets a caller
            // read back a value computed inside another call, such as a tracer section.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as () -> Any?).invoke()
                Unit
            }
            1 -> {
                // Kind 1 reads the coordinates at invoke time, then rounds the anchor's position
                // in them to whole pixels.
                val coordinates = (argument as () -> Any?).invoke() as Coordinates
                val packed = OffsetRounding.round((target as HandleAnchor).positionIn(coordinates))
                IntPoint(packed)
            }
            2 -> {
                val entry = target as ActionEntry
                val session = argument as MenuSession
                entry.onClick.invoke(session)
                Unit
            }
            3 -> {
                val context = target as Context
                val classification = argument as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when the text is null, so
                // classifications of equal text share a request code.
                val activity = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592,
                )
                // From API 34 the send carries options that allow a background activity start, and
                // a cancelled intent is only logged. Below 34, a CanceledException propagates to
                // the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptionsApi34.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        SentryLogcatAdapter.e(
                            "TextClassification",
                            "error sending pendingIntent: $activity error: $e",
                        )
                    }
                } else {
                    activity.send()
                }
                Unit
            }
            4 -> {
                val tracker = target as CompositionTracker
                val key = argument
                val composition = tracker.composition
                val slots = composition.slots
                val reader = slots.openReader()
                var found: SlotLocation? = null
                try {
                    var group = 0
                    // Scans groups in order, checking first the group's object key and then each
                    // of its slots. A match is, by identity, either the key itself or a KeyedValue
                    // wrapping it, and the first match ends the search.
                    search@ while (group < slots.groupsSize) {
                        if (reader.hasObjectKey(group)) {
                            val objectKey = reader.objectKey(group)
                            if (objectKey === key || (objectKey as? KeyedValue)?.value === key) {
                                found = SlotLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val dataStart = SlotGroups.dataStart(groups, group)
                        val next = group + 1
                        // Each group takes five ints; the fifth holds where the next group's data starts.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                        // For example, if this group's data starts at slot 10 and the next group's
                        // at 13, slotCount is 3. The last group runs to slotsSize.
                        for (slotIndex in 0 until slotCount) {
                            val value = reader.slot(group, slotIndex)
                            if (value === key || (value as? KeyedValue)?.value === key) {
                                found = SlotLocation(group, slotIndex)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // Closing in finally releases the reader even if the scan throws.
                    reader.close()
                }
                // A match yields the source path to that group or slot, followed by the
                // composition's caller path. No match gives an empty trace.
                val list = if (found != null) {
                    val group = found.group
                    val slot = found.slot
                    val pathReader = slots.openReader()
                    val path = try {
                        SourcePaths.collect(pathReader, group, slot)
                    } finally {
                        pathReader.close()
                    }
                    path + composition.callerPath()
                } else {
                    emptyList()
                }
                SourceTrace(list)
            }
            5 -> {
                val callback = target as (Int, String, Any?, Int?) -> Any?
                val row = argument as ItemRow
                val id = row.item.id
                val details = row.details
                val name = details.name
                // details.number counts from 1 and becomes a zero-based index; anything below 1 is
                // passed as null. For example, number 3 gives 2 and number 0 gives null.
                val index = details.number - 1
                callback.invoke(id, name, null, if (index < 0) null else index)
                Unit
            }
            6 -> {
                val callback = target as (Any?, Any?) -> Any?
                val record = ((argument as FeedEvent) as OpenEvent).record
                callback.invoke(record.key, record.id)
                Unit
            }
            7 -> {
                (target as (Any?) -> Any?).invoke(argument as UiEvent)
                Unit
            }
            8 -> {
                val onEvent = target as (Any?) -> Any?
                val state = argument as ObservedValue<Pair<Choice, Boolean>>
                // The observed pair must be non-null. Its second part picks ToggleOn or ToggleOff,
                // and each carries the code of the first part.
                val value = state.value!!
                if (value.second) {
                    val value1 = state.value!!
                    val code = value1.first.code()
                    onEvent.invoke(ToggleOn(code))
                } else {
                    val value1 = state.value!!
                    val code = value1.first.code()
                    onEvent.invoke(ToggleOff(code))
                }
                Unit
            }
            9 -> {
                val onEvent = target as (Any?) -> Any?
                val handle = argument as MessageHandle
                // The dismiss event goes out before the handle itself is dismissed.
                onEvent.invoke(DialogEvent.DISMISS)
                (handle as MessageHandleImpl).dismiss()
                Unit
            }
            10 -> {
                (target as (Any?) -> Any?).invoke(argument as Category)
                Unit
            }
            11 -> {
                val viewModel = target as ScreenViewModel
                val visible = argument as MutableValue<Boolean>
                // The flag is cleared right after the launch, without waiting for the coroutine to
                // run.
                viewModel.viewModelScope.launch(
                    block = LaunchBlock(12, viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                visible.value = false
                Unit
            }
            12 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    NodeLookup.require(argument as CoordinatesNode, CoordinatesKey.DEFAULT)
                Unit
            }
            13 -> {
                target as SplitSizing
                val node = argument as ScrollbarNode
                val density = NodeLookup.requireOwner(node).density
                node.widthState.asInt()
                // Returns the height scaled by about one third and rounded, so a height of 100
                // gives 33.
                val height = node.heightState.asInt()
                (0.33333334f * height).roundToInt()
            }
            14 -> {
                val scope = target as CoroutineScope
                val block = argument as suspend () -> Unit
                // UNDISPATCHED runs the block on the calling thread up to its first suspension
                // before launch returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            15 -> {
                val manager = target as FieldSelectionManager
                val magnifierSize = (argument as MutableValue<IntExtent>).value.packed
                val anchor = manager.dragAnchor()
                // Every missing piece (no drag anchor, absent or empty text, no active handle, no
                // layout) falls through to the unspecified offset at the end.
                val position: Long = run {
                    if (anchor != null) {
                        val anchorPosition = anchor.packed
                        val visibleText = manager.visibleText()
                        if (visibleText != null && visibleText.text.length != 0) {
                            val handle = manager.activeHandle.value
                            if (handle != null) {
                                // Start and end are packed into the high and low 32 bits of the selection.
                                val offset = when (handle) {
                                    HandleKind.CURSOR, HandleKind.SELECTION_START ->
                                        (manager.currentValue().selection shr 32).toInt()
                                    HandleKind.SELECTION_END ->
                                        (manager.currentValue().selection and 0xffffffffL).toInt()
                                }
                                val fieldState = manager.fieldState
                                if (fieldState != null) {
                                    val layout = fieldState.layoutProxy()
                                    if (layout != null) {
                                        val fieldState2 = manager.fieldState
                                        if (fieldState2 != null) {
                                            val layoutText = fieldState2.textDelegate.text
                                            if (layoutText != null) {
                                                // The handle's offset is mapped into the displayed
                                                // text and clamped to its length, so lineForOffset
                                                // gets a valid offset.
                                                val transformed = manager.offsetMapping.toTransformed(offset)
                                                    .coerceIn(0, layoutText.text.length)
                                                // Only the x of the drag position is kept, taken
                                                // from the high 32 bits of the layout position. It
                                                // is then clamped to the line's horizontal span,
                                                // with min and max allowing left to exceed right.
                                                val dragX = Float.fromBits((layout.toLayout(anchorPosition) shr 32).toInt())
                                                val result = layout.result
                                                val paragraphs = result.paragraphs
                                                val line = paragraphs.lineForOffset(transformed)
                                                val left = result.lineLeft(line)
                                                val right = result.lineRight(line)
                                                val clampedX = dragX.coerceIn(min(left, right), max(left, right))
                                                if (IntExtent.areEqual(magnifierSize, 0L) ||
                                                    !(abs(dragX - clampedX) > (magnifierSize shr 32).toInt() / 2)
                                                ) {
                                                    val top = paragraphs.lineTop(line)
                                                    // y is the vertical middle of the line. x and y are
                                                    // packed as raw float bits, x high and y low.
                                                    val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                                    return@run (clampedX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Packed value for an unspecified offset.
                    9205357640488583168L
                }
                PackedOffset(position)
            }
            16 -> {
                val state = target as NavStackState
                val popUpTo = argument as NavBackStackEntry
                // Under the state's lock, the back stack is replaced with a new list holding only
                // the entries before the first one equal to popUpTo. That entry and all after it
                // are dropped, and if none matches, every entry is kept.
                synchronized(state.lock) {
                    val backStack = state.backStack
                    val value = backStack.value
                    val list = ArrayList<NavBackStackEntry>()
                    for (entry in value) {
                        if (entry == popUpTo) {
                            break
                        }
                        list.add(entry)
                    }
                    backStack.value = list
                }
                Unit
            }
            17 -> {
                val scope = target as CoroutineScope
                val host = argument as NavigationHost
                scope.launch(block = LaunchBlock(14, host, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            18 -> {
                val callback = target as (Any?, Any?) -> Any?
                val row = argument as ToggleRow
                // Passes the option with the inverse of its current checked state, so the callback
                // receives the toggled value.
                callback.invoke(row.option, !row.checked)
                Unit
            }
            19 -> {
                (target as (Any?) -> Any?).invoke((argument as ToggleRow).option.key)
                Unit
            }
            20 -> {
                (target as (Any?) -> Any?).invoke((argument as Tag).value)
                Unit
            }
            21 -> {
                val action = argument as () -> Any?
                val onDone = target as CloseAction
                // onDone runs only after the action returns; if the action throws, onDone is
                // skipped.
                action.invoke()
                onDone.invoke()
                Unit
            }
            22 -> {
                val handle = target as MessageHandle
                val host = argument as MessageHost
                // Nothing happens for the message currently shown. For any other handle, queue
                // entries matched by SharedLambda(29, handle) are removed, and the host's scope is
                // invalidated through its owner when both exist.
                if (handle != host.current) {
                    host.queue.removeAll(SharedLambda(29, handle))
                    val scope = host.scope
                    if (scope != null) {
                        val owner = scope.owner
                        if (owner != null) {
                            owner.invalidate(scope, null)
                        }
                    }
                }
                Unit
            }
            else -> {
                // Any kind without its own branch builds an AnimatedSlot that starts at 0 with the
                // given spec and change callback.
                val initial: Int = 0
                val spec = target as MotionSpec
                val onChange = argument as (Any?) -> Any?
                AnimatedSlot(initial, spec, onChange)
            }
        }
    }
}
