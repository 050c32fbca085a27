/*
 * Renders a qibla compass screen in Jetpack Compose. SytaRoScreen collects uiState and
 * compassState from the injected view model and passes them, with two bottom sheet states, to
 * CompassQiblaTab, which draws the heading, the deviation text and the location and accuracy rows.
 * The two sheets are nested ModalBottomSheetLayouts: one holds only a dismiss button, and the
 * other holds a calibration GIF from GifImage above its own dismiss button. Taps on the compass
 * card and on the accuracy row open these sheets through showSheet, which runs the suspending show
 * animation in a composition-bound coroutine scope. The view model's onResume and onPause go to
 * LifecycleObserver, and a tap on the location row calls the supplied navigator.
 */
package sytaro

import android.hardware.SensorManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import app.content.CompassState
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import app.actions.NavigateAction
import app.fonts.bodyMedium
import app.fonts.titleMedium

/**
 * Hosts the whole screen and owns both sheet states, so back handling, the sheets and the tab all
 * see the same state objects. The view model defaults to hiltViewModel(), and a caller may pass
 * another ScreenAction.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SytaRoScreen(
    onBackClicked: () -> Unit,
    navigator: NavigateAction,
    vm: ScreenAction = hiltViewModel(),
) {
    // Both flows are collected as Compose state, so each new value recomposes only the parts that
    // read uiState or compassState.
    val uiState by vm.uiState.collectAsState()

    // skipHalfExpanded makes each sheet move straight between Hidden and Expanded. The two states
    // are separate, so each sheet opens and closes on its own.
    val compassSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val accuracySheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // This scope belongs to the composition, so a sheet animation launched in it is cancelled when
    // the screen leaves composition. hide() suspends, so it must be launched rather than called
    // directly.
    val coroutineScope = rememberCoroutineScope()
    val compassState by vm.compassState.collectAsState()

    // Each handler is enabled only while its sheet is not Hidden, so the back gesture hides that
    // sheet instead of leaving the screen. When both sheets are Hidden, back goes to whatever
    // handler lies below; the top bar arrow calls onBackClicked on its own.
    BackHandler(enabled = compassSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        coroutineScope.launch { compassSheetState.hide() }
    }
    BackHandler(enabled = accuracySheetState.currentValue != ModalBottomSheetValue.Hidden) {
        coroutineScope.launch { accuracySheetState.hide() }
    }

    // The view model's onResume and onPause are handed to LifecycleObserver as callbacks.
    LifecycleObserver(
        onResume = vm::onResume,
        onPause = vm::onPause
    )

    // The compass sheet's layout is outermost and wraps the accuracy sheet's layout, so when it is
    // shown it is drawn over everything, including the other sheet. Its only content is a
    // full-width button that hides it.
    ModalBottomSheetLayout(
        sheetContent = {
            Button(
                onClick = { coroutineScope.launch { compassSheetState.hide() } },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "انجام شد")
            }
        },
        sheetState = compassSheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = ObronixTheme.colors.surface,
    ) {
        // Unlike the outer sheet, this one keeps the default sheet shape and background. It shows
        // the calibration animation above its dismiss button.
        ModalBottomSheetLayout(
            sheetContent = {
                GifImage(Modifier.fillMaxWidth())
                Button(
                    onClick = { coroutineScope.launch { accuracySheetState.hide() } },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = "انجام شد")
                }
            },
            sheetState = accuracySheetState,
        ) {
            // The top bar has an empty title and only a back arrow. The Scaffold's innerPadding is
            // passed down so that the content starts below the bar.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = onBackClicked) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    )
                }
            ) { innerPadding ->
                CompassQiblaTab(
                    compassState = compassState,
                    innerPadding = innerPadding,
                    compassSheetState = compassSheetState,
                    navigator = navigator,
                    uiState = uiState,
                    accuracySheetState = accuracySheetState,
                )
            }
        }
    }
}

/**
 * Draws the compass body entirely from its parameters. Its only local state is the derived facing
 * flag and a coroutine scope for opening the sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompassQiblaTab(
    compassState: CompassState,
    innerPadding: PaddingValues,
    compassSheetState: ModalBottomSheetState,
    navigator: NavigateAction,
    uiState: SytaRoUiState,
    accuracySheetState: ModalBottomSheetState,
) {
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on both angles, remember rebuilds the derived state whenever either angle changes. The
    // modulo folds large differences, and the shorter-angle step handles wraparound: a heading of
    // 350 and a qibla of 10 give a raw 340, and min(340, 20) yields 20.
    val isFacingQibla by remember(compassState.compassDegree, compassState.qiblaDirection) {
        derivedStateOf {
            // Facing counts only when the shorter angle is under 4 degrees in either direction.
            // For example, a heading of 90 and a qibla of 93 give 3, so it counts as facing; a
            // qibla of 94 gives 4, which does not.
            val rawDeviation = abs(compassState.compassDegree - compassState.qiblaDirection) % 360f
            minOf(rawDeviation, 360f - rawDeviation) < 4
        }
    }
    // The effect restarts each time the flag flips. The long-press haptic therefore fires once on
    // entering the facing range, including on first composition if the device already faces the
    // qibla, and not on every sensor update.
    LaunchedEffect(isFacingQibla) {
        if (isFacingQibla) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    Box(Modifier.fillMaxSize()) {
        // When the sensor is unsupported, an error message with an icon is centred in the box. The
        // column is still drawn after it, at half alpha.
        if (compassState.isSensorUnsupported) {
            Row(Modifier.align(Alignment.Center)) {
                Text(
                    text = "\u06af\u0648\u0634\u06cc \u0633\u0646\u0633\u0648\u0631 \u0642\u0637\u0628 \u0646\u0645\u0627 \u0631\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u06a9\u0646\u062f",
                    color = ObronixTheme.colors.error,
                    fontWeight = FontWeight.Bold,
                    style = ObronixTheme.typography.bodyMedium,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_error_info),
                    contentDescription = "error",
                    modifier = Modifier.padding(start = 5.dp),
                    tint = ObronixTheme.colors.error,
                )
            }
        }

        // This padding is applied after the Scaffold insets, so the fixed margins add to the top
        // bar's height rather than replacing it.
        Column(
            Modifier
                .fillMaxSize()
                .alpha(if (compassState.isSensorUnsupported) 0.5f else 1f)
                .padding(innerPadding)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 50.dp)
        ) {
            // The icon and its top padding set the box's size. The Surface uses matchParentSize,
            // so it fills that size without changing it, and a tap anywhere on it opens the
            // compass sheet.
            Box(Modifier.fillMaxWidth()) {
                Surface(
                    color = ObronixTheme.colors.background,
                    shape = ObronixTheme.shapes.large,
                    modifier = Modifier
                        .matchParentSize()
                        .clickable { showSheet(coroutineScope, compassSheetState) },
                ) {}
                Icon(
                    painter = painterResource(R.drawable.obronix_polygon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 20.dp),
                    tint = ObronixTheme.colors.primary,
                )
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spring smooths the heading for the rotating icon only. The stiffness and
                // damping set how fast and how bouncily it settles on each new reading.
                val animatedDegree = animateFloatAsState(
                    targetValue = compassState.compassDegree,
                    animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                    label = "",
                )
                // The tint switches to primary while facing and to warning otherwise, matching the
                // color of the deviation text below.
                Icon(
                    painter = painterResource(R.drawable.obronix_subtract),
                    contentDescription = null,
                    tint = if (isFacingQibla) ObronixTheme.colors.primary else ObronixTheme.colors.warning,
                    modifier = Modifier
                        .size(90.dp)
                        .graphicsLayer {
                            // Reading the animated value inside graphicsLayer defers the read to
                            // the layer, so each animation frame updates the rotation without
                            // recomposing the Icon. With a qibla of 130 and a heading of 100, the
                            // icon turns 30 degrees clockwise, and it reaches 0 as the device
                            // faces the qibla.
                            rotationZ = compassState.qiblaDirection - animatedDegree.value
                        },
                )
                // The image uses the raw heading rather than the animated one. It jumps to each
                // new reading while the icon above eases toward it.
                Image(
                    painter = painterResource(R.drawable.obronix_kaabe_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .rotate(compassState.qiblaDirection - compassState.compassDegree),
                )
            }

            // The weighted spacer takes all leftover height, pushing the deviation text and both
            // rows to the bottom of the column.
            Spacer(Modifier.weight(1f))

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 31.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The deviation shown is the shorter angle between the two, rounded to whole degrees and
                // followed by a fixed suffix. For example, a heading of 100 and a qibla of 130
                // show "30". When the user is facing the qibla, the string resource replaces the
                // number.
                val text = if (isFacingQibla) {
                    stringResource(R.string.facing_qibla)
                } else {
                    // This is the same fold as the facing check: a heading of 5 and a qibla of 358
                    // give a raw 353 and show 7. This branch runs only when the angle is 4 or
                    // more, so the number shown is never below 4.
                    val rawDeviation = abs(compassState.compassDegree - compassState.qiblaDirection) % 360f
                    "${minOf(rawDeviation, 360f - rawDeviation).roundToInt()}" +
                        " \u062f\u0631\u062c\u0647 \u0627\u0646\u062d\u0631\u0627\u0641 \u0627\u0632 \u0642\u0628\u0644\u0647"
                }
                Text(
                    text = text,
                    color = if (isFacingQibla) ObronixTheme.colors.primary else ObronixTheme.colors.onBackground,
                    fontWeight = FontWeight.Bold,
                    style = ObronixTheme.typography.titleMedium,
                )
            }

            // A tap anywhere on the row calls navigator.invoke(). The clickable sits between the
            // background and the inner padding, so the touch area and ripple cover the whole
            // rounded background, padding included.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(ObronixTheme.colors.surfaceVariant, ObronixTheme.shapes.large)
                    .clickable { navigator.invoke() }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified draws the drawable in its own colors instead of tinting it.
                Icon(
                    painter = painterResource(R.drawable.obronix_location),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Icon(
                    painter = painterResource(R.drawable.line_9),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    tint = Color.Unspecified,
                )
                Text(
                    buildAnnotatedString {
                        // Only the part of the format before the placeholder is used as a label
                        append(stringResource(R.string.location_format).split("%s")[0])
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            // The location's name is shown in bold. When uiState.location is null,
                            // a fixed literal is shown instead.
                            append(
                                uiState.location?.name
                                    ?: "\u062a\u0646\u0638\u06cc\u0645 \u062e\u0648\u062f\u06a9\u0627\u0631"
                            )
                        }
                    }
                )
                // The weighted spacer pushes the arrow icon to the far end of the row.
                Spacer(Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_arrows_left),
                    contentDescription = null,
                    tint = ObronixTheme.colors.onSurfaceVariant,
                )
            }

            // Laid out like the location row, but a tap opens the accuracy sheet with the
            // calibration animation.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(ObronixTheme.colors.surfaceVariant, ObronixTheme.shapes.large)
                    .clickable { showSheet(coroutineScope, accuracySheetState) }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only medium and high accuracy get a tint. Any other status, such as low or
                // unreliable, leaves the drawable in its own colors.
                Icon(
                    painter = painterResource(R.drawable.ic_chart),
                    contentDescription = null,
                    tint = when (compassState.sensorAccuracy) {
                        SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> ObronixTheme.colors.warning
                        SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> ObronixTheme.colors.success
                        else -> Color.Unspecified
                    },
                )
                Icon(
                    painter = painterResource(R.drawable.line_9),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    tint = Color.Unspecified,
                )
                Text(
                    buildAnnotatedString {
                        // As with the location label, the text before the first %s is kept. If the
                        // resource has no %s, split returns the whole string as its only element.
                        append(stringResource(R.string.Accuracy).split("%s")[0])
                        // The same three-way choice on sensorAccuracy is made for the icon tint,
                        // the label color and the label text. Here any status other than medium or
                        // high counts as weak and is shown in the error color.
                        val accuracyColor = when (compassState.sensorAccuracy) {
                            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> ObronixTheme.colors.warning
                            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> ObronixTheme.colors.success
                            else -> ObronixTheme.colors.error
                        }
                        withStyle(SpanStyle(color = accuracyColor, fontWeight = FontWeight.Bold)) {
                            append(
                                when (compassState.sensorAccuracy) {
                                    SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> stringResource(R.string.medium)
                                    SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> stringResource(R.string.good)
                                    else -> stringResource(R.string.weak)
                                }
                            )
                        }
                    }
                )
                Spacer(Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_help),
                    contentDescription = null,
                    tint = ObronixTheme.colors.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Shows the calibration animation. Registering GifDecoder lets Coil decode the GIF resource into
 * an animated drawable. The loader is built during composition and passed along with a request
 * whose data is the drawable's resource id.
 */
@Composable
fun GifImage(modifier: Modifier) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(GifDecoder.Factory())
        }
        .build()
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(R.drawable.calibrationcrop)
            .build(),
        imageLoader = imageLoader,
    )
    // FillWidth scales the image to the given width while keeping its aspect ratio, and the clip
    // rounds its corners with the theme's large shape.
    Image(
        painter = painter,
        contentDescription = "Animated GIF",
        modifier = modifier.clip(ObronixTheme.shapes.large),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Not composable, so it can be called from click lambdas. show() suspends while the sheet
 * animates, so it is launched in the caller's scope, and the animation is cancelled along with
 * that scope.
 */
@OptIn(ExperimentalMaterialApi::class)
fun showSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch { sheetState.show() }
}

@Composable
fun QiblaMapScreen() {
}
