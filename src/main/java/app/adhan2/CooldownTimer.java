/*
 * Counts down to a prayer time in one-minute ticks and mirrors the remaining minutes into the home
 * view model's uiState. Each tick rewrites only the minute count. On finish the given AdhanTime is
 * stored in the state, and the times list is then handed to onTimerFinished.
 */
package app.adhan2;

import android.os.CountDownTimer;
import app.content.AdhanTime;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.ArrayList;
import resources.StringResources;

public final class CooldownTimer extends CountDownTimer {
    public final HomeViewModel viewModel;
    public final ArrayList times;
    public final AdhanTime adhanTime;

    public CooldownTimer(long j, HomeViewModel homeViewModel, ArrayList arrayList, AdhanTime adhanTime) {
        // Ticks fire every 60000 ms, so onTick runs about once a minute over the j milliseconds
        // given.
        super(j, 60000L);
        this.viewModel = homeViewModel;
        this.times = arrayList;
        this.adhanTime = adhanTime;
    }

    @Override
    public final void onFinish() {
        HomeViewModel homeViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = homeViewModel.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object copy = HomeUiState.copyWith((HomeUiState) value, false, 0, 0, this.adhanTime, false, false, false, false, null, false, null, null, null, null,
                    null, null, null, null, null, false, false, false, false, false, false, false, null, null, false, false,
                    false, null, null, null, null, false, 0, -13, 31);
            // compareAndSet fails if another writer replaced the state after getValue, and the
            // loop then rebuilds the copy from the newer value. onTimerFinished runs only once the
            // write has landed.
            if (mutableStateFlow.compareAndSet(value, copy)) {
                homeViewModel.onTimerFinished(this.times);
                return;
            }
        }
    }

    @Override
    public final void onTick(long j) {
        // The milliseconds left become fractional minutes before conversion, e.g. 150000 ms gives
        // 2.5f.
        int minuteCount = StringResources.toMinuteCount((float) j / 60000L);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object copy = HomeUiState.copyWith((HomeUiState) value, false, 0, minuteCount, null, false, false, false, false, null, false, null, null, null, null,
                    null, null, null, null, null, false, false, false, false, false, false, false, null, null, false, false,
                    false, null, null, null, null, false, 0, -5, 31);
            if (mutableStateFlow.compareAndSet(value, copy)) {
                return;
            }
        }
    }
}
