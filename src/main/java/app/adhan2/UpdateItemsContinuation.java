/*
 * Turns a list of event banners into home banners and combines a boolean with the event config
 * into one flag. Both results are then written into the view model's uiState. invoke copies the
 * boolean, an EventRemoteConfig and the event list into a fresh instance and runs the body at
 * once.
 */
package app.adhan2;

import app.banner.OtherBanner;
import app.content.DynamicBanner;
import app.content.EventRemoteConfig;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;

public final class UpdateItemsContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean enabled;
    public EventRemoteConfig config;
    public List events;
    public final HomeViewModel viewModel;

    public UpdateItemsContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(5, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EventRemoteConfig eventRemoteConfig = (EventRemoteConfig) obj2;
        List list = (List) obj3;
        Continuation continuation = (Continuation) obj5;
        UpdateItemsContinuation updateItemsContinuation = new UpdateItemsContinuation(this.viewModel, continuation);
        updateItemsContinuation.enabled = booleanValue;
        updateItemsContinuation.config = eventRemoteConfig;
        updateItemsContinuation.events = list;
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit without checking for
        // COROUTINE_SUSPENDED.
        updateItemsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.enabled;
        EventRemoteConfig eventRemoteConfig = this.config;
        Iterable iterable = this.events;
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; from invoke the value is Unit.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // Pre-sized to the list's size when it is a collection, else to 10; an empty list gives no
        // banners.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Every element must be a DynamicBanner, and each becomes one OtherBanner built from its
        // image URL and deep link, in list order.
        for (DynamicBanner eventEntry : (Iterable<DynamicBanner>) iterable) {
            arrayList2.add(new OtherBanner(eventEntry.getImageUrl(), eventEntry.getDeepLink()));
        }
        // The banners are built once, outside the loop, because they don't depend on the state a
        // retry reads.
        arrayList.addAll(arrayList2);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value;
        HomeUiState homeUiState;
        boolean z2;
        do {
            value = mutableStateFlow.getValue();
            homeUiState = (HomeUiState) value;
            // Evaluated left to right with short-circuiting, so a false enabled skips the config
            // entirely; e.g. enabled and active but not registered gives false.
            z2 = z && eventRemoteConfig.isActive() && eventRemoteConfig.isUserRegistered();
            // only the banners and the live buttons' flag change
        } while (!mutableStateFlow.compareAndSet(value,
                HomeUiState.copyWith(homeUiState, false, 0, null, null, false, false, false, false, null, false, null, null, null, null, null,
                null, null, null, null, false, false, false, false, false, false, false, null, arrayList, z2, false, false,
                null, null, null, null, false, 0, -402653185, 31)));
        return Unit.INSTANCE;
    }
}
