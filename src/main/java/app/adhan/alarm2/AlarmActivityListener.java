/*
 * Runs once when the alarm activity's context first becomes available: it marks the activity as
 * injected and then fetches the activity's generated component, cast to ActivityComponent.
 */
package app.adhan.alarm2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityComponent;

import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity;

public final class AlarmActivityListener implements OnContextAvailableListener {
    public final AdhanAlarmActivity activity;

    public AlarmActivityListener(AdhanAlarmActivity adhanAlarmActivity) {
        this.activity = adhanAlarmActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AdhanAlarmActivity adhanAlarmActivity = this.activity;
        // Guard so injection runs once even if the context is made available again.
        if (adhanAlarmActivity.injected) {
            return;
        }
        // The flag is set before the component lookup, so any later callback returns at the check
        // above.
        adhanAlarmActivity.injected = true;
        ((ActivityComponent) adhanAlarmActivity.generatedComponent()).getClass();
    }
}
