/*
 * Replays either the home screen or the book reader contents when Compose restarts one of them,
 * holding every argument of the call plus its changed mask. The first constructor sets kind 0 for
 * HomeScreenKt.HomeScreen, and the second sets kind 1 for BookReaderScreenKt.BookReaderContents.
 * The two kinds share fields, so one field holds different types per kind. invoke casts each field
 * back to what its kind stored.
 */
package app.adhan2;

import app.actions.NavigateAction;
import app.actions.RouteNavigator;
import app.book2.BookReaderScreenKt;
import app.book2.ReaderSuccess;
import app.content.PlaybackEventContext;
import app.navigation3.NavigationCallback;
import app.navigation3.NavigationHost;
import core.FunctionBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.SnackbarState;
import navigation.NavBackStackEntry;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ScreenBlock implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * Field names follow kind 0's use; under kind 1, for example, callback holds a RouteNavigator
     * and owner holds a Function1.
     */
    public final Object entry;
    public final Object host;
    public final Object action;
    public final Function0 onAction;
    public final Function1 callback;
    public final FunctionBase secondCallback;
    public final Function2 content;
    public final FunctionBase navigateAction;
    public final Function1 navigator;
    public final FunctionBase otherAction;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final FunctionBase lastAction;
    public final Object owner;
    /**
     * The changed mask from the original call, ORed with 1 when the call is replayed.
     */
    public final int changed;

    /**
     * Arguments are stored in parameter order, and case 0 passes them back in that same order.
     */
    public ScreenBlock(NavBackStackEntry navBackStackEntry, NavigationHost navigationHost, NavigateAction navigateAction, NavigateAction navigateAction2, NavigationCallback navigationCallback, NavigationCallback navigationCallback2, Function2 function2, NavigateAction navigateAction3, RouteNavigator routeNavigator, NavigateAction navigateAction4, Function1 function1, Function1 function12, NavigateAction navigateAction5, HomeViewModel homeViewModel, int i) {
        this.kind = 0;
        this.entry = navBackStackEntry;
        this.host = navigationHost;
        this.action = navigateAction;
        this.onAction = navigateAction2;
        this.callback = navigationCallback;
        this.secondCallback = navigationCallback2;
        this.content = function2;
        this.navigateAction = navigateAction3;
        this.navigator = routeNavigator;
        this.otherAction = navigateAction4;
        this.onSelect = function1;
        this.onChange = function12;
        this.lastAction = navigateAction5;
        this.owner = homeViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                // Every cast here matches the kind-0 constructor, which is the only one that sets
                // kind 0.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.entry;
                NavigationHost navigationHost = (NavigationHost) this.host;
                NavigateAction navigateAction = (NavigateAction) this.action;
                NavigateAction navigateAction2 = (NavigateAction) this.onAction;
                NavigationCallback navigationCallback = (NavigationCallback) this.callback;
                NavigationCallback navigationCallback2 = (NavigationCallback) this.secondCallback;
                Function2 function2 = this.content;
                NavigateAction navigateAction3 = (NavigateAction) this.navigateAction;
                RouteNavigator routeNavigator = (RouteNavigator) this.navigator;
                NavigateAction navigateAction4 = (NavigateAction) this.otherAction;
                Function1 function1 = this.onSelect;
                Function1 function12 = this.onChange;
                NavigateAction navigateAction5 = (NavigateAction) this.lastAction;
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                // changed | 1 sets bit 0 of the saved mask before it goes through changedFlags,
                // e.g. 6 becomes 7 and 1 stays 1.
                HomeScreenKt.HomeScreen(navBackStackEntry, navigationHost, navigateAction, navigateAction2, navigationCallback, navigationCallback2, function2, navigateAction3, routeNavigator, navigateAction4, function1, function12, navigateAction5, homeViewModel, composer, ComposeUtils.changedFlags(this.changed | 1));
                break;
            }
            default: {
                // Kind 1 reads fields by their kind-1 assignment, not by their names. onAction,
                // content, onSelect, onChange and navigator go in uncast, and the rest are cast
                // back to the types the second constructor stored.
                ReaderSuccess readerSuccess = (ReaderSuccess) this.entry;
                PlaybackEventContext playbackEventContext = (PlaybackEventContext) this.host;
                SnackbarState snackbarState = (SnackbarState) this.action;
                RouteNavigator routeNavigator2 = (RouteNavigator) this.callback;
                NavigateAction navigateAction6 = (NavigateAction) this.secondCallback;
                RouteNavigator routeNavigator3 = (RouteNavigator) this.navigateAction;
                Function1 function13 = (Function1) this.otherAction;
                Function1 function14 = (Function1) this.lastAction;
                Function1 function15 = (Function1) this.owner;
                // Arguments go in the second constructor's parameter order, e.g. callback's
                // RouteNavigator seventh and secondCallback's NavigateAction ninth, with the same
                // changed | 1 as kind 0.
                BookReaderScreenKt.BookReaderContents(readerSuccess, playbackEventContext, snackbarState, this.onAction, this.content, this.onSelect, routeNavigator2, this.onChange, navigateAction6, routeNavigator3, this.navigator, function13, function14, function15, composer, ComposeUtils.changedFlags(this.changed | 1));
                break;
            }
        }
        // Both branches break to this single Unit return.
        return Unit.INSTANCE;
    }

    /**
     * Stores the reader's fifteen arguments in the same fields kind 0 uses, in a different order.
     * Kind 1 is fixed here, so invoke picks the reader branch.
     */
    public ScreenBlock(ReaderSuccess readerSuccess, PlaybackEventContext playbackEventContext, SnackbarState snackbarState, Function0 function0, Function2 function2, Function1 function1, RouteNavigator routeNavigator, Function1 function12, NavigateAction navigateAction, RouteNavigator routeNavigator2, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int i) {
        this.kind = 1;
        this.entry = readerSuccess;
        this.host = playbackEventContext;
        this.action = snackbarState;
        this.onAction = function0;
        this.content = function2;
        this.onSelect = function1;
        this.callback = routeNavigator;
        this.onChange = function12;
        this.secondCallback = navigateAction;
        this.navigateAction = routeNavigator2;
        this.navigator = function13;
        this.otherAction = function14;
        this.lastAction = function15;
        this.owner = function16;
        this.changed = i;
    }
}
