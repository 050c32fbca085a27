/*
 * Turns a HomeViewModel and a classId into a no-argument action, so one class supplies nine
 * different callbacks. Cases 0 to 2 rewrite dashboardState with a compare-and-set loop, each
 * passing its own mask to copyWith. Cases 3, 5 and the default pass a new coroutine object for the
 * view model to il.c0_2.y. Cases 4, 6 and 7 call a view model method directly.
 */
package app.adhan2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0 {
    public final int $r8$classId;
    public final HomeViewModel this$0;

    public ViewModelActions(HomeViewModel homeViewModel, int classId) {
        this.$r8$classId = classId;
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.this$0.dashboardState;
                // The copy is built from the value just read. If another writer changes the state
                // first, compareAndSet fails and the loop rereads, so no concurrent update is
                // lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, HomeUiState.copyWith((HomeUiState) value, false, 0, null, null, false, false, false, false, null, false, null,
                            null, null, null, null, null, null, null, null, false, false, false, false, false, false,
                            false, null, null, false, false, false, null, null, null, null, false, 0, -4194305, 31))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = this.this$0.dashboardState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value2, HomeUiState.copyWith((HomeUiState) value2, false, 0, null, null, false, false, false, false, null, false, null,
                            null, null, null, null, null, null, null, null, false, false, false, false, false, false,
                            false, null, null, false, false, false, null, null, null, null, false, 0, -8388609, 31))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                HomeViewModel homeViewModel = this.this$0;
                // The tracking call comes before the loop, so the event is logged once even when
                // the compare-and-set has to retry.
                homeViewModel.getLogger().track("calendar_tooltip_dismissed", gk.t_2.a);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow3 = homeViewModel.dashboardState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    if (mutableStateFlow3.compareAndSet(value3, HomeUiState.copyWith((HomeUiState) value3, false, 0, null, null, false, false, false, false, null, false, null,
                            null, null, null, null, null, null, null, null, false, false, false, false, false, false,
                            false, null, null, false, false, false, null, null, null, null, false, 0, -16777217, 31))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                HomeViewModel homeViewModel2 = this.this$0;
                // Cases 3 and 5 differ only in the last constructor argument of
                // SyncCoroutineLambda: 1 here and 0 in case 5.
                il.c0_2.y(androidx.lifecycle.z0_2.h(homeViewModel2), null, null, new SyncCoroutineLambda(homeViewModel2, null, 1), 3);
                return Unit.INSTANCE;
            case 4:
                this.this$0.dismissFeedbackDialog();
                return Unit.INSTANCE;
            case 5:
                HomeViewModel homeViewModel3 = this.this$0;
                il.c0_2.y(androidx.lifecycle.z0_2.h(homeViewModel3), null, null, new SyncCoroutineLambda(homeViewModel3, null, 0), 3);
                return Unit.INSTANCE;
            case 6:
                this.this$0.clearFlagTwo();
                return Unit.INSTANCE;
            case 7:
                this.this$0.clearFlagThree();
                return Unit.INSTANCE;
            // Every classId not matched above, not only 8, runs this branch.
            default:
                HomeViewModel homeViewModel4 = this.this$0;
                il.c0_2.y(androidx.lifecycle.z0_2.h(homeViewModel4), null, null, new app.book.SuspendAction(1, homeViewModel4, null), 3);
                return Unit.INSTANCE;
        }
    }
}
