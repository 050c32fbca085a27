package app.adhan2;

import app.sync.PermissionState;
import app.result.Chapter;
import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Combines the stored automatic-location switch with the location job's state into dashboardState's
 * receivingLocation.
 */
public final class CombineContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean notificationsEnabled;
    public Chapter notificationPermission;
    public final HomeViewModel owner;

    public CombineContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(3, continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invoke(Object enabledObj, Object permissionObj, Object continuationObj) {
        boolean booleanValue = (Boolean) enabledObj;
        Chapter chapter = (Chapter) permissionObj;
        // Each call builds a fresh instance and runs it to completion at once; nothing in the body
        // suspends.
        CombineContinuation combineContinuation = new CombineContinuation(this.owner, (Continuation) continuationObj);
        combineContinuation.notificationsEnabled = booleanValue;
        combineContinuation.notificationPermission = chapter;
        Unit unit = Unit.INSTANCE;
        combineContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean enabled = this.notificationsEnabled;
        Chapter chapter = this.notificationPermission;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(obj);
        // When the location is not found automatically, the state is reported as Success, so no prompt
        // shows for a feature that is off.
        Chapter chapter2 = !enabled ? new Success(PermissionState.Success) : chapter;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.owner.dashboardState;
        Object value;
        // chapter2 is the only field replaced (receivingLocation); the loop
        // retries until the compare-and-set succeeds.
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                ((HomeUiState) value).copy(((HomeUiState) value).getNotificationsEnabled(), ((HomeUiState) value).getDailyMentionCounter(), ((HomeUiState) value).getNextAdhanRemainingMinute(), ((HomeUiState) value).getNextTargetAdhan(), ((HomeUiState) value).getShowAdhanConfigAlert(), ((HomeUiState) value).getShouldShowSettingAlert(), ((HomeUiState) value).getNotificationBannerDismissed(), ((HomeUiState) value).getShowErrorAdhanPermission(),
                        ((HomeUiState) value).getHadith(), ((HomeUiState) value).isThereAnyTelralor(), ((HomeUiState) value).getCityName(), ((HomeUiState) value).getEvent(), ((HomeUiState) value).getPrayers(), ((HomeUiState) value).getTodayDate(), ((HomeUiState) value).getQuickAccess(), ((HomeUiState) value).getAdhanTimes(),
                        ((HomeUiState) value).getDailyMentionImageResource(), ((HomeUiState) value).getDateSummary(), chapter2, ((HomeUiState) value).getShowRatingDialog(), ((HomeUiState) value).getShowShareDialog(), ((HomeUiState) value).getShowFeedbackDialog(), ((HomeUiState) value).getShowSupportPopup(), ((HomeUiState) value).getShowMessageBoxTooltip(),
                        ((HomeUiState) value).getShowCalendarTooltip(), ((HomeUiState) value).getShowTelralorIcon(), ((HomeUiState) value).getDashboardItems(), ((HomeUiState) value).getBanners(), ((HomeUiState) value).getShouldShowLiveButtons(), ((HomeUiState) value).getHasAdhanEnable(), ((HomeUiState) value).getHasAdhanAlarmEnable(), ((HomeUiState) value).getAdhanList(),
                        ((HomeUiState) value).getAdhanAlarmList(), ((HomeUiState) value).getUuid(), ((HomeUiState) value).getLatestMessage(), ((HomeUiState) value).getShowMessageDialog(), ((HomeUiState) value).getMessagesCounter()))) {}
        return Unit.INSTANCE;
    }
}
