package app.adhan2

import app.content.AdhanTime
import app.content.InboxMessage
import app.result.Idle
import app.result.UiResult

/**
 * Immutable screen state; every field has a default, so HomeUiState() is a valid initial state
 * with async results Idle and lists empty.
 */
data class HomeUiState(
    val notificationsEnabled: Boolean = false,
    val dailyMentionCounter: Int = 0,
    val nextAdhanRemainingMinute: Int? = null,
    val nextTargetAdhan: AdhanTime? = null,
    val showAdhanConfigAlert: Boolean = false,
    val shouldShowSettingAlert: Boolean = false,
    val notificationBannerDismissed: Boolean = false,

    val showErrorAdhanPermission: Boolean = false,

    val hadith: UiResult<String> = Idle,
    val isThereAnyTelralor: Boolean = false,
    val cityName: UiResult<String> = Idle,
    val event: UiResult<DateEvent?> = Idle,
    val prayers: UiResult<List<AdhanTime>> = Idle,
    val todayDate: UiResult<DateObjectData?> = Idle,
    val quickAccess: List<QuickAccessData> = emptyList(),
    val adhanTimes: UiResult<List<AdhanTime>> = Idle,
    val dailyMentionImageResource: UiResult<String> = Idle,
    val dateSummary: UiResult<DateSummaryData?> = Idle,
    val receivingLocation: UiResult<ReceivingLocation?> = Idle,
    val showRatingDialog: Boolean = false,
    val showShareDialog: Boolean = false,
    val showFeedbackDialog: Boolean = false,
    val showSupportPopup: Boolean = false,
    val showMessageBoxTooltip: Boolean = false,
    val showCalendarTooltip: Boolean = false,
    val showTelralorIcon: Boolean = true,

    val dashboardItems: List<DashboardItem> = DashboardConstants.items.sortedWith(
        SortComparator(0)
    ),

    val banners: List<BannerData> = emptyList(),
    val shouldShowLiveButtons: Boolean = false,
    val hasAdhanEnable: Boolean = false,
    val hasAdhanAlarmEnable: Boolean = false,
    val adhanList: List<AdhanTime> = emptyList(),
    val adhanAlarmList: List<AdhanTime> = emptyList(),
    val uuid: String? = null,

    val latestMessage: InboxMessage? = null
,

    val showMessageDialog: Boolean = false,

    val messagesCounter: Int = 0,
)
