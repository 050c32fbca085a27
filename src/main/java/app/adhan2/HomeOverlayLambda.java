/*
 * Connects the Scaffold's content slot to HomeBody. The constructor captures the home state and
 * callbacks once. Each time the Scaffold composes its content with the inner padding, invoke
 * unpacks the padding, the composer and the change flags, decides whether to run or skip, and
 * calls HomeBody with the state, the padding, the context and seven of the callbacks. Every field
 * is final, so new state or new callbacks need a new instance.
 */
package app.adhan2;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The home screen's content inside Scaffold's padding, as HomeScreenContent hands it on: the adhan
 * permission alert (contentFlag; onContentAction dismisses it, onContentClick opens the adhan
 * settings), the next adhan's countdown, the day's prayer times, the dashboard tiles
 * (onContentSelect), the quick-access chapters (onContentNavigate), the banners (onContentChange) and
 * today's mention (onMentionClick opens its counter). The other callbacks are the
 * screen's dialogs and prompts, whose sources are not wired.
 */
public final class HomeOverlayLambda implements Function3 {
    public final HomeUiState uiState;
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
    public final Function0 onMentionClick;

    public HomeOverlayLambda(HomeUiState uiState, boolean contentFlag, Function0 onContentAction, Function0 onContentClick, boolean contentToggled, Function0 onContentOpen, Function0 onContentClose, Function1 onContentSelect, Function1 onContentChange, Function1 onContentNavigate,
            Function0 onContentRefresh, MutableState dialogState, Function0 onContentRetry, Context context, Function0 onContentShare, Function0 onContentSettings, Function0 onContentHelp, Function0 onContentDismiss, Function1 onContentResult, Function0 onMentionClick) {
        this.uiState = uiState;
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues padding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When neither bit of 6 is set, the padding is compared through the composer and 4 or 2 is
        // merged in. For example, changed 0 becomes 2 when the padding is unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // With changed 2, (2 & 0x13) is 2, not 18, so the second argument is true. Only values
        // with 16 and 2 set and 1 clear, such as 18, pass false.
        if (f1.ComposerShortNames.shouldExecute(composer, changed & 1, (changed & 0x13) != 18)) {
            // onContentSelect becomes HomeBody's tile click, onContentNavigate its quick-access
            // click and onContentChange its banner click. contentFlag, onContentAction and
            // onContentClick drive the permission alert.
            HomeScreenKt.HomeBody(this.uiState, padding, this.context, this.contentFlag, this.onContentAction, this.onContentClick, this.onContentSelect, this.onContentNavigate, this.onContentChange, this.onMentionClick, composer, 0);
        } else {
            // On a skip, the HomeBody output already emitted stays in place and nothing is
            // recomposed.
            composer.skipToGroupEnd();
        }
        // Function3 must return an object, so Unit is returned on both paths.
        return Unit.INSTANCE;
    }
}
