/*
 * Serializable enabled flag plus integer time; neither field has a default, so both must appear.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAdhanAlarmStatus(
    val isEnabled :Boolean ,
    val time :Int
)
