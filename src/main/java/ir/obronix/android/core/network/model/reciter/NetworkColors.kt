/*
 * Serializable holder of seven mutable Long values, primary100 through primary700, that can be
 * reassigned after decoding.
 */
package ir.obronix.android.core.network.model.reciter

import kotlinx.serialization.Serializable

@Serializable
data class NetworkColors(
    var primary100: Long,
    var primary200: Long,
    var primary300: Long,
    var primary400: Long,
    var primary500: Long,
    var primary600: Long,
    var primary700: Long,
)
