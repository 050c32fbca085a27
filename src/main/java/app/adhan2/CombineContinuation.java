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
                HomeUiState.copyWith((HomeUiState) value, false, 0, null, null, false, false, false, false, null, false, null, null, null,
                null, null, null, null, null, chapter2, false, false, false, false, false, false, false, null, null, false,
                false, false, null, null, null, null, false, 0, -262145, 31))) {}
        return Unit.INSTANCE;
    }
}
