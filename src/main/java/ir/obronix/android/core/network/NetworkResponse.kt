/*
 * Generic serializable wrapper whose single data field carries a decoded payload of type T.
 */
package ir.obronix.android.core.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponse<T>(
    val data: T,
)
