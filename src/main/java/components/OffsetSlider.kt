/*
 * A horizontal minute-offset slider built from a canvas whose size, taps and drags feed three
 * remembered states. onSizeChanged records the drawing width, a pointer handler reacts to taps,
 * and drag deltas move the knob position in pixels. The arc canvas draws from the value, the
 * colours and these states. The second OffsetSlider takes an explicit Composer and forwards to the
 * first.
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.designsystem.component.composeIn
import app.ui.components.ArcProgressCanvas
import app.ui.components.SetStateSuspendLambda
import app.ui.components.SliderPointerHandler
import app.ui.components.SliderValueHandler
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.CoroutineScope

/**
 * The reminders' minutes slider: -120 at its left end, 0 at its centre mark, 120 at its right end.
 * A tap (SliderPointerHandler) or a drag moves the knob and reports the minutes it stands on; the
 * knob follows [value] while it is not dragged (SliderValueHandler on each size, ArcProgressCanvas
 * on each draw).
 */
object OffsetSliderKt {

    @Composable
    fun OffsetSlider(modifier: Modifier, value: Float, onValueChange: (Float) -> Unit) {
        // Survives recomposition; the drag start and stop handlers are both given it.
        val isDragging = remember { mutableStateOf(false) }
        // Stays at IntSize.Zero until the first layout; until then, a drag clamps the position to
        // 0.
        val size = remember { mutableStateOf(IntSize.Zero) }
        // The knob position in pixels from the left edge of the padded area, kept between 0 and
        // the width.
        val position = remember { mutableFloatStateOf(0f) }
        val colors = ObronixTheme.colors
        // The unchecked casts below check only the function's arity at run time; a handler of the
        // wrong type fails when it is first called.
        @Suppress("UNCHECKED_CAST")
        Box(modifier.height(40.dp)) {
            // The 12dp horizontal padding comes before onSizeChanged, pointerInput and draggable,
            // so the measured width and the touch positions exclude it. For example, with a width
            // of 600 and a position of 590, a drag of +30 stops at 600 and a drag of -700 stops at
            // 0.
            Canvas(
                Modifier
                    .matchParentSize()
                    .padding(horizontal = 12.dp)
                    .onSizeChanged(SliderValueHandler(value, size, isDragging, position) as (IntSize) -> Unit)
                    .pointerInput(Unit, SliderPointerHandler(onValueChange, size, position) as suspend PointerInputScope.() -> Unit)
                    .draggable(
                        state = rememberDraggableState { delta ->
                            position.floatValue = (position.floatValue + delta).coerceIn(0f, size.value.width.toFloat())
                        },
                        orientation = Orientation.Horizontal,
                        onDragStarted = SetStateSuspendLambda(isDragging, null, 0) as suspend CoroutineScope.(Offset) -> Unit,
                        onDragStopped = SetStateSuspendLambda(isDragging, null, 1) as suspend CoroutineScope.(Float) -> Unit,
                    ),
                ArcProgressCanvas(
                    value, onValueChange as uk.c_2<Any?, *>, colors.textSecondary.value.toLong(), 4f, colors.accent.value.toLong(), 8f, 2f,
                    colors.accent.value.toLong(), 4f, colors.accent.value.toLong(), isDragging, size, position,
                ) as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit,
            )
        }
    }

    /** [OffsetSlider] in its compiled form, as the restored reminder sections call it. */
    @JvmStatic
    @JvmName("OffsetSliderCall")
    @Suppress("UNCHECKED_CAST")
    fun OffsetSlider(modifier: Modifier, value: Float, onValueChange: uk.c_2<*, *>, composer: Composer, changed: Int) = composeIn(composer) {
        // On the JVM this overload is a static method named OffsetSliderCall. Its changed flags
        // are unused, and the callback is cast to a Float function before forwarding.
        OffsetSlider(modifier, value, onValueChange as (Float) -> Unit)
    }
}
