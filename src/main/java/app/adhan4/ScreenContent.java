/*
 * Captures every argument WizardScreenKt.WizardContent takes: pager and snackbar state, the
 * current WizardUiState, navigation callbacks, seven flags and two callbacks. Each invocation with
 * a Composer calls WizardContent again with those same values. All fields are final, so any change
 * to them needs a new instance.
 */
package app.adhan4;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.callbacks2.NavigationCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final PagerState pagerState;
    public final SnackbarHostState snackbarHostState;
    /**
     * The state snapshot this replay draws; a newer state reaches WizardContent only through a new
     * instance.
     */
    public final WizardUiState uiState;
    public final NavigationCallbacks callbacks;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final Function1 onAction;
    /**
     * Second callback, passed through to WizardContent beside onAction.
     */
    public final Function1 onEvent;

    /**
     * The changed argument is taken but not kept; invoke always passes change bits of 1.
     */
    public ScreenContent(PagerState pagerState, SnackbarHostState snackbarHostState, WizardUiState uiState, NavigationCallbacks callbacks, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, Function1 onAction, Function1 onEvent, int changed) {
        this.pagerState = pagerState;
        this.snackbarHostState = snackbarHostState;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.onAction = onAction;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The argument order must match WizardContent's parameters exactly. The seven booleans
        // share one type, so a swapped pair would still compile and only show as wrong behaviour.
        WizardScreenKt.WizardContent(this.pagerState, this.snackbarHostState, this.uiState, this.callbacks, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.sixthFlag, this.seventhFlag, this.onAction, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
