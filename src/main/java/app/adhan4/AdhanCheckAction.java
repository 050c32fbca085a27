/*
 * A no-argument callback that branches on the pager's current page. For pages 0 and 1 it launches
 * an AdhanAlarmTask coroutine in the held scope, sharing the pager, UI state, analytics, context
 * and snackbar host with it. For any other page it sends a BackClickAction to onAction. Every
 * input is fixed at construction, so each call reads only the pager's live page.
 */
package app.adhan4;

import android.content.Context;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SnackbarHostState;
import app.adhan.alarm.AdhanAlarmTask;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import registry.Analytics;

public final class AdhanCheckAction implements Function0 {
    public final Context context;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    /**
     * Inverts into the BackClickAction's result: true here sends result false, and false sends
     * result true.
     */
    public final boolean cancelOnBack;
    public final Function1 onAction;
    public final WizardUiState uiState;
    public final Analytics analytics;
    public final SnackbarHostState snackbarHostState;

    public AdhanCheckAction(Context context, PagerState pagerState, CoroutineScope scope, WizardUiState uiState, Analytics analytics, Function1 onAction, SnackbarHostState snackbarHostState, boolean cancelOnBack) {
        this.context = context;
        this.pagerState = pagerState;
        this.scope = scope;
        this.cancelOnBack = cancelOnBack;
        this.onAction = onAction;
        this.uiState = uiState;
        this.analytics = analytics;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentPage = this.pagerState.getCurrentPage();
        // Pages 0 and 1 take the coroutine path; page 2, or a negative page, falls through to the
        // back action.
        if (currentPage < 0 || currentPage >= 2) {
            boolean cancel = this.cancelOnBack;
            Function1 callback = this.onAction;
            if (cancel) {
                callback.invoke(new BackClickAction(false));
            } else {
                callback.invoke(new BackClickAction(true));
            }
        } else {
            // The returned Job is dropped, so this call cannot cancel or wait for the task; it is
            // cancelled only along with the scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdhanAlarmTask(this.pagerState, this.uiState, this.analytics, this.context, this.scope, this.snackbarHostState, null));
        }
        return Unit.INSTANCE;
    }
}
