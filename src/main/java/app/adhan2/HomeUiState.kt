package app.adhan2

import app.content.AdhanTime
import app.content.AdhanType
import app.content.CalendarDate
import app.banner.OtherBanner
import app.content.Event
import app.content.ObronixMessage
import app.content.QuickAccess
import app.sync.PermissionState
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
    val event: UiResult<Event?> = Idle,
    val prayers: UiResult<List<AdhanTime>> = Idle,
    val todayDate: UiResult<CalendarDate?> = Idle,
    val quickAccess: List<QuickAccess> = emptyList(),
    val adhanTimes: UiResult<List<AdhanTime>> = Idle,
    val dailyMentionImageResource: UiResult<String> = Idle,
    val dateSummary: UiResult<CalendarDateSummary?> = Idle,
    val receivingLocation: UiResult<PermissionState?> = Idle,
    val showRatingDialog: Boolean = false,
    val showShareDialog: Boolean = false,
    val showFeedbackDialog: Boolean = false,
    val showSupportPopup: Boolean = false,
    val showMessageBoxTooltip: Boolean = false,
    val showCalendarTooltip: Boolean = false,
    val showTelralorIcon: Boolean = true,

    val dashboardItems: List<DashboardItem> = (DashboardConstants.dashboardItems as List<DashboardItem>).sortedWith(
        SortComparator(0)
    ),

    val banners: List<OtherBanner> = emptyList(),
    val shouldShowLiveButtons: Boolean = false,
    val hasAdhanEnable: Boolean = false,
    val hasAdhanAlarmEnable: Boolean = false,
    val adhanList: List<AdhanType> = emptyList(),
    val adhanAlarmList: List<AdhanType> = emptyList(),
    val uuid: String? = null,

    val latestMessage: ObronixMessage? = null
,

    val showMessageDialog: Boolean = false,

    val messagesCounter: Int = 0,
)
