/*
 * Holds the home screen's whole state as one immutable value in which every field starts at a
 * neutral default, so a bare HomeUiState() is usable before any data arrives. Loaded data are
 * wrapped in UiResult and start as Idle, lists start empty, and flags start false, apart from
 * showTelralorIcon, which starts true. A change builds a new value: Kotlin code uses the generated
 * copy, and Java callers go through copyWith, which turns bit masks into copy arguments. Being a
 * data class, two states with equal fields compare equal.
 */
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
// The first commit's names of the state's models, as they stand built.
import app.content.Event as DateEvent
import app.content.CalendarDate as DateObjectData
import app.content.QuickAccess as QuickAccessData
import app.adhan2.CalendarDateSummary as DateSummaryData
import app.sync.PermissionState as ReceivingLocation
import app.banner.OtherBanner as BannerData
import app.content.ObronixMessage as InboxMessage

/**
 * The dashboardItems default casts DashboardConstants.dashboardItems to List<DashboardItem> and
 * sorts it with SortComparator(0). As a default argument it is evaluated on each construction that
 * omits dashboardItems, and sortedWith returns a new list, leaving the source list's order
 * unchanged. nextAdhanRemainingMinute, nextTargetAdhan, uuid and latestMessage default to null,
 * and the counters default to 0.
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

    val dashboardItems: List<DashboardItem> = (DashboardConstants.dashboardItems as List<DashboardItem>).sortedWith(
        SortComparator(0)
    ),

    val banners: List<BannerData> = emptyList(),
    val shouldShowLiveButtons: Boolean = false,
    val hasAdhanEnable: Boolean = false,
    val hasAdhanAlarmEnable: Boolean = false,
    val adhanList: List<AdhanType> = emptyList(),
    val adhanAlarmList: List<AdhanType> = emptyList(),
    val uuid: String? = null,

    val latestMessage: InboxMessage? = null
,

    val showMessageDialog: Boolean = false,

    val messagesCounter: Int = 0,

    val locationPermissionRequested: Boolean = false,
) {
    // The bits follow the constructor's order: bit 0 of mask0 is notificationsEnabled and bit 31
    // is adhanList, and bits 0 to 4 of mask1 run from adhanAlarmList to messagesCounter. Example:
    // mask0 = -2 with mask1 = 31 keeps every field except notificationsEnabled, which takes the
    // argument. For a non-null field whose bit is clear, a null argument throws
    // NullPointerException at !!, while uuid and latestMessage accept null as a value.
    // locationPermissionRequested has no parameter and always carries over from state.
    companion object {
        /**
         * The compiled copy that Java callers make (CooldownTimer): each field whose bit is set in
         * [mask0] (fields 0 to 31) or [mask1] (the rest) keeps [state]'s value, the others take
         * the given one.
         */
        @JvmStatic
        fun copyWith(
            state: HomeUiState,
            notificationsEnabled: Boolean,
            dailyMentionCounter: Int,
            nextAdhanRemainingMinute: Int?,
            nextTargetAdhan: AdhanTime?,
            showAdhanConfigAlert: Boolean,
            shouldShowSettingAlert: Boolean,
            notificationBannerDismissed: Boolean,
            showErrorAdhanPermission: Boolean,
            hadith: UiResult<String>?,
            isThereAnyTelralor: Boolean,
            cityName: UiResult<String>?,
            event: UiResult<Event?>?,
            prayers: UiResult<List<AdhanTime>>?,
            todayDate: UiResult<CalendarDate?>?,
            quickAccess: List<QuickAccess>?,
            adhanTimes: UiResult<List<AdhanTime>>?,
            dailyMentionImageResource: UiResult<String>?,
            dateSummary: UiResult<DateSummaryData?>?,
            receivingLocation: UiResult<PermissionState?>?,
            showRatingDialog: Boolean,
            showShareDialog: Boolean,
            showFeedbackDialog: Boolean,
            showSupportPopup: Boolean,
            showMessageBoxTooltip: Boolean,
            showCalendarTooltip: Boolean,
            showTelralorIcon: Boolean,
            dashboardItems: List<DashboardItem>?,
            banners: List<OtherBanner>?,
            shouldShowLiveButtons: Boolean,
            hasAdhanEnable: Boolean,
            hasAdhanAlarmEnable: Boolean,
            adhanList: List<AdhanType>?,
            adhanAlarmList: List<AdhanType>?,
            uuid: String?,
            latestMessage: ObronixMessage?,
            showMessageDialog: Boolean,
            messagesCounter: Int,
            mask0: Int,
            mask1: Int,
        ): HomeUiState = state.copy(
            notificationsEnabled = if ((mask0 shr 0) and 1 != 0) state.notificationsEnabled else notificationsEnabled,
            dailyMentionCounter = if ((mask0 shr 1) and 1 != 0) state.dailyMentionCounter else dailyMentionCounter,
            nextAdhanRemainingMinute = if ((mask0 shr 2) and 1 != 0) state.nextAdhanRemainingMinute else nextAdhanRemainingMinute,
            nextTargetAdhan = if ((mask0 shr 3) and 1 != 0) state.nextTargetAdhan else nextTargetAdhan,
            showAdhanConfigAlert = if ((mask0 shr 4) and 1 != 0) state.showAdhanConfigAlert else showAdhanConfigAlert,
            shouldShowSettingAlert = if ((mask0 shr 5) and 1 != 0) state.shouldShowSettingAlert else shouldShowSettingAlert,
            notificationBannerDismissed = if ((mask0 shr 6) and 1 != 0) state.notificationBannerDismissed else notificationBannerDismissed,
            showErrorAdhanPermission = if ((mask0 shr 7) and 1 != 0) state.showErrorAdhanPermission else showErrorAdhanPermission,
            hadith = if ((mask0 shr 8) and 1 != 0) state.hadith else hadith!!,
            isThereAnyTelralor = if ((mask0 shr 9) and 1 != 0) state.isThereAnyTelralor else isThereAnyTelralor,
            cityName = if ((mask0 shr 10) and 1 != 0) state.cityName else cityName!!,
            event = if ((mask0 shr 11) and 1 != 0) state.event else event!!,
            prayers = if ((mask0 shr 12) and 1 != 0) state.prayers else prayers!!,
            todayDate = if ((mask0 shr 13) and 1 != 0) state.todayDate else todayDate!!,
            quickAccess = if ((mask0 shr 14) and 1 != 0) state.quickAccess else quickAccess!!,
            adhanTimes = if ((mask0 shr 15) and 1 != 0) state.adhanTimes else adhanTimes!!,
            dailyMentionImageResource = if ((mask0 shr 16) and 1 != 0) state.dailyMentionImageResource else dailyMentionImageResource!!,
            dateSummary = if ((mask0 shr 17) and 1 != 0) state.dateSummary else dateSummary!!,
            receivingLocation = if ((mask0 shr 18) and 1 != 0) state.receivingLocation else receivingLocation!!,
            showRatingDialog = if ((mask0 shr 19) and 1 != 0) state.showRatingDialog else showRatingDialog,
            showShareDialog = if ((mask0 shr 20) and 1 != 0) state.showShareDialog else showShareDialog,
            showFeedbackDialog = if ((mask0 shr 21) and 1 != 0) state.showFeedbackDialog else showFeedbackDialog,
            showSupportPopup = if ((mask0 shr 22) and 1 != 0) state.showSupportPopup else showSupportPopup,
            showMessageBoxTooltip = if ((mask0 shr 23) and 1 != 0) state.showMessageBoxTooltip else showMessageBoxTooltip,
            showCalendarTooltip = if ((mask0 shr 24) and 1 != 0) state.showCalendarTooltip else showCalendarTooltip,
            showTelralorIcon = if ((mask0 shr 25) and 1 != 0) state.showTelralorIcon else showTelralorIcon,
            dashboardItems = if ((mask0 shr 26) and 1 != 0) state.dashboardItems else dashboardItems!!,
            banners = if ((mask0 shr 27) and 1 != 0) state.banners else banners!!,
            shouldShowLiveButtons = if ((mask0 shr 28) and 1 != 0) state.shouldShowLiveButtons else shouldShowLiveButtons,
            hasAdhanEnable = if ((mask0 shr 29) and 1 != 0) state.hasAdhanEnable else hasAdhanEnable,
            hasAdhanAlarmEnable = if ((mask0 shr 30) and 1 != 0) state.hasAdhanAlarmEnable else hasAdhanAlarmEnable,
            adhanList = if ((mask0 shr 31) and 1 != 0) state.adhanList else adhanList!!,
            adhanAlarmList = if ((mask1 shr 0) and 1 != 0) state.adhanAlarmList else adhanAlarmList!!,
            uuid = if ((mask1 shr 1) and 1 != 0) state.uuid else uuid,
            latestMessage = if ((mask1 shr 2) and 1 != 0) state.latestMessage else latestMessage,
            showMessageDialog = if ((mask1 shr 3) and 1 != 0) state.showMessageDialog else showMessageDialog,
            messagesCounter = if ((mask1 shr 4) and 1 != 0) state.messagesCounter else messagesCounter,
        )
    }
}
