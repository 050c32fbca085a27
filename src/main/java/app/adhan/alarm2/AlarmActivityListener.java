package app.adhan.alarm2;

import e.ApiService;
import g.ActivityListener;

import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity;

public final class AlarmActivityListener implements ActivityListener {
    public final AdhanAlarmActivity activity;

    public AlarmActivityListener(AdhanAlarmActivity adhanAlarmActivity) {
        this.activity = adhanAlarmActivity;
    }

    @Override
    public final void onReady(ApiService apiService) {
        AdhanAlarmActivity adhanAlarmActivity = this.activity;
        // Guard so injection runs once even if onReady fires again.
        if (adhanAlarmActivity.injected) {
            return;
        }
        // Set before the component lookup so a re-entrant call returns early.
        adhanAlarmActivity.injected = true;
        ((DrawerActions) adhanAlarmActivity.generatedComponent()).getClass();
    }
}
