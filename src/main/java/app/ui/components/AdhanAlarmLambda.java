/*
 * Keeps one captured object and an int. When called with a Composer and an Integer, it renders one
 * of three things picked by kind: a download label from a WizardUiState, a background selector
 * driven by a Function1, or the Content of an AdhanAlarmActivity. The Function1 constructor always
 * sets kind to 1. The other constructor takes kind from its last argument.
 */
package app.ui.components;

import app.settings.text.TextSettingScreenKt;
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdhanAlarmLambda implements Function2 {
    public final int number;
    /**
     * Its runtime class must match what invoke casts it to for the current kind, or invoke throws
     * ClassCastException.
     */
    public final Object captured;
    public final int kind;

    public AdhanAlarmLambda(int i, int i2, Function1 function1) {
        this.kind = 1;
        this.number = i;
        this.captured = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int intValue = this.number;
        Object obj3 = this.captured;
        int switching_field = this.kind;
        switch (switching_field) {
            case 0: {
                WizardUiState wizardUiState = (WizardUiState) obj3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // intValue is overwritten here, so the value passed on is number with its low bit
                // set, after f1.z_2.G. For example, 4 goes in as 5.
                intValue = f1.z_2.G(intValue | 1);
                ObronixComponents.DownloadActionLabel(wizardUiState, composer, intValue);
                break;
            }
            case 1: {
                Function1 callback = (Function1) obj3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Here number goes through unchanged as the first argument, and a fixed 1 is what
                // passes through f1.z_2.G.
                TextSettingScreenKt.backgroundSelector(intValue, callback, composer, f1.z_2.G(1));
                break;
            }
            // Kind 2 and any other value outside 0 and 1 treat the captured object as an
            // AdhanAlarmActivity.
            default: {
                AdhanAlarmActivity activity = (AdhanAlarmActivity) obj3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int stable = AdhanAlarmActivity.$stable;
                activity.Content(f1.z_2.G(intValue | 1), composer);
                break;
            }
        }
        return unit;
    }

    public AdhanAlarmLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.captured = obj;
        this.number = i;
    }
}
