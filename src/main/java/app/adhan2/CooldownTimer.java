package app.adhan2;

import android.os.CountDownTimer;
import app.content.AdhanTime;
import java.util.ArrayList;

/**
 * Counts down a given number of milliseconds, ticking once per minute and updating the remaining
 * minutes in the home UI state.
 */
public final class CooldownTimer extends CountDownTimer {
    public final HomeViewModel viewModel;
    public final ArrayList times;
    public final AdhanTime adhanTime;

    public CooldownTimer(long j, HomeViewModel homeViewModel, ArrayList arrayList, AdhanTime adhanTime) {
        // The interval is 60000 ms, so onTick fires once a minute.
        super(j, 60000L);
        this.viewModel = homeViewModel;
        this.times = arrayList;
        this.adhanTime = adhanTime;
    }

    @Override
    public final void onFinish() {
        // On finish, the remaining minutes read 0 at this adhan, then the next adhan is aimed at.
        this.viewModel.onCountdown(this.adhanTime, 0);
        this.viewModel.onTimerFinished(this.times);
    }

    @Override
    public final void onTick(long j) {
        // Milliseconds are converted to minutes as a float, for example 150000 ms gives 2.5,
        // before it is rounded to an int.
        int minuteCount = Math.round((float) j / 60000L);
        this.viewModel.onCountdown(null, minuteCount);
    }
}
