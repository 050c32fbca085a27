/*
 * Wraps one invitation URL, which decodes as an empty string when the field is missing.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class InvitationUrl(val url: String = "")
