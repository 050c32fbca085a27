/*
 * Turns an arbitrary model into a Coil ImageRequest that is remembered across recompositions.
 * rememberImageRequestScaled also attaches a size resolver: the original size for
 * ContentScale.None, and otherwise a SubcomposeImagePolicy that waits for layout constraints.
 */
package app.subcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import coil.request.ImageRequest
import coil.size.Size
import coil.size.SizeResolver

/**
 * Constraints with zero width and height, used as the initial value of [SubcomposeImagePolicy].
 */
internal val emptyConstraints = Constraints(0, 0, 0, 0)

@Composable
internal fun rememberImageRequest(model: Any?): ImageRequest {
    // A model that is already an ImageRequest is returned as is, without going through remember.
    if (model is ImageRequest) return model
    val context = LocalContext.current
    return remember(context, model) {
        ImageRequest.Builder(context)
            .data(model)
            .build()
    }
}

@Composable
internal fun rememberImageRequestScaled(
    model: Any?,
    contentScale: ContentScale,
): ImageRequest {
    // A request that already carries its own size resolver keeps it and is returned unchanged.
    if (model is ImageRequest && model.defined.sizeResolver != null) return model
    val imageLoader = if (contentScale == ContentScale.None) {
        defaultImageLoader
    } else {
        // remember keeps one policy per call site, so the constraints it collects during
        // measurement survive recomposition.
        remember { SubcomposeImagePolicy() }
    }
    if (model is ImageRequest) {
        // The resolver is part of the key, so switching ContentScale to or from None rebuilds the
        // request.
        return remember(model, imageLoader) {
            model.newBuilder()
                .size(imageLoader)
                .build()
        }
    }
    val context = LocalContext.current
    return remember(context, model, imageLoader) {
        ImageRequest.Builder(context)
            .data(model)
            .size(imageLoader)
            .build()
    }
}

/**
 * Resolves to the original image size.
 */
internal val defaultImageLoader = SizeResolver(Size.ORIGINAL)
