/*
 * A Compose function object that, when called with a Composer and change flags, draws the home top
 * bar from the state and callbacks held in its fields, or skips the group.
 */
package app.adhan2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The home screen's top bar, as HomeScreenContent hands it to Scaffold: the place and the day
 * (a click and a long click on them, a tooltip with its dismiss) and, when shown, the reading-plan
 * action. kind 0 is the home screen's bar.
 */
public final class HomeBodyLambda implements Function2 {
    public final boolean topBarFlag;
    public final Function0 onTopBarAction;
    public final boolean topBarToggled;
    public final Function0 onTopBarClick;
    public final Function0 onTopBarLongClick;
    public final HomeUiState uiState;
    public final Function0 onTopBarDismiss;
    public final int kind;

    public HomeBodyLambda(boolean topBarFlag, Function0 onTopBarAction, boolean topBarToggled, Function0 onTopBarClick, Function0 onTopBarLongClick, HomeUiState uiState, Function0 onTopBarDismiss, int kind) {
        this.topBarFlag = topBarFlag;
        this.onTopBarAction = onTopBarAction;
        this.topBarToggled = topBarToggled;
        this.onTopBarClick = onTopBarClick;
        this.onTopBarLongClick = onTopBarLongClick;
        this.uiState = uiState;
        this.onTopBarDismiss = onTopBarDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // shouldExecute gets bit 0 of changed and whether the two low bits differ from 2. A false
        // result keeps the previous output instead of drawing again.
        if (f1.ComposerShortNames.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            // The last argument 0 passes no change information, so HomeTopBar compares its
            // parameters itself.
            HomeScreenKt.HomeTopBar(this.uiState, this.topBarFlag, this.onTopBarAction, this.topBarToggled, this.onTopBarClick, this.onTopBarLongClick, this.onTopBarDismiss, composer, 0);
        } else {
            // Skipping leaves the bar composed last time in place.
            composer.skipToGroupEnd();
        }
        // Unit is returned because Function2 must return an object.
        return Unit.INSTANCE;
    }
}
