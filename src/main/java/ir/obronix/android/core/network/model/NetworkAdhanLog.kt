/*
 * Serializable log entry whose expected and happened times arrive as strings, plus a type string.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkAdhanLog(
    @SerialName("expected_at") val expectedAt: String,
    @SerialName("happened_at") val happenedAt : String?,
    val type:String
)
