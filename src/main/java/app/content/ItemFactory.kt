/*
 * Gathers standalone helpers that share no state with each other. showTextSelectionHandle draws a
 * text field selection handle from a TextFieldSelectionManager's current selection and text
 * layout. isCursorVisible checks whether a handle's position lies inside the field's visible
 * bounds, and the two resolve functions pick the handle's style and colour. visitAncestors asks
 * the nearest bring-into-view ancestor to scroll a node into view. shouldRetryFlush reads an API
 * error's status code, may shrink shared batch limits, and reports whether a failed flush is
 * final; the remaining functions assign receiver fields or map an audio type to a label.
 */
package app.content

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.nearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.toSize
import app.adhan.AuthInterceptor
import app.navigation.ScopedContext
import app.notification.NotificationManagerHelper
import batch.BatchLimits
import com.posthog.internal.PostHogApiError
import ir.obronix.android.core.datastore.model.widget.DataStoreDailyWidget
import ir.obronix.android.receivers.EventReminderBroadcastReceiver
import logging.Logger
import palette.ContentColor
import style.HandleStyle
import theme.HandleStyles
import kotlin.math.min

@Composable
fun showTextSelectionHandle(isStartHandle: Boolean, direction: ResolvedTextDirection, manager: TextFieldSelectionManager) {
    // Both remembered values are rebuilt only when the handle side or the manager changes, so
    // recomposition keeps the same drag observer and position provider.
    val handleDrag = remember(isStartHandle, manager) { manager.handleDragObserver(isStartHandle) }
    val onPositionChange = remember(isStartHandle, manager) { OffsetProvider { manager.getHandlePosition(isStartHandle) } }
    
    val handlesCrossed = manager.value.selection.reversed
    val selection = manager.value.selection
    
    // The start handle uses selection.start and the end handle selection.end, even when the
    // selection is reversed.
    val handleOffset = if (isStartHandle) selection.start else selection.end
    
    // Height of the line holding the handle, or 0 when it can't be measured
    var handleHeight = 0f
    val textFieldState = manager.state
    if (textFieldState != null) {
        val layoutResultProxy = textFieldState.layoutResult
        if (layoutResultProxy != null) {
            val layoutResult = layoutResultProxy.value
            if (handleOffset >= 0) {
                val textLayout = layoutResult.multiParagraph
                val textLength = layoutResult.layoutInput.text.text.length
                // An empty text leaves the height at 0 without querying any line.
                if (textLength != 0) {
                    val line = minOf(textLayout.getLineForOffset(handleOffset), minOf(textLayout.maxLines - 1, textLayout.lineCount - 1))
                    // An offset past the end of that clamped line is outside the drawn text, so
                    // the height stays 0.
                    if (handleOffset <= textLayout.getLineEnd(line, false)) {
                        handleHeight = textLayout.getLineHeight(line)
                    }
                }
            }
        }
    }
    
    // Wraps the drag observer in a pointer handler that is rebuilt only when the observer changes.
    val nestedHandler = remember(handleDrag) { PointerInputEventHandler { detectDownAndDragGesturesWithObserver(handleDrag) } }
    
    // A zero minTouchTargetSize requests no minimum touch area for the handle.
    SelectionHandle(
        offsetProvider = onPositionChange,
        isStartHandle = isStartHandle,
        direction = direction,
        handlesCrossed = handlesCrossed,
        minTouchTargetSize = DpSize.Zero,
        lineHeight = handleHeight,
        modifier = Modifier.pointerInput(handleDrag, nestedHandler),
    )
}


suspend fun visitAncestors(
    node: DelegatableNode, 
    rectProvider: () -> Rect?
) {
    // Only an attached node goes on to the ancestor lookup and the layout coordinates below.
    if (!node.node.isAttached) {
        return
    }

    // Nearest ancestor that can bring a child into view
    val ancestor = node.nearestAncestor(Nodes.BringIntoView) ?: return
    val nodeCoordinator = node.requireLayoutCoordinates()
    // The ancestor reads the rect through the lambda; a null rect falls back to the node's whole
    // bounds, from its origin to its measured size.
    ancestor.bringIntoView(nodeCoordinator) {
        rectProvider() ?: nodeCoordinator.size.toSize().toRect()
    }
}

/**
 * Returns false, after logging, when the flush should be tried again, and true when the error is
 * final. Any status below 400 counts as retryable. For 413 with more than one queued item and a
 * batch size above one, both limits shrink first: size 50 and queue 30 give size min(50, 30) / 2 =
 * 15, and count 20 becomes 10, capped at 15 and never below 1. Other codes of 400 and up go to the
 * caller's predicate.
 */
fun shouldRetryFlush(
    e: PostHogApiError,
    batchLimits: BatchLimits,
    queueSize: Int,
    logger: Logger,
    shouldRetryFlush: (statusCode: Int) -> Boolean
): Boolean {
    val statusCode = e.statusCode

    if (statusCode >= 400) {
        if (statusCode == 413 && queueSize > 1) {
            val oldQueueSize = batchLimits.size

            // A batch size of 1 cannot shrink, so that 413 falls through to the predicate below.
            if (oldQueueSize > 1) {
                val minSize = min(oldQueueSize, queueSize)
                val newQueueSize = (minSize / 2).coerceAtLeast(1)
                batchLimits.size = newQueueSize

                // The count is kept between 1 and the new size.
                val newCount = (batchLimits.count / 2).coerceAtMost(newQueueSize).coerceAtLeast(1)
                batchLimits.count = newCount

                logger.log("Flushing failed with $statusCode, let's try again with a smaller batch.")
                return false
            }
        }

        if (shouldRetryFlush(statusCode)) {
            logger.log("Flushing failed with $statusCode, let's try again soon.")
            return false
        }
    } else {
        logger.log("Flushing failed with $statusCode, let's try again soon.")
        return false
    }
    return true
}


/**
 * Each of these three setters assigns one field of the receiver from its argument; they can run in
 * any order, and a later call overwrites an earlier value.
 */
fun EventReminderBroadcastReceiver.setReminderSetting(c: ScopedContext)
{
    this.alarmHelper = c
}

fun EventReminderBroadcastReceiver.setReminderNotifier(d: NotificationManagerHelper)
{
    this.notificationHelper = d
}

fun EventReminderBroadcastReceiver.setReminderScheduler(e: AuthInterceptor)
{
    this.reminderStore = e
}

/**
 * Whether the handle position lies inside the visible bounds of the text field.
 */
fun isCursorVisible(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
    // A missing state or missing layout coordinates both count as not visible.
    val textFieldState = manager.state ?: return false
    val layoutCoordinates = textFieldState.layoutCoordinates ?: return false
    
    val currentViewport = layoutCoordinates.visibleBounds()
    val handlePosition = manager.getHandlePosition(isStartHandle)
    
    val x = handlePosition.x
    // Both axes use inclusive bounds, so a handle exactly on an edge counts as visible.
    if (!(x >= currentViewport.left && x <= currentViewport.right)) {
        return false
    }
    
    val y = handlePosition.y
    return y >= currentViewport.top && y <= currentViewport.bottom
}


/**
 * When the flag is set, picks a style by the colour's luminance; otherwise returns [HandleStyles.Empty].
 */
fun resolveHandleStyle(
    isStartHandle: Boolean,
    color: Color,
): HandleStyle = when {
    // Luminance above 0.5 picks the light style, and exactly 0.5 gets the dark one.
    isStartHandle -> when {
        color.luminance() > 0.5 -> HandleStyles.Light
        else -> HandleStyles.Dark
    }
    else -> HandleStyles.Empty
}

/**
 * Keeps the colour unless the flag is unset and the colour is dark, in which case [ContentColor.fallback] is used.
 */
fun resolveHandleColor(
    isStartHandle: Boolean,
    color: Color,
): Color = when {
    isStartHandle -> color
    // This bound is strict, so an end-handle colour at exactly 0.5 luminance is kept.
    color.luminance() < 0.5 -> ContentColor.fallback
    else -> color
}



/**
 * Maps each audio type to a fixed display label; the when expression covers every enum value, so a
 * new value won't compile until it gets a label.
 */
fun getTranslationLabel(type: QuranAudioType): String {
    return when (type) {
        QuranAudioType.VERSE -> "قرآن"
        QuranAudioType.TRANSLATION -> "ترجمه"
        QuranAudioType.VERSE_TRANSLATION -> "قرآن+ترجمه"
    }
}
