package app.content

/**
 * This class has no Room annotation, and url and campaignId may be null.
 */
data class EventRemoteConfig(
    val isActive: Boolean,
    val url: String?,
    val isReminderEnabled: Boolean,
    val campaignId: String?,
    val isUserRegistered: Boolean,
    val isRegisterStatusSynced: Boolean,
    val participantUserCount: Int,
    val shouldShowHint: Int,
    val isReminderImamHosseinEnabled: Boolean
)
