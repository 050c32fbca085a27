package app.image.decode

import android.graphics.drawable.Drawable

/** The result of a fetch operation. */
data class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
)
