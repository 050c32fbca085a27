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
) {
    // The names that the event screen's state (app.audio.ConfigStateCollector) reads the event by:
    // fetched as running, its subscribers, the user's registration and the hint's remaining count.
    val isFetched: Boolean get() = isActive
    val version: Int get() = participantUserCount
    val showBadge: Boolean get() = isUserRegistered
    val remainingCount: Int get() = shouldShowHint
}
