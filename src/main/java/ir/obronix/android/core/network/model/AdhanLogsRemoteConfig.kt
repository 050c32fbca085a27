/*
 * Holds an adhan logs status flag, which decodes as false when the field is missing.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AdhanLogsRemoteConfig(val status: Boolean = false)
