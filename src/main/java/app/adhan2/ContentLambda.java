/*
 * Holds the arguments for one of ten composable calls and replays that call when invoked with a
 * composer and a changed value. The classId chooses which call is made. The general constructor
 * takes four objects and an int in slot order. The other four constructors fix classId at 5, 7, 8
 * or 9 and place their arguments into the f$ slots, and invoke reads each one back from the same
 * slot. The int f$4 has two roles: in cases 0 to 6 it is a flags value run through f1.z_2.G, while
 * in cases 7, 8 and the default it is an index handed straight to the callee.
 */
package app.adhan2;

import app.actions.NavigateAction;
import app.actions.PairRouteNavigator;
import app.adhan.alarm2.AdhanAlarmUiState;
import app.content.IndexedItem;
import app.navigation3.NavBackStack;
import app.quran.QuranScreenKt;
import app.quran.QuranUiState;
import app.quran.range.ShortcutBottomSheetKt;
import app.ui.components.ObronixComponents;
import app.ui.themedetail.ThemeDetailScreenKt;
import c1.s2_2;
import composable.lambdas.MostUsedListScreenKt;
import composable.lambdas.MostUsedListUiState;
import kotlin.Unit;
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity;
import settings.SettingsScreenKt;
import settings.theme.ThemeUiModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ContentLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final int f$4;

    /**
     * Cases 0 to 4 and 6 are reached only through this constructor, since the others fix classId
     * at 5, 7, 8 or 9. The four objects land in f$0 to f$3 in order, and flags goes to f$4.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, int flags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
        this.f$3 = fourth;
        this.f$4 = flags;
    }

    /**
     * Selects case 8. The index goes to f$4 and is later passed unchanged as the second argument
     * of QuranContentList, not as flags.
     */
    public ContentLambda(QuranUiState quranUiState, int index, androidx.compose.foundation.lazy.LazyListState pullRefreshState, kotlin.jvm.functions.Function4 onLoadMore, kotlin.jvm.functions.Function4 onQueryChanged, int mask) {
        this.$r8$classId = 8;
        this.f$0 = quranUiState;
        this.f$4 = index;
        this.f$1 = pullRefreshState;
        this.f$2 = onLoadMore;
        this.f$3 = onQueryChanged;
    }

    /**
     * Selects the default branch. onActionPageNavigate is placed in f$3 and onDismissRequest in
     * f$2, the reverse of their parameter order. The default branch reads them from those same
     * slots, so both places must change together.
     */
    public ContentLambda(IndexedItem indexedItem, int index, kotlin.ranges.IntRange range, Function1 onActionPageNavigate, Function0 onDismissRequest, int mask) {
        this.$r8$classId = 9;
        this.f$0 = indexedItem;
        this.f$4 = index;
        this.f$1 = range;
        this.f$3 = onActionPageNavigate;
        this.f$2 = onDismissRequest;
    }

    /**
     * Selects case 5. As in the constructor for the default branch, the Function1 goes to f$3 and
     * the Function0 to f$2, which matches how case 5 unpacks them.
     */
    public ContentLambda(AdhanAlarmActivity adhanAlarmActivity, AdhanAlarmUiState adhanAlarmUiState, Function1 onAction, Function0 onDismiss, int flags) {
        this.$r8$classId = 5;
        this.f$0 = adhanAlarmActivity;
        this.f$1 = adhanAlarmUiState;
        this.f$3 = onAction;
        this.f$2 = onDismiss;
        this.f$4 = flags;
    }

    /**
     * Selects case 7. selectedIndex is kept in f$4 and later passed as the chosen position, not
     * run through G as flags.
     */
    public ContentLambda(String title, ArrayList options, int selectedIndex, Function1 onSelect, Function0 onDismiss) {
        this.$r8$classId = 7;
        this.f$0 = title;
        this.f$1 = options;
        this.f$4 = selectedIndex;
        this.f$3 = onSelect;
        this.f$2 = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each case casts the slots back to the types its constructor stored. If the classId does
        // not match the slot contents, these casts fail with ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                String title = (String) this.f$0;
                String message = (String) this.f$1;
                Function0 onDismiss = (Function0) this.f$2;
                Function0 onOpenSettings = (Function0) this.f$3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The flags passed on are f$4 with its lowest bit forced on, then run through
                // f1.z_2.G. For example, f$4 = 6 gives 7, and f$4 = 7 stays 7.
                HomeScreenKt.TopConfigAlert(title, message, onDismiss, onOpenSettings, composer, f1.z_2.G(this.f$4 | 1));
                return Unit.INSTANCE;
            case 1:
                v3.d0_2 swipeState = (v3.d0_2) this.f$0;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.f$1;
                s2_2 theme = (s2_2) this.f$2;
                androidx.compose.runtime.internal.ComposableLambda settingsPanel = (androidx.compose.runtime.internal.ComposableLambda) this.f$3;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                d1.d_2.a(swipeState, content, theme, settingsPanel, composer2, f1.z_2.G(this.f$4 | 1));
                return Unit.INSTANCE;
            case 2:
                Boolean visible = (Boolean) this.f$0;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.f$1;
                v.a0_2 state = (v.a0_2) this.f$2;
                androidx.compose.runtime.internal.ComposableLambda content2 = (androidx.compose.runtime.internal.ComposableLambda) this.f$3;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                ObronixComponents.CircularReveal(visible, modifier, state, content2, composer3, f1.z_2.G(this.f$4 | 1));
                return Unit.INSTANCE;
            case 3:
                MostUsedListUiState uiState = (MostUsedListUiState) this.f$0;
                PairRouteNavigator shortcutRouteNavigator = (PairRouteNavigator) this.f$1;
                NavBackStack navBackStack = (NavBackStack) this.f$2;
                NavigateAction onNavigateBack = (NavigateAction) this.f$3;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                // This case follows the same pattern as cases 0 to 2: the four captured values are
                // forwarded in slot order, followed by the composer and the adjusted flags.
                MostUsedListScreenKt.MostUsedListScreen(uiState, shortcutRouteNavigator, navBackStack, onNavigateBack, composer4, f1.z_2.G(this.f$4 | 1));
                return Unit.INSTANCE;
            case 4:
                ThemeUiModel previewTheme = (ThemeUiModel) this.f$0;
                List themeColors = (List) this.f$1;
                Function0 onUnlockClick = (Function0) this.f$2;
                Function0 onClose = (Function0) this.f$3;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                ThemeDetailScreenKt.ThemeDetailScreen(previewTheme, themeColors, onUnlockClick, onClose, composer5, f1.z_2.G(this.f$4 | 1));
                return Unit.INSTANCE;
            case 5:
                AdhanAlarmActivity adhanAlarmActivity = (AdhanAlarmActivity) this.f$0;
                AdhanAlarmUiState adhanAlarmUiState = (AdhanAlarmUiState) this.f$1;
                Function1 onAction = (Function1) this.f$3;
                Function0 onAlarmDismiss = (Function0) this.f$2;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                int i = AdhanAlarmActivity.REQUEST_CODE;
                adhanAlarmActivity.AlarmContent(adhanAlarmUiState, onAction, onAlarmDismiss, composer6, f1.z_2.G(this.f$4 | 1));
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.internal.ComposableLambda reportDrawnWhen = (androidx.compose.runtime.internal.ComposableLambda) this.f$0;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Unlike the other flag cases, f$4 goes through G first and the lowest bit is set
                // on the result. f$1 to f$3 are forwarded as untyped objects.
                reportDrawnWhen.i(this.f$1, this.f$2, this.f$3, composer7, f1.z_2.G(this.f$4) | 1);
                return Unit.INSTANCE;
            case 7:
                String dialogTitle = (String) this.f$0;
                ArrayList options = (ArrayList) this.f$1;
                Function1 onSelect = (Function1) this.f$3;
                Function0 onDialogDismiss = (Function0) this.f$2;
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composerObj;
                // Only this case reads the changed value. Its bit 0, and whether its low two bits
                // differ from 2, are passed to f1.ComposerShortNames.O, whose result decides
                // between running the body and skipping it.
                int intValue = (Integer) changedObj;
                if (f1.ComposerShortNames.O(composer8, intValue & 1, (intValue & 3) != 2)) {
                    // The e and d calls form a matched pair around the body, and both are gated on
                    // c(), so when c() is false neither runs.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.ObronixSingleChoiceDialog.<anonymous> (SingleChoiceDialog.kt:42)");
                    }
                    // The index from f$4 is passed as the selected position; false, 0 and 32 are
                    // fixed trailing arguments.
                    SettingsScreenKt.singleChoiceContent(dialogTitle, options, this.f$4, onSelect, onDialogDismiss, false, composer8, 0, 32);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    // skipToGroupEnd lets the composer keep this group's previous content instead
                    // of emitting singleChoiceContent again.
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                QuranUiState uiState2 = (QuranUiState) this.f$0;
                androidx.compose.foundation.lazy.LazyListState pullRefreshState = (androidx.compose.foundation.lazy.LazyListState) this.f$1;
                kotlin.jvm.functions.Function4 onLoadMore = (kotlin.jvm.functions.Function4) this.f$2;
                kotlin.jvm.functions.Function4 onQueryChanged = (kotlin.jvm.functions.Function4) this.f$3;
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The flags here are always G(1), independent of f$4, because f$4 holds the index
                // for QuranContentList.
                int changedFlags = f1.z_2.G(1);
                QuranScreenKt.QuranContentList(uiState2, this.f$4, pullRefreshState, onLoadMore, onQueryChanged, composer9, changedFlags);
                return Unit.INSTANCE;
            // This branch is reached for classId 9 and for any value not listed above.
            default:
                IndexedItem data = (IndexedItem) this.f$0;
                kotlin.ranges.IntRange ayehNumbers = (kotlin.ranges.IntRange) this.f$1;
                Function1 onActionPageNavigate = (Function1) this.f$3;
                Function0 onDismissRequest = (Function0) this.f$2;
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                // As in case 8, the flags are fixed at G(1) and f$4 is passed as the index
                // argument of ayehList.
                int changedFlags2 = f1.z_2.G(1);
                ShortcutBottomSheetKt.ayehList(data, this.f$4, ayehNumbers, onActionPageNavigate, onDismissRequest, composer10, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
