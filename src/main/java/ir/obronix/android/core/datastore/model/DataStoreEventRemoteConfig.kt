package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so stored data missing any key still decodes; shouldShowHint is an
 * Int starting at 3, unlike the Boolean flags beside it.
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
)
