/*
 * Builds the alarm activity's screen as two nested composable bodies chosen by variant. Variant 0
 * provides ShapesLocal around a wrapped lambda that is a second instance of this class, with
 * variant 1, for the same activity. Any other variant reads the activity's current uiState as a
 * DrawerAction, remembers two callbacks bound to the activity and hands all three to AlarmContent.
 */
package app.adhan.alarm2;

import app.tasks.ActionDispatcher;

import f1.ComposeEmpty;
import androidx.compose.runtime.Composer;
import f1.ComposeTracing;
import f1.ProvidableLocal;

import kotlin.Unit;

import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity;

import app.compose.lambdas.LambdaDispatcher;

import n1.ShareAction;

import ir.obronix.android.core.designsystem.theme.ObronixTheme;

public final class AlarmScreenContent implements kotlin.jvm.functions.Function2 {

    /**
     * 0 selects the outer body; every other value selects the inner body that draws AlarmContent.
     */
    public final int variant;
    public final AdhanAlarmActivity activity;

    public AlarmScreenContent(AdhanAlarmActivity adhanAlarmActivity, int i) {
        this.variant = i;
        this.activity = adhanAlarmActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        AdhanAlarmActivity adhanAlarmActivity = this.activity;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes whether the low two flag bits differ from 2, so flags 2 give false and
                // flags 3 give true; when the call returns false the group is skipped.
                if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity.onCreate.<anonymous> (AdhanAlarmActivity.kt:156)");
                    // The content is wrapped by ShareAction.rememberLambda under key -756712547
                    // and is the variant-1 instance for this same activity.
                    ShapesLocal.provide(
                            false,
                            null,
                            null,
                            null,
                            ShareAction.rememberLambda(
                                    -756712547,
                                    new AlarmScreenContent(adhanAlarmActivity, 1),
                                    composer),
                            composer,
                            24582,
                            14);
                    // Ends the trace section only when tracing is on, matching the conditional
                    // start above.
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (f1.ComposerShortNames.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity.onCreate.<anonymous>.<anonymous> (AdhanAlarmActivity.kt:157)");
                    DrawerAction drawerAction = (DrawerAction) adhanAlarmActivity.uiState.getValue();
                    // The callback is rebuilt only when the activity instance changed or the slot
                    // is still empty; otherwise the stored one is reused, keeping it stable across
                    // recompositions.
                    boolean zH = composer2.changedInstance(adhanAlarmActivity);
                    Object objL = composer2.rememberedValue();
                    ProvidableLocal providableLocal = ComposeEmpty.EMPTY;
                    if (zH || objL == providableLocal) {
                        objL = new ActionDispatcher(28, adhanAlarmActivity);
                        composer2.updateRememberedValue(objL);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objL;
                    // Remembered slots are read in sequence, so this second remember must stay
                    // after the first on every pass or the two callbacks would swap.
                    boolean zH2 = composer2.changedInstance(adhanAlarmActivity);
                    Object objL2 = composer2.rememberedValue();
                    if (zH2 || objL2 == providableLocal) {
                        objL2 = new LambdaDispatcher(3, adhanAlarmActivity);
                        composer2.updateRememberedValue(objL2);
                    }
                    adhanAlarmActivity.AlarmContent(
                            function0, (kotlin.jvm.functions.Function1) objL2, drawerAction, composer2, 0);
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
