/*
 * Holds a sync version plus insert and delete string lists, and either list may be null.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class IslamicCalendarSyncResponse(
  val version: Int,
  val insert: List<String>?,
  val delete: List<String>?
)
