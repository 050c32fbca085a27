/*
 * Provides reusable Compose pieces for the app's screens: a custom switch, a centered slider,
 * reveal and slide animations, dialogs, download rows, pagers with indicators, settings rows, a
 * search field and a bottom sheet. Most components hold no data of their own. The caller passes in
 * values and gets user actions back through callbacks, and only remembered Compose state such as
 * drag offsets, animation layers or a requested flag lives inside. Several components build on
 * each other: ObronixSwitch passes its animated thumb offset and interaction source to
 * AewSwitchImpl, DownloadableItem takes its button label and tint from GetComposable and
 * getIconColor, and CircularReveal asks getTransitionTarget for each layer's end radius. Both
 * PermissionRequestDialog overloads wrap a dialog defined here and report their result when the
 * screen next resumes.
 */
package app.ui.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import badge.BadgedIcon
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import app.designsystem.component.ObronixDialog
import app.designsystem.component.OnLifecycleEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.designsystem.component.composable
import app.designsystem.component.composeIn
import kotlin.math.hypot
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ObronixComponents {

    companion object {
        /**
         * This field and the next three each hold a composable lambda whose body ignores its
         * composer and change flags and emits nothing, so calling one draws no UI. They are built
         * once as static fields, so every use shares the same instance.
         */
        @JvmField
        val lambda_settingLaunchAction_0: ComposableLambda =
            composableLambdaInstance(1435992550, false) { _: Composer, _: Int -> }

        @JvmField
        val lambda_settingLaunchAction_1: ComposableLambda =
            composableLambdaInstance(-195286649, false) { _: Composer, _: Int -> }

        @JvmField
        val lambda_settingLaunchAction_2: ComposableLambda =
            composableLambdaInstance(1645336764, false) { _: Composer, _: Int -> }

        @JvmField
        val lambda_settingLaunchAction_3: ComposableLambda =
            composableLambdaInstance(2058482981, false) { _: Composer, _: Int -> }

        /**
         * Draws the switch body inside the 40 by 24 dp box that ObronixSwitch sets up: a rounded
         * track filling the box, and a 24 dp circular thumb pinned to the start edge and pushed
         * right by thumbValue. Both colors are read with enabled fixed to true, so a disabled look
         * must come from the caller, which ObronixSwitch provides through alpha.
         */
        @JvmStatic
        @Composable
        fun BoxScope.AewSwitchImpl(
            checked: Boolean,
            colors: SwitchColors,
            thumbValue: State<Dp>,
            interactionSource: InteractionSource,
        ) {
            // Keeps the press interactions that are still active. A Release or Cancel removes the
            // Press it refers to, so the list empties once the finger lifts or the gesture is
            // cancelled.
            val interactions = remember { mutableStateListOf<Interaction>() }
            // Keyed on the source, so passing a different InteractionSource cancels the old
            // collector and starts a new one.
            LaunchedEffect(interactionSource) {
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> interactions.add(interaction)
                        is PressInteraction.Release -> interactions.remove(interaction.press)
                        is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    }
                }
            }
            // trackColor and thumbColor return State objects, and the track reads its value inside
            // the draw block.
            val trackColor = colors.trackColor(enabled = true, checked = checked)
            val thumbColor = colors.thumbColor(enabled = true, checked = checked)
            // The corner radius is half the height, so the ends are fully round: a 24 dp high box
            // gets 12 dp corners.
            Canvas(Modifier.align(Alignment.Center).fillMaxSize()) {
                // The track is drawn with thumbColor and the thumb's fill with trackColor; the
                // colors from ObronixSwitch are chosen to match this crossed order.
                drawRoundRect(color = thumbColor.value, cornerRadius = CornerRadius(size.height / 2))
            }
            // The offset lambda reads thumbValue during layout, so the animated slide moves the
            // thumb without recomposition. A 24 dp thumb plus 16 dp of travel equals the 40 dp
            // width, so at 16 dp the thumb touches the end edge. The unbounded 24 dp ripple from
            // the shared interactionSource is drawn here, which is why ObronixSwitch passes
            // indication = null to toggleable.
            Spacer(
                Modifier
                    .align(Alignment.CenterStart)
                    .offset { IntOffset(thumbValue.value.roundToPx(), 0) }
                    .indication(interactionSource, ripple(bounded = false, radius = 24.dp))
                    .requiredSize(24.dp)
                    .border(2.dp, thumbColor.value, CircleShape)
                    .background(trackColor.value, CircleShape)
            )
        }

        /**
         * Animates between integer states such as tab indexes, sliding the new content in from the
         * side its index lies on.
         */
        @JvmStatic
        @Composable
        fun AnimatedHorizontalTransition(
            modifier: Modifier = Modifier,
            targetState: Int,
            content: @Composable (Int) -> Unit,
        ) {
            AnimatedContent(
                targetState = targetState,
                modifier = modifier,
                transitionSpec = {
                    if (targetState > initialState) {
                        // slideInHorizontally { it } starts the new content one full width to the
                        // right, and slideOutHorizontally { -it } moves the old content a full
                        // width to the left. Going from tab 0 to tab 1 takes this branch.
                        slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
                    } else {
                        // A smaller target takes this mirrored branch: going from tab 2 to tab 1,
                        // the new tab enters from the left and the old one leaves to the right.
                        slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
                    }
                },
                label = "TabSlideAnimation",
            ) { state ->
                content(state)
            }
        }

        /**
         * Draws a banner card 100 dp high. The whole card, text and icons included, calls
         * onBannerClick. title, subtitle and icon are resource ids that are resolved here.
         */
        @JvmStatic
        @Composable
        fun CardItem(
            modifier: Modifier,
            background: Brush,
            title: Int,
            subtitle: Int,
            icon: Int,
            onBannerClick: () -> Unit,
        ) {
            // Copying CircleShape with 14 dp on every corner gives a rounded rectangle instead of
            // a pill. clip comes before background and clickable, so both the fill and the ripple
            // stay inside the corners.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(CircleShape.copy(all = CornerSize(14.dp)))
                    .background(background)
                    .clickable(onClick = onBannerClick)
            ) {
                Column(
                    modifier = Modifier.padding(start = 12.dp, top = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = stringResource(title),
                        color = ObronixTheme.colors.primary,
                        style = ObronixTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                    )
                    Text(
                        text = stringResource(subtitle),
                        color = ObronixTheme.colors.primary,
                        style = ObronixTheme.typography.body2,
                    )
                }
                // The row is aligned to the vertical center of the end edge, independent of the
                // text column's 24 dp top padding.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 3.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tint Unspecified keeps the icon's own colors, while the arrow beside it is
                    // tinted with the theme's primary color.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = "",
                        tint = Color.Unspecified,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_arrows_left),
                        contentDescription = "",
                        tint = ObronixTheme.colors.primary,
                    )
                }
            }
        }

        /**
         * Draws a horizontal slider whose value runs from -1 to 1, with 0 at the drawn center
         * mark. The active segment runs from the center toward the thumb, so negative values fill
         * leftward. The thumb position is held in dragOffset as a pixel x on the track, and the
         * value is derived as x / width * 2 - 1.
         */
        @JvmStatic
        @Composable
        fun CenterSlider(
            modifier: Modifier,
            progress: Float,
            onProgressChanged: (Float) -> Unit,
        ) {
            val inactiveColor = Color(0xFF9494A4)
            val activeColor = ObronixTheme.colors.accent
            val trackHeight = 4.dp
            val thumbRadius = 6.dp
            val centerMarkHeight = 10.dp
            val centerMarkWidth = 2.dp
            // While this is true, the thumb follows dragOffset instead of the progress argument,
            // and the draw block reports values back through onProgressChanged.
            val isDragging = remember { mutableStateOf(false) }
            val dragOffset = remember { mutableFloatStateOf(0f) }
            // Holds the last measured track size. The tap and drag handlers read it to clamp x,
            // and it stays zero until the first layout.
            val trackSize = remember { mutableStateOf(IntSize.Zero) }
            val haptic = LocalHapticFeedback.current
            // rememberUpdatedState lets the effect below, which is keyed on Unit and started only
            // once, read the newest progress without restarting.
            val currentProgress = rememberUpdatedState(progress)
            LaunchedEffect(Unit) {
                // snapshotFlow emits the first value and then each distinct change. A haptic tick
                // therefore fires whenever progress lands exactly on 0, including at start if the
                // slider is created at 0. Moving across 0 between values such as -0.1 and 0.1 does
                // not tick.
                snapshotFlow { currentProgress.value }.collect { value ->
                    if (value == 0f) haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            }
            Box(modifier.height(32.dp)) {
                // onSizeChanged and pointerInput come after padding, so trackSize and tap
                // positions are measured in the same padded box that the Canvas draws in.
                Canvas(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(20.dp)
                        .onSizeChanged { size ->
                            trackSize.value = size
                            if (!isDragging.value) {
                                // Resyncs the thumb to progress on a resize. For example, width
                                // 200 and progress 0.5 give 100 * 1.5 = 150 px.
                                dragOffset.floatValue = size.width / 2f * (1 + progress)
                            }
                        }
                        .pointerInput(Unit) {
                            // A tap moves the thumb and reports at once. On a 200 px track, a tap
                            // at x = 50 sets dragOffset to 50 and reports 50 / 200 * 2 - 1 = -0.5.
                            // A tap beyond either end is clamped to the edge and reports -1 or 1.
                            detectTapGestures { position ->
                                val width = trackSize.value.width.toFloat()
                                dragOffset.floatValue = position.x.coerceIn(0f, width)
                                // The width check skips the report before the first measure, when
                                // the division would be by zero.
                                if (width > 0f) onProgressChanged(dragOffset.floatValue / width * 2 - 1)
                            }
                        }
                        .draggable(
                            state = rememberDraggableState { delta ->
                                dragOffset.floatValue = (dragOffset.floatValue + delta)
                                    .coerceIn(0f, trackSize.value.width.toFloat())
                            },
                            orientation = Orientation.Horizontal,
                            onDragStarted = { isDragging.value = true },
                            onDragStopped = { isDragging.value = false },
                        )
                ) {
                    // centerX is the 0 point of the scale. Thumb positions left of it map to
                    // negative values.
                    val centerX = size.width / 2
                    val centerY = size.height / 2
                    // Progress runs from -1 at the left edge through 0 at the center to 1 at the right edge.
                    val thumbX = if (isDragging.value) dragOffset.floatValue else centerX * (1 + progress)
                    // Drag deltas only move dragOffset, clamped to the width. The value is
                    // reported from here during drawing, so onProgressChanged is called on each
                    // redraw while dragging. A thumbX of 150 on a 200 px canvas reports 0.5.
                    if (isDragging.value && size.width > 0f) onProgressChanged(thumbX / size.width * 2 - 1)
                    // Draws the full-width inactive track first, then the active segment from the
                    // center to the thumb on top of it. When thumbX is smaller than centerX, the
                    // segment simply runs leftward.
                    drawLine(inactiveColor, Offset(0f, centerY), Offset(size.width, centerY), trackHeight.toPx(), StrokeCap.Round)
                    drawLine(activeColor, Offset(centerX, centerY), Offset(thumbX, centerY), trackHeight.toPx(), StrokeCap.Round)
                    // Draws a 10 dp tall, 2 dp wide mark at the center. No cap is given, so the
                    // line uses the default butt ends.
                    drawLine(
                        activeColor,
                        Offset(centerX, centerY - centerMarkHeight.toPx() / 2),
                        Offset(centerX, centerY + centerMarkHeight.toPx() / 2),
                        centerMarkWidth.toPx(),
                    )
                    // The thumb is drawn last so it covers the end of the active segment.
                    drawCircle(activeColor, thumbRadius.toPx(), Offset(thumbX, centerY))
                }
            }
        }

        /**
         * Switches between the content for false and for true by growing a circle of the new
         * content over the old. The circle is centered on the last pointer position inside the
         * box, or on the box center when no pointer event has arrived.
         */
        @OptIn(ExperimentalComposeUiApi::class)
        @JvmStatic
        @Composable
        fun CircularReveal(
            targetState: Boolean,
            modifier: Modifier = Modifier,
            animationSpec: FiniteAnimationSpec<Float> = tween(500),
            content: @Composable (Boolean) -> Unit,
        ) {
            // Holds the layers currently shown, oldest first. Each layer keeps its key, a Boolean
            // state, and a composable that clips the content to a circle whose radius follows the
            // shared transition.
            val items = remember { mutableStateListOf<CircularRevealItem>() }
            // Starts already at targetState, so the first composition shows the content without
            // animating.
            val transitionState = remember { MutableTransitionState(targetState) }
            // Computed before the next line writes the new target, so it is true only on the
            // composition where targetState changed.
            val targetChanged = targetState != transitionState.targetState
            val offset = remember { mutableStateOf<Offset?>(null) }
            transitionState.targetState = targetState
            val transition = rememberTransition(transitionState, label = "transition")
            // Layers are rebuilt when the target changes, or on the first composition when the
            // list is empty.
            if (targetChanged || items.isEmpty()) {
                val currentKeys: ArrayList<Any?> = items.mapTo(ArrayList()) { it.key }
                // A key that is already present is not added again. Flipping back during an
                // animation therefore keeps keys such as [false, true], and the top layer runs
                // back toward 0 instead of a third layer being stacked.
                val keys = if (!currentKeys.contains(targetState)) {
                    ArrayList(currentKeys).also { it.add(targetState) }
                } else {
                    currentKeys
                }
                // Every layer is recreated with its index in keys. getTransitionTarget uses that
                // index to pick the single layer that animates.
                items.clear()
                keys.forEachIndexed { index, key ->
                    items.add(
                        CircularRevealItem(key) {
                            // Each layer's radius fraction is a child animation of the same
                            // transition. For each state it targets the 1 or 0 that
                            // getTransitionTarget returns.
                            val progress by transition.animateFloat(transitionSpec = { animationSpec }) { state ->
                                getTransitionTarget(index, key, state, keys)
                            }
                            Box(
                                Modifier.drawWithContent {
                                    // offset stays null until the first pointer event, so a change
                                    // triggered without touching the box reveals from the center.
                                    val center = offset.value ?: Offset(size.width / 2, size.height / 2)
                                    // The radius is the box diagonal times progress. No corner is
                                    // farther than the diagonal from any point inside the box, so
                                    // at progress 1 the circle covers the whole box. For a 300 by
                                    // 400 px box the diagonal is 500, and progress 0.5 gives a 250
                                    // px radius.
                                    val radius = hypot(size.width, size.height) * progress
                                    clipPath(Path().apply { addOval(Rect(center, radius)) }) {
                                        this@drawWithContent.drawContent()
                                    }
                                }
                            ) {
                                // content gets the layer's key cast back to Boolean. Keys come
                                // only from targetState, so the cast holds.
                                content(key as Boolean)
                            }
                        }
                    )
                }
            } else if (transitionState.currentState == transitionState.targetState) {
                // Once the transition settles on the target and no new change has come in, layers
                // for the other state are dropped. One layer is left, so the next change starts
                // again from a single key.
                items.removeAll { it.key != transitionState.targetState }
            }
            Box(
                modifier.pointerInteropFilter {
                    offset.value = Offset(it.x, it.y)
                    false
                }
            ) {
                // Layers are emitted in list order, so the newest layer is drawn on top. key()
                // keeps each layer's state, including its animation, tied to its Boolean key when
                // the list is rebuilt.
                items.forEach { item ->
                    key(item.key) {
                        item.content()
                    }
                }
            }
        }

        /**
         * Shows a generic dialog inside ObronixDialog, with a centered column of optional parts in
         * a fixed order: image, icon, title, description, message, the items one per line, then
         * the cancel and confirm buttons. Only titleRes and dismissTextRes are required. Each
         * nullable part is skipped when it is null.
         */
        @JvmStatic
        @Composable
        fun CustomAlertDialog(
            onConfirm: () -> Unit,
            onDismissRequest: () -> Unit,
            onCancel: () -> Unit = onDismissRequest,
            tag: String,
            iconRes: Int? = null,
            description: String? = null,
            titleRes: Int,
            messageRes: Int? = null,
            items: List<String>? = null,
            confirmTextRes: Int? = null,
            confirmText: String? = null,
            dismissTextRes: Int,
            imageRes: Int? = null,
        ) {
            val context = LocalContext.current
            // onDismissRequest and tag go to ObronixDialog. The cancel button calls onCancel,
            // which is onDismissRequest unless the caller passes something else.
            ObronixDialog(onDismissRequest, tag) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    if (imageRes != null) {
                        Image(painter = painterResource(imageRes), contentDescription = null)
                    }
                    if (iconRes != null) {
                        Icon(painter = painterResource(iconRes), contentDescription = null)
                    }
                    // The title is read through the Context, while the other texts use
                    // stringResource. Both look up the same kind of string resource id.
                    Text(text = context.getString(titleRes), style = ObronixTheme.typography.h4)
                    if (description != null) {
                        Text(text = description, style = ObronixTheme.typography.body1)
                    }
                    if (messageRes != null) {
                        Text(text = stringResource(messageRes), style = ObronixTheme.typography.body1)
                    }
                    items?.forEach { item ->
                        Text(text = item, style = ObronixTheme.typography.body2)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = onCancel) {
                            Text(text = stringResource(dismissTextRes))
                        }
                        TextButton(onClick = onConfirm) {
                            // The confirm label is confirmText if given, otherwise confirmTextRes,
                            // otherwise an empty label when both are null.
                            Text(text = confirmText ?: confirmTextRes?.let { stringResource(it) } ?: "")
                        }
                    }
                }
            }
        }

        /**
         * Draws a pill of dots, one 6 dp dot for each index from 0 to totalDots - 1. Only the dot
         * at selectedIndex uses selectedColor, so an index outside that range highlights no dot.
         * The pill background is the text color at 10% alpha, clipped to the large shape.
         */
        @JvmStatic
        @JvmName("DotsIndicator")
        @Composable
        fun DotsIndicator(
            modifier: Modifier,
            totalDots: Int,
            selectedIndex: Int,
            selectedColor: Color,
            unSelectedColor: Color,
        ) {
            LazyRow(
                modifier = modifier
                    .clip(ObronixTheme.shapes.large)
                    .background(ObronixTheme.colors.text.copy(alpha = 0.1f), RectangleShape)
                    .padding(2.dp)
                    .wrapContentWidth()
                    .wrapContentHeight()
            ) {
                items(totalDots) { index ->
                    Box(
                        Modifier
                            .padding(2.dp)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(if (index == selectedIndex) selectedColor else unSelectedColor)
                    )
                }
            }
        }

        /**
         * Draws a list row for an item that can be downloaded. The caller's content fills the left
         * side. The button on the right shows a state label or progress bar plus an icon, and its
         * click chooses delete, cancel or download according to state.
         */
        @JvmStatic
        @Composable
        fun DownloadableItem(
            selected: Boolean,
            isInUse: Boolean,
            state: DownloadState,
            onSelect: () -> Unit,
            onDelete: () -> Unit,
            onCancel: () -> Unit,
            onDownload: () -> Unit,
            content: @Composable BoxScope.() -> Unit,
        ) {
            // A selected row ignores taps, so onSelect fires only when choosing a different row.
            // The row background is set only while it is selected.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (selected) ObronixTheme.colors.cardBackground else Color.Unspecified,
                        RectangleShape,
                    )
                    .clickable(enabled = !selected, onClick = onSelect)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.weight(1f)) {
                    content()
                }
                // Kotlin binds && before ||, so the button is hidden only when the state is
                // Downloaded and the row is selected or in use. For example, a downloaded item
                // that is in use shows no delete button, while every other state always shows its
                // button.
                if (!selected && !isInUse || state != DownloadState.Downloaded) {
                    // A downloaded item gets the delete background, queued and downloading items
                    // get no fill, and not-downloaded or update-available items get the outline
                    // color as fill.
                    val backgroundColor = when (state) {
                        DownloadState.Downloaded -> ObronixTheme.colors.deleteBackground
                        DownloadState.Enqueued, DownloadState.Downloading -> Color.Unspecified
                        else -> ObronixTheme.colors.outline
                    }
                    // Only the queued and downloading states get an outlined, unfilled button. The
                    // other states get a fill with no visible border.
                    val borderColor =
                        if (state == DownloadState.Enqueued || state == DownloadState.Downloading) {
                            ObronixTheme.colors.outline
                        } else {
                            Color.Unspecified
                        }
                    Row(
                        modifier = Modifier
                            .clip(ObronixTheme.shapes.medium)
                            .background(backgroundColor, RectangleShape)
                            .border(2.dp, borderColor, ObronixTheme.shapes.medium)
                            .clickable {
                                // The same state decides the click: delete when downloaded, cancel
                                // while queued or downloading, and download for not-downloaded and
                                // update-available.
                                when (state) {
                                    DownloadState.Downloaded -> onDelete()
                                    DownloadState.Enqueued, DownloadState.Downloading -> onCancel()
                                    else -> onDownload()
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        GetComposable(state)
                        Spacer(Modifier.width(8.dp))
                        // This when has no else, so its five branches cover every DownloadState
                        // value, and any new state needs a branch here.
                        Icon(
                            painter = painterResource(
                                when (state) {
                                    DownloadState.Downloaded -> R.drawable.ic_trash
                                    DownloadState.Enqueued -> R.drawable.ic_clear
                                    DownloadState.NotDownloaded -> R.drawable.ic_download_arrow
                                    DownloadState.Downloading -> R.drawable.ic_clear
                                    DownloadState.UpdateAvailable -> R.drawable.ic_download_arrow
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = getIconColor(state),
                        )
                    }
                }
            }
        }

        /**
         * Produces the label part of the download button. It shows a determinate bar held at 0
         * while queued, an indeterminate moving bar while downloading, and otherwise bold text in
         * the same color as the icon.
         */
        @JvmStatic
        @Composable
        fun GetComposable(state: DownloadState) {
            when (state) {
                DownloadState.Enqueued -> LinearProgressIndicator(
                    progress = 0f,
                    modifier = Modifier
                        .size(36.dp, 4.dp)
                        .clip(ObronixTheme.shapes.medium),
                    color = ObronixTheme.colors.action,
                    backgroundColor = ObronixTheme.colors.track,
                )
                DownloadState.Downloading -> LinearProgressIndicator(
                    modifier = Modifier
                        .size(36.dp, 4.dp)
                        .clip(ObronixTheme.shapes.medium),
                    color = ObronixTheme.colors.action,
                    backgroundColor = ObronixTheme.colors.track,
                )
                else -> {
                    // Reached only for the three states without a progress bar.
                    val text = when (state) {
                        DownloadState.Downloaded -> stringResource(R.string.delete)
                        DownloadState.NotDownloaded -> stringResource(R.string.download)
                        DownloadState.UpdateAvailable -> stringResource(R.string.update)
                        else -> ""
                    }
                    Text(
                        text = text,
                        color = getIconColor(state),
                        fontWeight = FontWeight.Bold,
                        style = ObronixTheme.typography.button,
                    )
                }
            }
        }

        /**
         * Draws a bordered banner with a close icon in the top end corner, an optional title, a
         * description and a full-width arrow button. isEnabled changes only colors: the button
         * fill is primary or accent, and the arrow tint is text or hint. The button calls
         * onButtonClick in both cases.
         */
        @JvmStatic
        @Composable
        fun InvitationBanner(
            modifier: Modifier,
            isEnabled: Boolean,
            title: String?,
            description: String,
            onClose: () -> Unit,
            onButtonClick: () -> Unit,
        ) {
            Box(
                modifier
                    .fillMaxWidth()
                    .clip(ObronixTheme.shapes.large.copy(all = CornerSize(14.dp)))
                    .background(ObronixTheme.colors.cardBackground, RectangleShape)
                    .border(1.dp, ObronixTheme.colors.accent, ObronixTheme.shapes.large.copy(all = CornerSize(14.dp)))
            ) {
                // clickable comes before padding, so the 12 dp padding is part of the close icon's
                // tap area.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(role = Role.Button, onClick = onClose)
                        .align(Alignment.TopEnd)
                        .padding(12.dp),
                )
                Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    if (title != null) {
                        Text(
                            text = title,
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = ObronixTheme.colors.text,
                            style = ObronixTheme.typography.h4.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                    Text(
                        text = description,
                        color = ObronixTheme.colors.text,
                        style = ObronixTheme.typography.body1,
                    )
                    Button(
                        onClick = onButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = if (isEnabled) ObronixTheme.colors.primary else ObronixTheme.colors.accent),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrows_left),
                            contentDescription = null,
                            tint = if (isEnabled) ObronixTheme.colors.text else ObronixTheme.colors.hint,
                        )
                    }
                }
            }
        }

        /**
         * Draws a row of white pills along the bottom of the enclosing Box, one for each page. The
         * current page's pill animates to 42 dp wide and the others to 10 dp, so the highlight
         * slides across as currentPage changes.
         */
        @JvmStatic
        @Composable
        fun BoxScope.PagerIndicatorComponent(pagerState: PagerState) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
                    .alpha(0.85f),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Each pill runs its own animateDpAsState, so when the page changes the old pill
                // shrinks while the new one grows.
                repeat(pagerState.pageCount) { iteration ->
                    val width by animateDpAsState(
                        targetValue = if (pagerState.currentPage == iteration) 42.dp else 10.dp,
                        label = "",
                    )
                    Box(
                        Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(Color.White, RectangleShape)
                            .width(width)
                            .height(10.dp)
                    )
                }
            }
        }

        /**
         * Shows a fixed two-button dialog: close calls onDismissRequest and enable calls
         * onConfirm, and both button labels are fixed strings.
         */
        @JvmStatic
        @Composable
        fun PermissionReasonDialog(
            onConfirm: () -> Unit,
            onDismissRequest: () -> Unit,
            iconRes: Int,
            tag: String,
            textRes: Int,
        ) {
            ObronixDialog(onDismissRequest, tag) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The first resource is the dialog's title, a string (its callers hand the
                    // location's title; the compiled dialog, DialogContentLambda, shows it bold).
                    Text(text = stringResource(iconRes), fontWeight = FontWeight.Bold, style = ObronixTheme.typography.body1)
                    Text(text = stringResource(textRes), style = ObronixTheme.typography.body1)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = onDismissRequest) {
                            Text(text = stringResource(R.string.label_close))
                        }
                        TextButton(onClick = onConfirm) {
                            Text(text = stringResource(R.string.label_enable_permission))
                        }
                    }
                }
            }
        }

        /**
         * Runs a runtime permission request from the reason dialog. The first confirm launches the
         * system request. A later confirm, made when the system no longer asks for a rationale,
         * opens this app's details screen in system settings instead. Any confirm sets
         * isRequested, and dismissing the dialog reports false.
         */
        @OptIn(ExperimentalPermissionsApi::class)
        @JvmStatic
        @Composable
        fun PermissionRequestDialog(
            iconRes: Int,
            textRes: Int,
            tag: String,
            permissionState: PermissionState,
            onDialogDismissed: (Boolean) -> Unit,
        ) {
            val isRequested = remember { mutableStateOf(false) }
            val context = LocalContext.current
            PermissionReasonDialog(
                onConfirm = {
                    if (isRequested.value && !permissionState.status.shouldShowRationale) {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null),
                            )
                        )
                    } else {
                        permissionState.launchPermissionRequest()
                    }
                    isRequested.value = true
                },
                onDismissRequest = { onDialogDismissed(false) },
                iconRes = iconRes,
                tag = tag,
                textRes = textRes,
            )
            // The result is read when the screen resumes after the system prompt or settings. From
            // the first confirm on, every ON_RESUME reports the current granted status, while
            // resumes before any confirm report nothing.
            OnLifecycleEvent(null) { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && isRequested.value) {
                    onDialogDismissed(permissionState.status.isGranted)
                }
            }
        }

        /**
         * Asks for the notification permission, using the same confirm logic as the overload
         * above. It uses CustomAlertDialog with fixed notification texts and tag, and opens
         * settings through the caller's goToSettingActivity. On resume it reports whether
         * NotificationManagerCompat says notifications are enabled, not the permission status, so
         * turning notifications on in settings counts as success.
         */
        @OptIn(ExperimentalPermissionsApi::class)
        @JvmStatic
        @Composable
        fun PermissionRequestDialog(
            iconRes: Int,
            titleRes: Int,
            permissionState: PermissionState,
            onDialogDismissed: (Boolean) -> Unit,
            goToSettingActivity: () -> Unit,
        ) {
            val isRequested = remember { mutableStateOf(false) }
            val context = LocalContext.current
            CustomAlertDialog(
                onConfirm = {
                    if (isRequested.value && !permissionState.status.shouldShowRationale) {
                        goToSettingActivity()
                    } else {
                        permissionState.launchPermissionRequest()
                    }
                    isRequested.value = true
                },
                onDismissRequest = { onDialogDismissed(false) },
                tag = "NOTIFICATION_PERMISSION",
                iconRes = iconRes,
                titleRes = titleRes,
                messageRes = R.string.label_permission_notification,
                confirmTextRes = R.string.label_enable_permission,
                dismissTextRes = R.string.label_close,
            )
            OnLifecycleEvent(null) { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && isRequested.value) {
                    onDialogDismissed(NotificationManagerCompat.from(context).areNotificationsEnabled())
                }
            }
        }

        /**
         * Draws a single-line search field 48 dp high. The caller owns value and updates it
         * through onValueChange.
         */
        @JvmStatic
        @Composable
        fun SearchComponent(
            modifier: Modifier,
            value: String,
            onValueChange: (String) -> Unit,
            onSearchValueChange: (String) -> Unit,
            onSearch: () -> Unit = {},
        ) {
            val keyboardController = LocalSoftwareKeyboardController.current
            // Keyed on value, so onSearchValueChange runs after the first composition and again
            // after each distinct value, once the composition showing it completes. Typing text
            // that ends up unchanged does not run it again.
            LaunchedEffect(value) {
                onSearchValueChange(value)
            }
            // The IME action is Search. Pressing it calls onSearch and then hides the keyboard if
            // a controller is available.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(ObronixTheme.colors.inputBackground, ObronixTheme.shapes.large),
                textStyle = ObronixTheme.typography.body1.copy(
                    color = ObronixTheme.colors.text,
                    fontWeight = FontWeight.Medium,
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    onSearch()
                    keyboardController?.hide()
                }),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(Modifier.weight(1f)) {
                            innerTextField()
                        }
                        // The clear icon appears only for non-empty text. It sends an empty string
                        // through onValueChange, which in turn makes the effect above pass that
                        // empty string to onSearchValueChange.
                        if (value.isNotEmpty()) {
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = null,
                                modifier = Modifier.clickable { onValueChange("") },
                            )
                        }
                    }
                },
            )
        }

        /**
         * Draws one settings row: an optional badged icon, the title, an optional right-aligned
         * value, then the trailing content or a default arrow. Disabled rows are dimmed to
         * ContentAlpha.disabled and take no clicks, and a row without onClick is never clickable.
         */
        @JvmStatic
        @Composable
        fun SettingItem(
            title: String,
            iconRes: Int? = null,
            value: String? = null,
            enabled: Boolean = true,
            trailing: (@Composable () -> Unit)? = null,
            showBadge: Boolean = false,
            onClick: (() -> Unit)? = null,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (enabled) 1f else ContentAlpha.disabled)
                    .clickable(enabled = enabled && onClick != null) { onClick?.invoke() }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (iconRes != null) {
                    BadgedIcon(showBadge) {
                        Icon(painter = painterResource(iconRes), contentDescription = null)
                    }
                }
                Text(
                    text = title,
                    color = ObronixTheme.colors.text,
                    fontWeight = FontWeight.Medium,
                    style = ObronixTheme.typography.body1,
                )
                if (value != null) {
                    Text(
                        text = value,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        color = ObronixTheme.colors.text,
                        textAlign = TextAlign.End,
                        style = ObronixTheme.typography.caption,
                    )
                } else {
                    // With no value, the spacer takes the free width, so the trailing part still
                    // sits at the end.
                    Spacer(Modifier.weight(1f))
                }
                if (trailing != null) {
                    trailing()
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrows_left),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ObronixTheme.colors.hint,
                    )
                }
            }
        }

        /** [SettingItem] in its compiled form, as the restored callers call it (Java sees the composable's own). */
        @JvmStatic
        @JvmName("SettingItemCall")
        fun SettingItem(
            title: String, iconRes: Int?, value: String?, enabled: Boolean, trailing: Function2<Composer, Int, Any?>?,
            showBadge: Boolean, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int,
        ) = composeIn(composer) {
            // Only bit 8 of default is checked, and it controls enabled: when the bit is set,
            // enabled becomes true whatever was passed, so default 8 with enabled false gives an
            // enabled row. The other arguments go through as given, and trailing is adapted with
            // composable().
            SettingItem(title, iconRes, value, default and 8 != 0 || enabled, trailing?.composable(), showBadge, onClick)
        }

        /**
         * Overlays a bottom sheet on the enclosing Box. A dimming scrim fades in over the whole
         * box, and the content slides up from the bottom edge. Both share the visible flag, so
         * they appear and disappear together.
         */
        @JvmStatic
        @Composable
        fun BoxScope.ObronixBottomSheet(
            visible: Boolean,
            onDismiss: () -> Unit = {},
            content: @Composable AnimatedVisibilityScope.() -> Unit,
        ) {
            // The scrim is declared first, so the sheet is drawn above it. A tap on the scrim
            // outside the sheet calls onDismiss, which does nothing by default.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.matchParentSize(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable(onClick = onDismiss)
                )
            }
            // slideInVertically { it } starts the sheet a full sheet height below its final
            // position, so it rises from the bottom. navigationBarsPadding keeps it above the
            // navigation bar.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter),
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
                content = content,
            )
        }

        /**
         * Shows resource images in a pager that advances by itself, with dots over the bottom
         * edge. A click reports the clicked page's resource id, not its index.
         */
        @JvmStatic
        @Composable
        fun ObronixImagePager(
            modifier: Modifier = Modifier,
            items: List<Int>,
            onBannerClick: (Int) -> Unit,
        ) {
            val pagerState = rememberPagerState(pageCount = { items.size })
            val scope = rememberCoroutineScope()
            // Keyed on currentPage, so every page change, including a manual swipe, restarts the 3
            // second wait before the next automatic step.
            LaunchedEffect(pagerState.currentPage) {
                if (items.isNotEmpty()) {
                    delay(3000)
                    // The scroll runs in the remembered scope, not the effect's own. When
                    // currentPage changes during the animation the effect restarts, and launching
                    // here lets the scroll finish.
                    scope.launch {
                        // Wraps from the last page to the first: with 3 items, page 2 goes to (2 +
                        // 1) % 3 = 0. The isNotEmpty check above prevents a modulo by zero.
                        pagerState.animateScrollToPage((pagerState.currentPage + 1) % items.size)
                    }
                }
            }
            Box(
                modifier
                    .fillMaxWidth()
                    .padding(bottom = 14.dp)
            ) {
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(16.dp),
                    pageSpacing = 16.dp,
                ) { page ->
                    Image(
                        painter = painterResource(items[page]),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(ObronixTheme.shapes.large)
                            .clickable { onBannerClick(items[page]) },
                        contentScale = ContentScale.Crop,
                    )
                }
                // The dots sit 22 dp above the Box's bottom and follow currentPage as pages
                // change.
                DotsIndicator(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 22.dp),
                    totalDots = items.size,
                    selectedIndex = pagerState.currentPage,
                    selectedColor = ObronixTheme.colors.primary,
                    unSelectedColor = ObronixTheme.colors.neutral,
                )
            }
        }

        /**
         * Draws a 40 by 24 dp switch. The toggle behavior and dimming live here, and the drawing
         * is done by AewSwitchImpl.
         */
        @JvmStatic
        @Composable
        fun ObronixSwitch(
            modifier: Modifier = Modifier,
            checked: Boolean,
            enabled: Boolean = true,
            onCheckedChange: ((Boolean) -> Unit)?,
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            // Without onCheckedChange the switch only displays its state: there is no toggleable
            // modifier, so it has no switch role and takes no clicks.
            val toggleableModifier = if (onCheckedChange != null) {
                Modifier.toggleable(
                    value = checked,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Switch,
                    onValueChange = onCheckedChange,
                )
            } else {
                Modifier
            }
            // The thumb offset animates over 100 ms between 0 and 16 dp. The State itself, not its
            // value, is passed down, so only layout reads it.
            val thumbValue = animateDpAsState(
                targetValue = if (checked) 16.dp else 0.dp,
                animationSpec = tween(100),
            )
            Box(
                modifier
                    .alpha(if (enabled) 1f else ContentAlpha.disabled)
                    .then(toggleableModifier)
                    .wrapContentSize(Alignment.Center)
                    .padding(2.dp)
                    .requiredSize(40.dp, 24.dp)
            ) {
                // Both track colors are primary at full alpha, so the thumb fill never changes.
                // What changes with checked is the thumb color, accent or thumb, which
                // AewSwitchImpl uses for the track and the thumb border.
                val colors = SwitchDefaults.colors(
                    checkedThumbColor = ObronixTheme.colors.accent,
                    checkedTrackColor = ObronixTheme.colors.primary,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = ObronixTheme.colors.thumb,
                    uncheckedTrackColor = ObronixTheme.colors.primary,
                    uncheckedTrackAlpha = 1f,
                )
                AewSwitchImpl(checked, colors, thumbValue, interactionSource)
            }
        }

        /**
         * Fades content in while it rises into place, once, when it first enters composition. The
         * alpha runs for 500 ms with a custom easing, and the offset runs for 600 ms with tween's
         * default easing.
         */
        @OptIn(ExperimentalComposeUiApi::class)
        @JvmStatic
        @Composable
        fun VerticalFadeInReveal(content: @Composable () -> Unit) {
            var isVisible by remember { mutableStateOf(false) }
            val easing = CubicBezierEasing(0.25f, 1f, 0.5f, 1f)
            // The flag flips only after the first composition, so the transition starts at false
            // and animates to true instead of starting at its end.
            LaunchedEffect(Unit) {
                isVisible = true
            }
            val transition = updateTransition(isVisible, label = "Reveal Animation")
            val revealAlpha by transition.animateFloat(
                transitionSpec = { tween(500, easing = easing) },
            ) { visible ->
                if (visible) 1f else 0f
            }
            // The distance is 40% of the display height in pixels, and a quarter of it is used as
            // the starting offset in dp. A 2000 pixel tall display gives 800, so the content
            // starts 200 dp lower.
            val revealDistance = LocalContext.current.resources.displayMetrics.heightPixels * 0.4f
            val revealOffset by transition.animateDp(
                transitionSpec = { tween(600) },
            ) { visible ->
                if (visible) 0.dp else (revealDistance / 4).dp
            }
            // Alpha and translation are read inside the graphicsLayer block, so each animation
            // frame updates the layer without recomposing content.
            Box(
                Modifier.graphicsLayer {
                    alpha = revealAlpha
                    translationY = revealOffset.toPx()
                }
            ) {
                content()
            }
        }

        /**
         * Returns the theme's error color for a downloaded item, matching its delete action, and
         * the action color for every other state. Both the label and the icon of the download
         * button use it.
         */
        @JvmStatic
        @Composable
        fun getIconColor(state: DownloadState): Color {
            return if (state == DownloadState.Downloaded) {
                ObronixTheme.colors.error
            } else {
                ObronixTheme.colors.action
            }
        }

        // An item ends fully revealed unless it is the one being covered: the newest key, and
        // only while it is not the target.
        @JvmStatic
        @Composable
        fun getTransitionTarget(index: Int, key: Any?, target: Any?, keys: ArrayList<Any?>): Float {
            // Whatever the last key is, the newest item is the one that grows or shrinks, so the
            // other items stay at full radius underneath it.
            val lastIsFalse = keys.last() == false
            // With keys [true, false] and target true, index 0 gives 1, and index 1 holds false,
            // which is not the target, so it gives 0.
            val revealed = if (lastIsFalse) {
                index != keys.size - 1 || key == target
            } else {
                // With keys [false, true] the newest item (true) is the top layer: it sits at 0
                // unless it is the target, so the false layer stays at full radius underneath and
                // the change shows on index 1.
                index != keys.size - 1 || key == target
            }
            // This is the end value for animateFloat. Only 0 and 1 occur, so the shape of the
            // growth comes entirely from the animationSpec passed to CircularReveal.
            return if (revealed) 1f else 0f
        }
    }
}
