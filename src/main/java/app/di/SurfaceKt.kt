package app.di

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.NavViewModelStore
import app.navigation.navViewModelStoreFactory

/**
 * Material surface that provides [contentColor] and the accumulated absolute elevation
 * to its content.
 *
 * @param modifier The modifier to be applied to the layout
 * @param shape The shape of the surface
 * @param color The background color (defaults to MaterialTheme.colors.surface)
 * @param contentColor The content color for text and icons
 * @param border Optional border drawn around the surface
 * @param elevation The elevation of the surface
 * @param content The content of the surface
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Elevations add up through nested surfaces: 2.dp inside a 4.dp parent gives 6.dp to the
    // overlay and to children.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // propagateMinConstraints passes the surface's minimum size on to content, so a single
        // child fills at least that size.
        Box(
            modifier = modifier.surfaceBackground(
                shape = shape,
                backgroundColor = surfaceColorAtElevation(color, LocalElevationOverlay.current, absoluteElevation),
                border = border,
                elevation = elevation
            ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

/**
 * A clickable Surface.
 */
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape,
    color: Color,
    contentColor: Color = contentColorFor(color),
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) {
    // Same accumulation as Surface: the overlay uses the total, the shadow only this surface's own
    // elevation.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // clickable comes after the clip in surfaceBackground, so the ripple stays inside the
        // shape.
        Box(
            modifier = modifier
                .surfaceBackground(
                    shape = shape,
                    backgroundColor = surfaceColorAtElevation(color, LocalElevationOverlay.current, absoluteElevation),
                    border = null,
                    elevation = elevation
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick
                ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

/**
 * Shadow, optional border, background and clip of a surface with the given shape.
 */
fun Modifier.surfaceBackground(
    shape: Shape,
    backgroundColor: Color,
    border: BorderStroke?,
    elevation: Dp
): Modifier {
    // The shadow is not clipped so it can draw outside the shape; the final clip applies to the
    // content only.
    return this.shadow(elevation = elevation, shape = shape, clip = false)
        .then(if (border != null) Modifier.border(border, shape) else Modifier)
        .background(color = backgroundColor, shape = shape)
        .clip(shape)
}

/**
 * Applies the elevation overlay to [color] when it is the theme's surface color.
 */
@Composable
fun surfaceColorAtElevation(
    color: Color,
    elevationOverlay: ElevationOverlay?,
    absoluteElevation: Dp
): Color {
    val colors = MaterialTheme.colors

    // The overlay is used only for the theme's exact surface color and only when an overlay is
    // provided; any other color is returned unchanged.
    return if (color == colors.surface && elevationOverlay != null) {
        elevationOverlay.apply(color, absoluteElevation)
    } else {
        color
    }
}

/**
 * Obtains the [NavViewModelStore] kept in the given [ViewModelStore].
 *
 * @return ViewModel instance
 */
fun obtainViewModel(
    viewModelStore: ViewModelStore
): NavViewModelStore {
    // Returns the instance already in this store when there is one; the factory builds it only on
    // first request, with no creation extras.
    return ViewModelProvider.create(
        viewModelStore,
        navViewModelStoreFactory,
        CreationExtras.Empty
    )[NavViewModelStore::class]
}
