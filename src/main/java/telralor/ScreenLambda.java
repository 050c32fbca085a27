/*
 * Holds the arguments for one of two composables and calls it when invoked with a composer: kind 0
 * draws the telralor overview screen, and kind 1 draws the book content screen with a chapter view
 * model. Each constructor fixes kind and fills the shared fields with its own types. invoke casts
 * those fields back according to kind, so a field's runtime type depends on which constructor ran.
 */
package telralor;

import app.actions.NavigateAction;
import app.actions.PairRouteNavigator;
import app.actions.RouteNavigator;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.book.audio.BookContentScreenKt;
import app.book.audio.QuranChapterViewModel;

// Shared composable lambda; kind selects which screen is composed.
public final class ScreenLambda implements Function2 {
    public final int kind;
    /**
     * Holds a TelralorUiState for kind 0 and a NavigateAction for kind 1.
     */
    public final Object state;
    /**
     * Several fields are typed kotlin.Function but hold Function1 in kind 0 and navigator types in kind 1,
     * so each case casts them to its own type.
     */
    public final kotlin.Function onReady;
    /**
     * In kind 1 this Function0 field receives a NavigateAction and the Function1 field onStop
     * receives a RouteNavigator; those assignments are legal only because the navigator types
     * implement the matching function interfaces.
     */
    public final Function0 onDone;
    public final kotlin.Function onStart;
    public final Function1 onStop;
    public final kotlin.Function onPause;
    public final kotlin.Function onResume;
    public final Function0 onClick;
    /**
     * Holds a Modifier for kind 0 and a QuranChapterViewModel for kind 1.
     */
    public final Object session;
    /**
     * Builds kind 0, the telralor overview screen; flags is ignored.
     */
    public ScreenLambda(TelralorUiState state, Function0 onClick, Function1 onStart, Function1 onStop, Function1 onPause, Function1 onResume, Function0 onReady, Function0 onDone, androidx.compose.ui.Modifier session, int flags) {
        this.kind = 0;
        this.state = state;
        this.onClick = onClick;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onReady = onReady;
        this.onDone = onDone;
        this.session = session;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the two constructors set kind, so only 0 and 1 occur, and the default branch serves
        // kind 1.
        switch (this.kind) {
            case 0: {
                TelralorUiState telralorUiState = (TelralorUiState) this.state;
                // onClick, onStop and onDone are passed without casts because their declared types
                // already match what TelralorOverviewScreen takes here.
                Function1 onStart = (Function1) this.onStart;
                Function1 onPause = (Function1) this.onPause;
                Function1 onResume = (Function1) this.onResume;
                Function0 onReady = (Function0) this.onReady;
                androidx.compose.ui.Modifier session = (androidx.compose.ui.Modifier) this.session;
                // Neither branch reads the second invoke argument; the changed value comes from G
                // with a fixed argument.
                Composer composer = (Composer) object;
                int changed = f1.z_2.G(24577);
                TelralorScreenKt.TelralorOverviewScreen(telralorUiState, this.onClick, onStart, this.onStop, onPause, onResume, onReady, this.onDone, session, composer, changed);
                break;
            }
            default: {
                NavigateAction state = (NavigateAction) this.state;
                RouteNavigator onReady = (RouteNavigator) this.onReady;
                NavigateAction onDone = (NavigateAction) this.onDone;
                PairRouteNavigator onStart = (PairRouteNavigator) this.onStart;
                RouteNavigator onStop = (RouteNavigator) this.onStop;
                NavigateAction onPause = (NavigateAction) this.onPause;
                kotlin.jvm.functions.Function8 onResume = (kotlin.jvm.functions.Function8) this.onResume;
                QuranChapterViewModel session = (QuranChapterViewModel) this.session;
                Composer composer = (Composer) object;
                int changed = f1.z_2.G(1);
                // onClick comes first here, ahead of the NavigateAction state, whereas the
                // overview call starts with the state.
                BookContentScreenKt.BookContentScreen(this.onClick, state, onReady, onDone, onStart, onStop, onPause, onResume, session, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Builds kind 1 for the book content screen; this constructor does not store flags either.
     */
    public ScreenLambda(Function0 onClick, NavigateAction state, RouteNavigator onReady, NavigateAction onDone, PairRouteNavigator onStart, RouteNavigator onStop, NavigateAction onPause, kotlin.jvm.functions.Function8 onResume, QuranChapterViewModel session, int flags) {
        this.kind = 1;
        this.onClick = onClick;
        this.state = state;
        this.onReady = onReady;
        this.onDone = onDone;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onPause = onPause;
        this.onResume = onResume;
        this.session = session;
    }

}
