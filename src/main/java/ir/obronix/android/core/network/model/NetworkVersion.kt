/*
 * Serializable version record; no field has a default, so decoding needs all four.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkVersion(
    val code: Long,
    val name: String,
    val isForce: Boolean,
    val changes: List<String>
)
