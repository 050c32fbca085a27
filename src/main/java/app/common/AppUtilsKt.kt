/*
 * Gathers small helpers used across the app: a Material card wrapper, pointer-gesture routines for
 * text selection, mappers from book entities to content records, navigation argument helpers, a
 * colour formatter and index checks. The three gesture routines share one shape: each runs inside
 * a pointer-input scope and receives a `down` event, which `waitUntilReady` can supply.
 * `processSwipe` updates a click counter and drives mouse selection through a selection observer,
 * while `detectDragGesture` drives a long-press drag through a text drag observer. The index
 * checks build their messages with `lenientFormat` from the sibling text helpers.
 */
package app.common

import android.graphics.Color
import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.mouseToTouchSlopRatio
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.ClicksCounter
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavType
import app.book.model.BookContentEntity
import app.book.model.BookContentWithTranslation
import app.book.model.BookContentWithTranslationAndSegments
import app.content.ContentItem
import app.content.QuranVerse
import app.content.TranslatedVerse
import com.google.gson.internal.TextFieldMouseSelectionObserver
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Passes every argument to `Surface`, so the content colour always follows the background through
 * `contentColorFor`.
 */
@Composable
public fun Card(
  modifier: Modifier,
  shape: Shape = MaterialTheme.shapes.medium,
  backgroundColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.surface,
  border: BorderStroke? = null,
  elevation: Dp,
  content: @Composable () -> Unit,
): Unit {
  Surface(
    modifier = modifier,
    shape = shape,
    color = backgroundColor,
    contentColor = contentColorFor(backgroundColor),
    border = border,
    elevation = elevation,
    content = content,
  )
}

/**
 * Suspends until an event in which every change is a fresh press, counting presses whose events
 * were already consumed, and returns that event; an event with no changes also satisfies `all` and
 * is returned.
 */
internal suspend fun AwaitPointerEventScope.waitUntilReady(): PointerEvent {
    var down = awaitPointerEvent(PointerEventPass.Main)
    while(!down.changes.all({ it.changedToDownIgnoreConsumed() })) {
        down = awaitPointerEvent(PointerEventPass.Main)
    }
    return down
}

internal suspend fun AwaitPointerEventScope.processSwipe(
    gestureInfo: TextFieldMouseSelectionObserver,
    swipeType: ClicksCounter,
    down: PointerEvent,
) {
    // Count consecutive clicks that fall within the double-tap timeout and the pointer slop
    val viewConfiguration = swipeType.viewConfiguration
    // The click counter persists in `swipeType` between gestures, so a press extends the run only
    // if it is within the double-tap timeout of the previous press and within slop of its
    // position; otherwise the run restarts at 1.
    val previousClick = swipeType.prevClick
    val currentDown = down.changes[0]
    if(previousClick != null && currentDown.uptimeMillis - previousClick.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
        val slop = if(previousClick.type == PointerType.Mouse) viewConfiguration.touchSlop * mouseToTouchSlopRatio else viewConfiguration.touchSlop
        if((previousClick.position - currentDown.position).getDistance() < slop) {
            swipeType.clicks++
        } else {
            swipeType.clicks = 1
        }
    } else {
        swipeType.clicks = 1
    }
    swipeType.prevClick = currentDown

    val firstChange = down.changes[0]
    val clicks = swipeType.clicks
    // One click selects by character, two by word and three or more by paragraph; a third quick
    // press at the same spot gives clicks 3 and so Paragraph.
    val adjustment = if(clicks == 1) {
        SelectionAdjustment.None
    } else if(clicks == 2) {
        SelectionAdjustment.Word
    } else {
        SelectionAdjustment.Paragraph
    }
    val downPosition = firstChange.position
    val manager = gestureInfo.manager
    // The counter has already been updated above, so a press on a disabled, empty or unlaid-out
    // field still counts towards the next multi-click.
    if(!(manager.enabled && manager.value.text.length != 0 && manager.state?.layoutResult != null)) {
        return
    }
    manager.focusRequester?.requestFocus()
    // `updateMouseSelection` below reads `dragBeginPosition`, so it has to be set first; the raw
    // offset of -1 marks that no drag offset has been recorded yet.
    manager.dragBeginPosition = downPosition
    manager.previousRawDragOffset = -1
    manager.enterSelectionMode(true)
    val newSelection = gestureInfo.updateMouseSelection(manager.value, manager.dragBeginPosition, true, adjustment)
    if(clicks >= 2) {
        gestureInfo.multiClickStarted = true
        gestureInfo.multiClickSelection = newSelection
    }

    // The release is consumed when a word or paragraph selection started or when any drag step was
    // handled, so no click fires after a selection.
    var shouldConsumeUp = adjustment != SelectionAdjustment.None
    val success = drag(firstChange.id) { change ->
        if(gestureInfo.onDrag(change.position, adjustment)) {
            change.consume()
            shouldConsumeUp = true
        }
    }
    // `drag` returns true when the pointer went up, which makes `currentEvent` the release event
    // whose up changes are consumed here; `onDragDone` runs whether or not the drag finished.
    if(success && shouldConsumeUp) {
        currentEvent.changes.forEach({ if(it.changedToUp()) it.consume() })
    }
    gestureInfo.onDragDone()
}

/**
 * Starts a drag only after a long press, and only if by then the pointer is still within touch
 * slop of its first press (scaled for a mouse).
 */
internal suspend fun AwaitPointerEventScope.detectDragGesture(listener: TextDragObserver, down: PointerEvent) {
    try {
        val firstDown = down.changes.first()
        // A null result means the press was lifted or cancelled before the long-press timeout, so
        // no listener method is called.
        val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
        val position = longPress.position
        val slop = if(firstDown.type == PointerType.Mouse) viewConfiguration.touchSlop * mouseToTouchSlopRatio else viewConfiguration.touchSlop
        if(!((firstDown.position - position).getDistance() < slop)) {
            return
        }
        listener.onStart(position)
        // Each drag step reports only the position delta since the previous event, so the listener
        // accumulates movement from `onStart`'s position.
        val success = drag(longPress.id) { change ->
            listener.onDrag(change.positionChange())
            change.consume()
        }
        if(success) {
            currentEvent.changes.forEach({ if(it.changedToUp()) it.consume() })
            listener.onStop()
        } else {
            listener.onCancel()
        }
    } catch(e: CancellationException) {
        listener.onCancel()
        throw e
    }
}

/**
 * Narrows the entity's index with `toInt`; the other fields are copied as they are.
 */
public fun BookContentEntity.toRecord(): ContentItem = ContentItem(
  id = id,
  chapterId = chapterId,
  index = index.toInt(),
  text = text,
)

/**
 * The position comes from the caller, not from the entity, so a list can number its items in
 * display order.
 */
public fun BookContentWithTranslation.toRecordAt(index: Int): TranslatedVerse = TranslatedVerse(
  id = id,
  verseNo = verseNo.toInt(),
  index = index,
  text = text,
  translation = translation,
)

public fun BookContentWithTranslationAndSegments.toRecordWithMeta(index: Int): QuranVerse = QuranVerse(
  id = id,
  verseNo = verseNo.toInt(),
  index = index,
  text = text,
  translation = translation,
  juz = juz,
  hizb = hizb,
  page = page,
)

/**
 * True when every change comes from a mouse; an event with no changes also yields true.
 */
public val PointerEvent.allItemsDone: Boolean
  get() = changes.all { it.type == PointerType.Mouse }

/**
 * Picks the navigation type matching a value's runtime class; null falls back to the string type,
 * and any other class gives null.
 */
public fun Any?.saverFor(): NavType<*>? = when (this) {
  is Int -> NavType.IntType
  is IntArray -> NavType.IntArrayType
  is Long -> NavType.LongType
  is LongArray -> NavType.LongArrayType
  is Float -> NavType.FloatType
  is FloatArray -> NavType.FloatArrayType
  is kotlin.Boolean -> NavType.BoolType
  is BooleanArray -> NavType.BoolArrayType
  is kotlin.String -> NavType.StringType
  null -> NavType.StringType
  else -> null
}

/**
 * Parses the raw string with this type, stores the result in the bundle under `key` and returns
 * it, so the caller gets the typed value without reading the bundle back.
 */
public fun NavType<Any?>.saveValue(
  bundle: Bundle,
  key: String,
  value: String,
): Any? {
  val parsedValue = parseValue(value)
  put(bundle, key, parsedValue)
  return parsedValue
}

/**
 * Requires the key to be present already; the string is parsed with `default` as the previous
 * value, stored back under the key and returned, and a missing key raises
 * `IllegalArgumentException`.
 */
public fun NavType<Any?>.restoreValue(
  bundle: Bundle,
  key: String,
  value: String,
  default: Any?,
): Any? = if (bundle.containsKey(key)) {
  val parsedValue = parseValue(value, default)
  put(bundle, key, parsedValue)
  parsedValue
} else {
  throw IllegalArgumentException("There is no previous value in this savedState.")
}

/**
 * `Locale.US` keeps a dot as the decimal separator; alpha is scaled to 0..1 with three decimals,
 * so 0x80FF0000 gives "rgba(255,0,0,0.502)".
 */
public fun Int.toRgbaString(): String =
  "rgba(%d,%d,%d,%.3f)".format(
    Locale.US,
    Color.red(this),
    Color.green(this),
    Color.blue(this),
    Color.alpha(this) / 255.0
  )

/**
 * Accepts 0 <= index < size; a negative index is reported before size is checked, so a negative
 * size is only rejected when the index is not negative.
 */
public fun checkElementIndex(
  index: Int,
  size: Int,
): Unit {
  if(index < 0 || index >= size) {
    var errorMessage: String
    if(index < 0) {
      errorMessage = lenientFormat("%s (%s) must not be negative", "index", index)
    } else if(size < 0) {
      throw IllegalArgumentException("negative size: $size")
    } else {
      errorMessage = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    }

    throw IndexOutOfBoundsException(errorMessage)
  } else {
    return
  }
}

/**
 * Valid when 0 <= start <= end <= size; for start 2, end 1, size 5 the message is "end index (1)
 * must not be less than start index (2)".
 */
public fun checkPositionIndexes(
  start: Int,
  end: Int,
  size: Int,
): Unit {
  var errorMessage: String
  if(start >= 0 && end >= start && end <= size) {
    return
  } else {
    // A bad start is reported before a bad end, and the ordering message is used only when both
    // indexes lie inside 0..size.
    if(start >= 0 && start <= size) {
      if(end >= 0 && end <= size) {
        errorMessage = lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
      } else {
        errorMessage = badPositionMessage("end index", end, size)
      }
    } else {
      errorMessage = badPositionMessage("start index", start, size)
    }

    throw IndexOutOfBoundsException(errorMessage)
  }
}

/**
 * Builds the message for one out-of-range position; a negative size raises
 * `IllegalArgumentException` instead of returning a message.
 */
public fun badPositionMessage(
  desc: String,
  index: Int,
  size: Int,
): String = if(index < 0) {
  lenientFormat("%s (%s) must not be negative", desc, index)
} else if(size < 0) {
  throw IllegalArgumentException("negative size: $size")
} else {
  lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}
