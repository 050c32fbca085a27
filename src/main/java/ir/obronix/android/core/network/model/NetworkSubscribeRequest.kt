/*
 * Serializable request body that carries a uuid.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

/**
 * The uuid is required because it has no default.
 */
@Serializable
data class NetworkSubscribeRequest(
    val uuid : String
)
