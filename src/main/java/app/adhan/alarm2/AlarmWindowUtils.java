/*
 * Static helpers that forward to platform window and autofill calls for the alarm activity.
 */
package app.adhan.alarm2;

import android.view.View;
import android.view.autofill.AutofillManager;

import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity;

public abstract class AlarmWindowUtils {
    /**
     * Takes virtualId first but passes it to AutofillManager after the view.
     */
    public static void notifyViewVisibilityChanged(
            int virtualId, View view, AutofillManager manager, boolean isVisible) {
        manager.notifyViewVisibilityChanged(view, virtualId, isVisible);
    }

    /**
     * Only turns the screen on when the activity is shown; showing over the lock screen is done by
     * the next helper.
     */
    public static void showOnLockScreen(AdhanAlarmActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void showOverLockScreen(AdhanAlarmActivity activity) {
        activity.setShowWhenLocked(true);
    }
}
