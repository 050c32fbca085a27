/*
 * Implements one-argument callbacks for several Compose screens in a single class. The constructor
 * stores six untyped slots plus a kind, and invoke casts the slots and its argument according to
 * that kind. Kinds 0 and 2 fill a lazy list, kind 1 reacts to location setting actions, kind 3
 * draws a checkbox with an animated tick, and every other kind turns a drag delta into a slider
 * value. Callers must put each object in the slot its branch reads, because a mismatch only
 * surfaces as a ClassCastException when invoke runs.
 */
package messagebox.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import kotlinx.coroutines.launch
import locationsetting.CityDownloadResult
import locationsetting.LocationResult
import locationsetting.LocationSettingAction
import locationsetting.LocationSettingScreenEvents
import app.location.LocationSettingUiState
import app.location.LocationSettingViewModel
import locationsetting.SelectLocationHeader
import locationsetting.SelectLocationItem
import app.location.SelectLocationUiState
import locationsetting.StateDownloadResult
import resource.LoadedResource
import y0.g0_2
import y0.j0_2

/**
 * Single-argument lambda bodies shared by several screens, selected by [kind].
 */
class ScreenActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Builds a kind 1 instance. The context goes to the second slot and the view model to the
     * third, matching the casts in branch 1, so the parameter order here differs from the slot
     * order.
     */
    constructor(
        onNavigate: (Any?, Any?) -> Unit,
        viewModel: LocationSettingViewModel,
        onDismiss: () -> Unit,
        context: Context,
        showDialog: MutableState<Boolean>,
        locationState: State<*>,
    ) : this(onNavigate, context, viewModel, onDismiss, showDialog, locationState, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val state = first as SuccessState
                val context = second as Context
                val onItemClick = third as (Any?) -> Unit
                val onItemAction = fourth as (Any?) -> Unit
                val handler = fifth as MessageBoxHandler
                val modifier = sixth as Modifier
                val scope = argument as LazyListScope
                // The header is added once before the messages, so list index 0 is always the
                // header and message i sits at index i + 1.
                scope.item(content = messageListHeader)
                scope.items(state.messages) { message ->
                    MessageItem(message, context, onItemClick, onItemAction, handler, modifier)
                }
            }
            1 -> {
                val onNavigate = first as (Any?, Any?) -> Unit
                val viewModel = third as LocationSettingViewModel
                val onDismiss = fourth as () -> Unit
                val context = second as Context
                val showDialog = fifth as MutableState<Boolean>
                val locationState = sixth as State<LocationSettingUiState>
                // Screen events are matched by value, while the result actions carry ids that are
                // forwarded to onNavigate.
                when (val action = argument as LocationSettingAction) {
                    is LocationSettingScreenEvents -> when (action) {
                        LocationSettingScreenEvents.Confirm -> onDismiss()
                        LocationSettingScreenEvents.Refresh -> viewModel.scheduleLocationWork()
                        LocationSettingScreenEvents.Open -> {
                            // The coordinate is read from locationState when the event arrives,
                            // not when this object is built, so the intent uses the latest value.
                            // For example, latitude 48.1 and longitude 11.5 give q=48.1,11.5.
                            val gmmIntentUri = Uri.parse("geo:0,0?q=${locationState.value.coordinate?.latitude},${locationState.value.coordinate?.longitude}")
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                                // Restricts the intent to the named package, so only that app can
                                // receive it.
                                setPackage("com.google.android.apps.maps")
                            }
                            context.startActivity(mapIntent)
                        }

                        // Passes null for both arguments, unlike the download results below, which
                        // pass at least a state id.
                        LocationSettingScreenEvents.Clear -> onNavigate(null, null)
                        LocationSettingScreenEvents.Show -> {
                            showDialog.value = true
                        }
                    }

                    is LocationResult -> {
                        // Runs the update in a coroutine on the view model's scope, so its
                        // lifetime follows the view model rather than this callback.
                        viewModel.viewModelScope.launch {
                            viewModel.setAutoLocation(action.enabled)
                        }
                    }

                    is CityDownloadResult -> {
                        // A city result forwards both the state id and the country id, while a
                        // state result forwards only the state id.
                        onNavigate(
                            action.stateId,
                            action.countryId
                        )
                    }

                    is StateDownloadResult -> onNavigate(action.stateId, null)
                }
            }
            2 -> {
                val state = first as SelectLocationUiState
                val headerState = second as MutableState<*>
                val onHeaderChange = third as (Any?) -> Unit
                val onItemClick = fourth as (Any?) -> Unit
                val onItemLongClick = fifth as (Any?) -> Unit
                val onItemAction = sixth as (Any?) -> Unit
                val scope = argument as LazyListScope
                scope.item {
                    SelectLocationHeader(headerState, onHeaderChange)
                }
                // The precondition is that state.result is a LoadedResource whose data is a
                // non-null list; any other value throws here.
                val list = (state.result as LoadedResource).data!! as List<*>
                scope.items(list) { item ->
                    SelectLocationItem(item, state, onItemClick, onItemLongClick, onItemAction)
                }
            }
            3 -> {
                val checkCache = first as g0_2
                val boxColorState = second as State<Color>
                val borderColorState = third as State<Color>
                val checkColorState = fourth as State<Color>
                val checkDrawFractionState = fifth as State<Float>
                val checkCenterGravitationState = sixth as State<Float>
                with(argument as DrawScope) {
                    // Rounds the stroke width down to whole pixels, so 2.75 px becomes 2 px. Every
                    // size and inset below derives from this value.
                    val strokeWidth = floor(j0_2.d.toPx())
                    val boxColor = boxColorState.value
                    val borderColor = borderColorState.value
                    val radius = j0_2.e.toPx()
                    val stroke = Stroke(width = strokeWidth)
                    val width = size.width
                    val halfStroke = strokeWidth / 2.0f
                    // When box and border share a colour, a single filled square of width × width
                    // covers both.
                    if (boxColor == borderColor) {
                        drawRoundRect(
                            color = boxColor,
                            size = Size(width, width),
                            cornerRadius = CornerRadius(radius, radius),
                            style = Fill,
                        )
                    } else {
                        // Example: with width 20, stroke 2 and radius 2, the fill starts at (2,2),
                        // is 16 px square and has radius 0, because max stops a negative radius.
                        val innerSize = width - strokeWidth * 2
                        val innerRadius = max(0.0f, radius - strokeWidth)
                        drawRoundRect(
                            color = boxColor,
                            topLeft = Offset(strokeWidth, strokeWidth),
                            size = Size(innerSize, innerSize),
                            cornerRadius = CornerRadius(innerRadius, innerRadius),
                            style = Fill,
                        )
                        // A stroke is centred on its path, so insetting by half the stroke keeps
                        // its outer edge on the bounds. With the numbers above, the border sits at
                        // (1,1), is 18 px square and has radius 1.
                        val borderSize = width - strokeWidth
                        val borderRadius = radius - halfStroke
                        drawRoundRect(
                            color = borderColor,
                            topLeft = Offset(halfStroke, halfStroke),
                            size = Size(borderSize, borderSize),
                            cornerRadius = CornerRadius(borderRadius, borderRadius),
                            style = stroke,
                        )
                    }
                    val checkColor = checkColorState.value
                    val checkDrawFraction = checkDrawFractionState.value
                    val checkCenterGravitation = checkCenterGravitationState.value
                    val checkStroke = Stroke(width = strokeWidth, cap = StrokeCap.Square)
                    val checkWidth = size.width
                    // With gravitation 0 the tick runs (0.2,0.5) → (0.4,0.7) → (0.8,0.3) in units
                    // of width. With gravitation 1 every y becomes 0.5 and the crossing moves to
                    // (0.5,0.5), flattening the tick into a horizontal line.
                    val checkCrossX = lerp(0.4f, 0.5f, checkCenterGravitation)
                    val checkCrossY = lerp(0.7f, 0.5f, checkCenterGravitation)
                    val leftY = lerp(0.5f, 0.5f, checkCenterGravitation)
                    val rightY = lerp(0.3f, 0.5f, checkCenterGravitation)
                    // The cached objects are reused on every draw, so they are reset before the
                    // path is rebuilt and before the segment is copied.
                    checkCache.a.reset()
                    checkCache.a.moveTo(0.2f * checkWidth, leftY * checkWidth)
                    checkCache.a.lineTo(checkCrossX * checkWidth, checkCrossY * checkWidth)
                    checkCache.a.lineTo(0.8f * checkWidth, checkWidth * rightY)
                    checkCache.b.setPath(checkCache.a, false)
                    checkCache.c.reset()
                    // Copies only the first checkDrawFraction of the path's length, so 0.5 draws
                    // the tick halfway from its left end.
                    checkCache.b.getSegment(0.0f, checkCache.b.length * checkDrawFraction, checkCache.c)
                    drawPath(checkCache.c, checkColor, style = checkStroke)
                }
            }
            else -> {
                val rawOffset = first as MutableFloatState
                val pressOffset = second as MutableFloatState
                val minPx = third as Ref.FloatRef
                val maxPx = fourth as Ref.FloatRef
                val onValueChangeState = fifth as State<(Float) -> Unit>
                val valueRange = sixth as ClosedFloatingPointRange<Float>
                val delta = argument as Float
                // Example: rawOffset 90, delta 20 and pressOffset 0 give 110. pressOffset is then
                // zeroed so it is added only once.
                val offset = rawOffset.floatValue + delta
                rawOffset.floatValue = pressOffset.floatValue + offset
                pressOffset.floatValue = 0.0f
                val offsetInTrack = rawOffset.floatValue.coerceIn(minPx.element, maxPx.element)
                val onValueChange = onValueChangeState.value
                val trackStart = minPx.element
                val trackEnd = maxPx.element
                val rangeStart = valueRange.start
                val rangeEnd = valueRange.endInclusive
                val trackLength = trackEnd - trackStart
                // A zero-length track yields fraction 0, which reports rangeStart instead of
                // dividing by zero. Otherwise, with track 0..200 and offset 110, the fraction is
                // 0.55.
                val fraction = if (trackLength == 0.0f) 0.0f else (offsetInTrack - trackStart) / trackLength
                val clamped = if (fraction < 0.0f) 0.0f else fraction
                // The fraction is clamped to 0..1 and mapped onto the range, so 0.55 over 0..10
                // reports 5.5.
                onValueChange(lerp(rangeStart, rangeEnd, if (clamped > 1.0f) 1.0f else clamped))
            }
        }
    }
}
