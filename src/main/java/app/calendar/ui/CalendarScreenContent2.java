/*
 * Composable body with two modes set by the constructor. Mode 0 draws the calendar top app bar: a
 * localized title, a back icon whose click runs onBack, and trailing content built from the UI
 * state and the stored callback. Mode 1 recomposes CalendarScreen with the captured back action,
 * back stack and view model. The state and viewModel fields are shared slots whose type depends on
 * the mode, so each branch casts them back.
 */
package app.calendar.ui;

import app.adhan2.ScreenContentLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import n1.f_2;
import app.content.CalendarScreenKt;
import navigation.NavBackStack;
import app.util2.AppUtils;

import runtime.ComposeTracing;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import painter.Painter;

import ir.obronix.android.R;

import support.Utilities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import strings.StringResources;

/* compiled from: CalendarScreen.kt */
public final class CalendarScreenContent2 implements Function2 {
    public final Function0 onBack;
    /**
     * Holds a CalendarUiState in mode 0 and a CalendarViewModel in mode 1.
     */
    public final Object state;
    /**
     * Holds the month-scroll callback in mode 0 and the NavBackStack in mode 1.
     */
    public final Function0 viewModel;
    public final int mode;

    public CalendarScreenContent2(Function0 onBack, CalendarUiState state, Function0 onMonthScroll) {
        this.mode = 0;
        this.onBack = onBack;
        this.state = state;
        this.viewModel = onMonthScroll;
    }

    /**
     * The final int argument is never read.
     */
    public CalendarScreenContent2(Function0 onBack, NavBackStack backStack, CalendarViewModel viewModel, int ignored) {
        this.mode = 1;
        this.onBack = onBack;
        this.viewModel = backStack;
        this.state = viewModel;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        Composer $composer = (Composer) arg;
        Integer num = (Integer) changed;
        switch (this.mode) {
            case 0:
                CalendarUiState uiState = (CalendarUiState) this.state;
                Composer composer = $composer;
                Integer bitmask = num;
                // The body runs only when shouldExecute agrees; changed 2 passes (0, false), which
                // allows a skip, while changed 3 passes (1, true).
                if (f1.ComposerShortNames.shouldExecute(composer, bitmask & 1, (bitmask & 3) != 2)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.beginTrace("ir.obronix.android.feature.calendar.CalendarScreen.<anonymous> (CalendarScreen.kt:128)");
                    } 

                    String topBarTitle = StringResources.stringResource(R.string.label_calendar, composer);
                    int flags = 0;
                    Painter drawableResource = Utilities.loadPainter(R.drawable.ic_back_navigation, flags, composer);
                    // ScreenContentLambda mode 25 receives the UI state and the stored callback;
                    // the f_2.d result goes to TopAppBar as the lambda after onBack.
                    ComposableLambda backCallback = f_2.d(617770038, 
                            new ScreenContentLambda(uiState, this.viewModel, 25), composer);
                    AppUtils.TopAppBar(topBarTitle, 5, null, drawableResource, "Back", 0.0f, this.onBack, 
                            backCallback, composer, 12607488, 36);

                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.endTrace();
                    } 
                } else {
                    // Skipping leaves the previously composed bar in place.
                    composer.skipToGroupEnd();
                } 

                return Unit.INSTANCE;
            default:
                NavBackStack backStack = (NavBackStack) this.viewModel;
                CalendarViewModel cViewModel = (CalendarViewModel) this.state;
                Composer composer2 = $composer;
                Integer i = num;
                // Throws NullPointerException if changed is null; its value is otherwise unused.
                i.getClass();
                CalendarScreenKt.CalendarScreen(this.onBack, backStack, cViewModel, composer2, 
                        ComposeUtils.changedFlags(1));
                
                return Unit.INSTANCE;
        }
    }
}
