/*
 * Serializable event settings combine activity and reminder flags, an optional URL and campaign
 * id, and integer counters. The extra copy overload takes every field but commentLike and always
 * reuses the receiver's commentLike. A call passing exactly those nine arguments picks this
 * overload, since Kotlin prefers a candidate needing no defaults.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding fills missing keys. shouldShowHint starts at 3, while the
 * other counters start at 0.
 */
@Serializable
data class DataStoreEventRemoteConfig(
    val isActive: Boolean = false,
    val url: String? = null,
    val campaignId: String? = null,
    val isReminderEnabled: Boolean = false,
    val isReminderImamHosseinEnabled: Boolean = false,
    val isUserRegistered: Boolean = false,
    val isRegisterStatusSynced: Boolean = false,
    val participantUserCount: Int = 0,
    val shouldShowHint: Int = 3,
    val commentLike: Int = 0,
) {
    /** The copy that the settings updates (app.adhan3) make, keeping commentLike. */
    fun copy(
        isActive: Boolean, url: String?, campaignId: String?, isReminderEnabled: Boolean, isReminderImamHosseinEnabled: Boolean,
        isUserRegistered: Boolean, isRegisterStatusSynced: Boolean, participantUserCount: Int, shouldShowHint: Int,
    ) = DataStoreEventRemoteConfig(isActive, url, campaignId, isReminderEnabled, isReminderImamHosseinEnabled, isUserRegistered,
        isRegisterStatusSynced, participantUserCount, shouldShowHint, commentLike)
}
