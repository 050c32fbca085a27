/*
 * Recomputes the home screen's alert flags and dashboard tiles from four inputs: an AdhanSetting,
 * an InAppAlert, an InvitationStatus and a boolean. invoke copies the inputs into a fresh instance
 * and runs its body at once, without suspending. The body folds them into the view model's uiState
 * with a compare-and-set loop.
 */
package app.adhan2;

import app.content.AdhanSetting;
import app.content.InvitationStatus;
import app.content.InAppAlert;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import kotlin.ResultKt;

public final class UpdateBannerContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public AdhanSetting adhanSetting;
    public InAppAlert inAppAlert;
    public InvitationStatus contentLayout;
    public boolean enabled;
    public final HomeViewModel viewModel;

    public UpdateBannerContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(5, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        AdhanSetting adhanSetting = (AdhanSetting) obj;
        InAppAlert inAppAlert = (InAppAlert) obj2;
        InvitationStatus contentLayout = (InvitationStatus) obj3;
        boolean booleanValue = ((Boolean) obj4).booleanValue();
        Continuation continuation = (Continuation) obj5;
        // A new instance per call keeps each run's inputs apart from the instance this was called
        // on.
        UpdateBannerContinuation updateBannerContinuation = new UpdateBannerContinuation(this.viewModel, continuation);
        updateBannerContinuation.adhanSetting = adhanSetting;
        updateBannerContinuation.inAppAlert = inAppAlert;
        updateBannerContinuation.contentLayout = contentLayout;
        updateBannerContinuation.enabled = booleanValue;
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        updateBannerContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdhanSetting adhanSetting = this.adhanSetting;
        InAppAlert inAppAlert = this.inAppAlert;
        InvitationStatus contentLayout = this.contentLayout;
        boolean z2 = this.enabled;
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; on the direct path from invoke the value is
        // Unit and passes.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value;
        HomeUiState homeUiState;
        boolean z3;
        ArrayList list;
        boolean z;
        do {
            value = mutableStateFlow.getValue();
            homeUiState = (HomeUiState) value;
            // Computed inside the loop, so a retry derives the tiles from the newest dashboard
            // items and not from the ones a lost write saw.
            z3 = adhanSetting.getShowAdhanConfigAlert();
            list = HomeViewModel.withWizardLinks(homeUiState.getDashboardItems(), z3);
            // True only for a new-theme alert shown as a BANNER; with the alert set, any other
            // status still gives false.
            z = inAppAlert.newThemeAlert && contentLayout == InvitationStatus.BANNER;
            // only the alerts' flags and the dashboard's tiles change
        } while (!mutableStateFlow.compareAndSet(value,
                HomeUiState.copyWith(homeUiState, false, 0, null, null, z3, z, z2, false, null, false, null, null, null, null, null, null,
                null, null, null, false, false, false, false, false, false, false, list, null, false, false, false,
                null, null, null, null, false, 0, -67108977, 31)));
        return Unit.INSTANCE;
    }
}
