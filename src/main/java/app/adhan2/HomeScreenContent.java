/*
 * Renders the home screen's scaffold. When Compose does not skip this group, it wraps the top-bar
 * inputs in one remembered composable lambda and the body inputs in another. It then hands both to
 * Scaffold, together with the snackbar state and a fixed container colour. The captured uiState
 * feeds both lambdas, so one snapshot of state drives the bar and the body. All fields are final,
 * so different callbacks or state need a new instance.
 */
package app.adhan2;

import android.content.Context;
import color.ContentColor;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import runtime.ComposeTracing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class HomeScreenContent implements Function2 {
    /**
     * Goes straight to Scaffold; none of the lambdas built here capture it.
     */
    public final ScaffoldState snackbarState;
    /**
     * The fields from here to onTopBarDismiss, together with uiState, are captured by the top-bar
     * lambda (HomeBodyLambda).
     */
    public final boolean topBarFlag;
    public final Function0 onTopBarAction;
    public final boolean topBarToggled;
    public final Function0 onTopBarClick;
    public final Function0 onTopBarLongClick;
    public final HomeUiState uiState;
    public final Function0 onTopBarDismiss;
    /**
     * The fields from here to onMentionClick, with uiState and context, are captured by the
     * content lambda (HomeOverlayLambda), in the order the constructor receives them.
     */
    public final boolean contentFlag;
    public final Function0 onContentAction;
    public final Function0 onContentClick;
    public final boolean contentToggled;
    public final Function0 onContentOpen;
    public final Function0 onContentClose;
    public final Function1 onContentSelect;
    public final Function1 onContentChange;
    public final Function1 onContentNavigate;
    public final Function0 onContentRefresh;
    public final MutableState dialogState;
    public final Function0 onContentRetry;
    public final Context context;
    public final Function0 onContentShare;
    public final Function0 onContentSettings;
    public final Function0 onContentHelp;
    public final Function0 onContentDismiss;
    public final Function1 onContentResult;
    /** Opens the mention counter sheet on today's count and picture. */
    public final Function0 onMentionClick;

    public HomeScreenContent(ScaffoldState snackbarState, boolean topBarFlag, Function0 onTopBarAction, boolean topBarToggled, Function0 onTopBarClick, Function0 onTopBarLongClick, HomeUiState uiState, Function0 onTopBarDismiss, boolean contentFlag, Function0 onContentAction,
            Function0 onContentClick, boolean contentToggled, Function0 onContentOpen, Function0 onContentClose, Function1 onContentSelect, Function1 onContentChange, Function1 onContentNavigate, Function0 onContentRefresh, MutableState dialogState, Function0 onContentRetry,
            Context context, Function0 onContentShare, Function0 onContentSettings, Function0 onContentHelp, Function0 onContentDismiss, Function1 onContentResult, Function0 onMentionClick) {
        this.snackbarState = snackbarState;
        this.topBarFlag = topBarFlag;
        this.onTopBarAction = onTopBarAction;
        this.topBarToggled = topBarToggled;
        this.onTopBarClick = onTopBarClick;
        this.onTopBarLongClick = onTopBarLongClick;
        this.uiState = uiState;
        this.onTopBarDismiss = onTopBarDismiss;
        this.contentFlag = contentFlag;
        this.onContentAction = onContentAction;
        this.onContentClick = onContentClick;
        this.contentToggled = contentToggled;
        this.onContentOpen = onContentOpen;
        this.onContentClose = onContentClose;
        this.onContentSelect = onContentSelect;
        this.onContentChange = onContentChange;
        this.onContentNavigate = onContentNavigate;
        this.onContentRefresh = onContentRefresh;
        this.dialogState = dialogState;
        this.onContentRetry = onContentRetry;
        this.context = context;
        this.onContentShare = onContentShare;
        this.onContentSettings = onContentSettings;
        this.onContentHelp = onContentHelp;
        this.onContentDismiss = onContentDismiss;
        this.onContentResult = onContentResult;
        this.onMentionClick = onMentionClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // shouldExecute gets bit 0 of the changed mask and whether its low two bits differ from 2,
        // e.g. changed = 2 gives (0, false). When it returns false, skipToGroupEnd reuses the last
        // output.
        if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            // Tracing calls run only while a trace is in progress, and each start is closed by the
            // traceEventEnd after Scaffold.
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart("ir.obronix.android.feature.home.HomeScreen.<anonymous> (HomeScreen.kt:545)");
            }
            // Read once per composition and passed as Scaffold's sixteenth argument; the content
            // lambda goes in as the eighteenth.
            long containerColor = ContentColor.defaultColor;
            HomeUiState homeUiState = this.uiState;
            // The fixed integer keys the remembered lambda, so the composer returns the same
            // instance across recompositions and only updates what it captures. Each key must stay
            // distinct from the other lambda's key.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1559803858, true, new HomeBodyLambda(this.topBarFlag, this.onTopBarAction, this.topBarToggled, this.onTopBarClick, this.onTopBarLongClick, homeUiState, this.onTopBarDismiss, 0), composer, 54);
            // Same keying as the top bar. This lambda receives homeUiState first, so both lambdas
            // read the same snapshot taken above.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1773665909, true, new HomeOverlayLambda(homeUiState, this.contentFlag, this.onContentAction, this.onContentClick, this.contentToggled, this.onContentOpen, this.onContentClose, this.onContentSelect, this.onContentChange, this.onContentNavigate, this.onContentRefresh, this.dialogState, this.onContentRetry, this.context, this.onContentShare, this.onContentSettings, this.onContentHelp, this.onContentDismiss, this.onContentResult, this.onMentionClick),
                    composer, 54);
            // The trailing ints are the changed and default masks for Scaffold; they must match
            // this argument list (drawerGesturesEnabled and drawerShape are defaults; the snackbar
            // host is the home's, ComposableSingletons' fourth: its snackbars in the theme's colours).
            ScaffoldKt.Scaffold(null, this.snackbarState, topBar, null, ComposableSingletons.fourthLambda, null, 0, false, null, true, null, 0.0F, 0L, 0L, 0L, containerColor, 0L, content, composer, 24960, 12779520,
                    98281);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            // Skipping still has to close the group, so that the composer's slot table stays
            // aligned with the next sibling.
            composer.skipToGroupEnd();
        }
        // Returns Unit in both branches; the scaffold is emitted into the composer, not returned.
        return Unit.INSTANCE;
    }
}
