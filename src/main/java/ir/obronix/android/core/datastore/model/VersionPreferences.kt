/*
 * Serializable version preferences holding awaiting updates, an ignored-update time, a
 * changelog-shown flag and a force-update flag.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding fills in any missing field, and VersionPreferences()
 * starts with an empty update list.
 */
@Serializable
data class VersionPreferences(
    val awaitingUpdates: List<DataStoreVersion> = emptyList(),
    val ignoredUpdateTimeInMillis: Long = 0L,
    val isChangelogShown: Boolean = true,
    val hasForceUpdate: Boolean = false,
)
