package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

/**
 * An empty object decodes to showTelralorItem false and both millis bounds zero.
 */
@Serializable
data class RamadanConfig(
    val showTelralorItem: Boolean = false,
    val startMillis: Long = 0,
    val endMillis: Long = 0
)
