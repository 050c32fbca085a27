package app.di

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.view.View
import app.autofill.AutofillTarget
import app.navigation.NavDestination
import app.navigation.ScopedContext
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Validates that this encoder is being used with Json format.
 *
 * @throws IllegalStateException if this encoder is not a JsonEncoder
 */
internal fun Encoder.requireJsonEncoder() {
    if (this !is JsonEncoder) {
        error("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")
    }
}

/**
 * Validates that this Json decoder is being used with Json format.
 *
 * @throws IllegalStateException if this decoder is not a JsonDecoder
 * @return This decoder cast to JsonDecoder
 */
internal fun Decoder.requireJsonDecoder(): JsonDecoder =
        this as? JsonDecoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${this::class}")

/**
 * Returns the view's autofill id wrapped in an [AutofillTarget], or null below API 26.
 */
@SuppressLint("ObsoleteSdkInt")
fun View.getAutofillIdCompat(): AutofillTarget? {
    // autofillId exists only from API 26.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        AutofillTarget(10, autofillId)
    } else {
        null
    }
}


/**
 * Returns the resource name for [id], or the id as text when it is not a resource id
 * or the resource cannot be found.
 */
fun resourceIdToName(context: ScopedContext, id: Int): String =
    if (id <= 0xFFFFFF) id.toString()
    else try {
        // context must be non-null whenever the id is in resource range.
        context.context!!.resources.getResourceName(id)
    } catch (e: Resources.NotFoundException) {
        id.toString()
    }

/**
 * Sequence of this destination followed by its parents.
 */
internal fun NavDestination.toStateFlow(
): Sequence<NavDestination> {
    // Lazy, and ends after the root, whose parent is null.
    return generateSequence(this) { it.parent }
}
