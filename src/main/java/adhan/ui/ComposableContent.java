/*
 * Adapts one of four screen composables to a two-argument function of (composer, changed), so a
 * screen call can be replayed later with the values captured at construction. kind picks the
 * target: 0 ChooseAdhanReminderScreen, 1 ShortcutBottomSheetKt.surahContent, 2
 * CalendarScreenKt.calendarContent, and any other value ChooseMuezzinScreen. The fields are typed
 * loosely so that one class can serve every kind, and invoke casts them back to the types the
 * chosen target needs. A constructor call must therefore pair kind with arguments of matching
 * types. The incoming changed argument is never read; each case computes its own value.
 */
package adhan.ui;

import app.calendar.ui.CalendarUiState;

import calendarview.CalendarViewState;

import app.content.CalendarScreenKt;
import app.content.IndexedItem;

import ui.adhan.ChooseMuezzinScreenKt;
import ui.adhan.ChooseMuezzinUiState;

import app.quran.range.ShortcutBottomSheetKt;

import app.result.Chapter;

public final class ComposableContent implements kotlin.jvm.functions.Function2 {

    // Selects which of the merged composable lambdas runs.
    public final int kind;
    /**
     * First screen argument: a ScaffoldState for kind 0 and the default kind, an IndexedItem for
     * kind 1 and a CalendarUiState for kind 2.
     */
    public final Object state;
    /**
     * Holds ChooseAdhanReminderUiState (kind 0), Chapter (kind 1), CalendarViewState (kind 2) or
     * ChooseMuezzinUiState (any other kind).
     */
    public final Object uiModel;
    /**
     * Kinds 0, 2 and the default OR this with 1 before passing it to f1.z_2.G. Kind 1 instead
     * hands it unchanged to surahContent as an ordinary int argument.
     */
    public final int flags;
    /**
     * Holds a Function1 for kind 0 and the default kind, the IntRange for kind 1 and a Function0
     * for kind 2.
     */
    public final Object extra;
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Declared as kotlin.Function so that it can hold a Function1 (kinds 0, 1 and default) or the
     * Function2 that kind 2 needs.
     */
    public final kotlin.Function handler;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;

    /**
     * Fixes kind 1. The trailing changed argument is not kept, because invoke derives
     * surahContent's changed value from the constant 1.
     */
    public ComposableContent(IndexedItem state, Chapter uiModel, int flags, kotlin.ranges.IntRange extra, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int changed) {
        this.kind = 1;
        this.state = state;
        this.uiModel = uiModel;
        this.flags = flags;
        this.extra = extra;
        this.callback = callback;
        this.action = action;
        this.handler = handler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case's casts must match what its constructor stored. A mismatch throws
        // ClassCastException here, when the function is invoked, not when the object is built.
        switch (this.kind) {
            case 0: {
                androidx.compose.material.ScaffoldState snackbarState = (androidx.compose.material.ScaffoldState) this.state;
                ChooseAdhanReminderUiState uiState = (ChooseAdhanReminderUiState) this.uiModel;
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.jvm.functions.Function1 extra = (kotlin.jvm.functions.Function1) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                // Sets the low bit before conversion; for example, flags 6 becomes 7.
                int changed = f1.z_2.G(this.flags | 1);
                ChooseAdhanReminderScreenKt.ChooseAdhanReminderScreen(snackbarState, uiState, this.action, this.callback, handler, extra, this.firstAction, this.secondAction, composer, changed);
                break;
            }
            case 1: {
                IndexedItem indexedItem = (IndexedItem) this.state;
                Chapter chapter = (Chapter) this.uiModel;
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) this.extra;
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                // Unlike the other kinds, kind 1 uses the constant 1 here, because flags is
                // already passed as a separate argument.
                int changed = f1.z_2.G(1);
                ShortcutBottomSheetKt.surahContent(indexedItem, chapter, this.flags, range, this.callback, this.action, handler, this.firstAction, this.secondAction, composer, changed);
                break;
            }
            case 2: {
                CalendarUiState calendarUiState = (CalendarUiState) this.state;
                CalendarViewState viewState = (CalendarViewState) this.uiModel;
                kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) this.handler;
                kotlin.jvm.functions.Function0 extra = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(this.flags | 1);
                // action goes second, before viewState, matching both calendarContent's parameter
                // order and the kind 2 constructor.
                CalendarScreenKt.calendarContent(calendarUiState, this.action, viewState, this.callback, handler, this.firstAction, this.secondAction, extra, composer, changed);
                break;
            }
            default: {
                androidx.compose.material.ScaffoldState snackbarState = (androidx.compose.material.ScaffoldState) this.state;
                ChooseMuezzinUiState uiState = (ChooseMuezzinUiState) this.uiModel;
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.jvm.functions.Function1 extra = (kotlin.jvm.functions.Function1) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(this.flags | 1);
                ChooseMuezzinScreenKt.ChooseMuezzinScreen(snackbarState, uiState, this.action, this.callback, handler, extra, this.firstAction, this.secondAction, composer, changed);
                break;
            }
        }
        // Every kind returns the same fk.z_2.a value once its screen call has finished.
        return fk.z_2.a;
    }

    /**
     * Shared constructor for kind 0 and the default muezzin kind; uiModel is Object because it
     * takes either ChooseAdhanReminderUiState or ChooseMuezzinUiState. kind comes from the caller
     * and must be 0 or a value other than 1 and 2, because those kinds cast state to IndexedItem
     * or CalendarUiState.
     */
    public ComposableContent(androidx.compose.material.ScaffoldState state, Object uiModel, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function1 extra, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.uiModel = uiModel;
        this.action = action;
        this.callback = callback;
        this.handler = handler;
        this.extra = extra;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flags = flags;
    }

    /**
     * Fixes kind 2. Its parameter order mirrors calendarContent's, with action second and extra
     * last.
     */
    public ComposableContent(CalendarUiState state, kotlin.jvm.functions.Function0 action, CalendarViewState uiModel, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function2 handler, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 extra, int flags) {
        this.kind = 2;
        this.state = state;
        this.action = action;
        this.uiModel = uiModel;
        this.callback = callback;
        this.handler = handler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extra = extra;
        this.flags = flags;
    }
}
