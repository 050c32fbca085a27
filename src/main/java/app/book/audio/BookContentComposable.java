/*
 * Composable body for the book content screen. On each pass that is not skipped, it reads the
 * bottom-navigation flag from showFlag and reuses or rebuilds a ReaderActionHandler made from all
 * the captured navigators, actions, states, scope, view model, sheet and snackbar. It also reuses
 * or rebuilds a back callback bound to the view model. Both objects are cached in the composer's
 * remembered slots, so they survive recompositions until their keyed inputs change. The screen
 * then receives the sheet and scaffold states, pageState, the flag and the two callbacks.
 */
package app.book.audio;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;
import kotlinx.coroutines.CoroutineScope;
import app.actions.NavigateAction;
import app.actions.PairRouteNavigator;
import app.actions.RouteNavigator;
import app.common.DispatchLambda;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

public final class BookContentComposable implements Function2 {

    public final ModalBottomSheetState settingsStore;

    public final ScaffoldState snackbarState;

    public final MutableState pageState;

    public final Function0 onBack;

    public final QuranChapterViewModel viewModel;

    public final NavigateAction openAction;

    public final RouteNavigator playerNavigator;

    public final PairRouteNavigator detailNavigator;

    public final NavigateAction closeAction;

    public final RouteNavigator readerNavigator;

    public final CoroutineScope scope;

    public final Context context;

    public final NavigateAction backAction;

    public final Function8 dismissHandler;

    public final MutableState showFlag;

    public final MutableState titleState;

    public final MutableState menuState;

    public BookContentComposable(RouteNavigator playerNavigator, RouteNavigator readerNavigator, PairRouteNavigator detailNavigator, NavigateAction openAction, NavigateAction closeAction, NavigateAction backAction, Context context, MutableState pageState, MutableState showFlag, MutableState titleState, MutableState menuState, CoroutineScope scope, Function0 onBack, Function8 dismissHandler, QuranChapterViewModel viewModel, ModalBottomSheetState settingsStore, ScaffoldState snackbarState) {
        this.settingsStore = settingsStore;
        this.snackbarState = snackbarState;
        this.pageState = pageState;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.openAction = openAction;
        this.playerNavigator = playerNavigator;
        this.detailNavigator = detailNavigator;
        this.closeAction = closeAction;
        this.readerNavigator = readerNavigator;
        this.scope = scope;
        this.context = context;
        this.backAction = backAction;
        this.dismissHandler = dismissHandler;
        this.showFlag = showFlag;
        this.titleState = titleState;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = (Integer) obj2;
        // When this check fails, the else branch moves the composer to the group end, so the
        // previous output stays and nothing below runs.
        if (f1.ComposerShortNames.shouldExecute(composer, num & 1, (num & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                f1.t_2.e("com.example.android.feature.book.content.BookContentScreen.<anonymous> (BookContentScreen.kt:535)");
            }

            // The state is read here, during composition, so this body recomposes whenever
            // showFlag changes.
            final boolean isBottomNavMode = (Boolean) this.showFlag.getValue();

            // Fourteen keys decide whether the handler is rebuilt. changed compares by equality,
            // while changedInstance compares the view model, scope, sheet and context by instance.
            boolean changed = composer.changed(this.pageState);
            changed |= composer.changed(this.onBack);
            changed |= composer.changedInstance(this.viewModel);
            changed |= composer.changed(this.openAction);
            changed |= composer.changed(this.playerNavigator);
            changed |= composer.changed(this.detailNavigator);
            changed |= composer.changed(this.closeAction);
            changed |= composer.changed(this.readerNavigator);
            changed |= composer.changedInstance(this.scope);
            changed |= composer.changedInstance(this.settingsStore);
            changed |= composer.changed(this.snackbarState);
            changed |= composer.changedInstance(this.context);
            changed |= composer.changed(this.backAction);
            changed |= composer.changed(this.dismissHandler);
            // Composer slots are positional, and the two remembered slots are read in this fixed
            // order. Swapping the handler block and the callback block would hand each one the
            // other's cached object.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            Object actionHandler;
            // On the first composition the slot holds the empty marker, so the handler is built
            // even when changed is false. Later passes reuse it until any key changes.
            if (!changed && remembered != empty) {
                actionHandler = remembered;
            } else {
                actionHandler = new ReaderActionHandler(this.playerNavigator, this.readerNavigator, this.detailNavigator, this.openAction, this.closeAction, this.backAction, this.context, this.pageState, this.titleState, this.showFlag, this.menuState, this.scope, this.onBack, this.dismissHandler, this.viewModel, this.settingsStore, this.snackbarState);
                composer.updateRememberedValue(actionHandler);
            }
            final Function1 onAction = (Function1) actionHandler;
            boolean viewModelChanged = composer.changedInstance(this.viewModel);
            Object backCallback = composer.rememberedValue();
            // The back callback depends only on the view model, so it is rebuilt only on the first
            // pass or when that instance changes.
            if (viewModelChanged || backCallback == empty) {
                backCallback = new DispatchLambda(20, this.viewModel);
                composer.updateRememberedValue(backCallback);
            }
            BookContentScreenKt.BookContentScreen(this.settingsStore, this.snackbarState, this.pageState, isBottomNavMode, onAction, (Function0) backCallback, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
