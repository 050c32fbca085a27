/*
 * Stores the arguments for one of three composable calls and replays that call when invoked with a
 * composer; classId chooses between a calendar summary, a settings screen body and an adhan
 * section. Each constructor fixes classId and puts its arguments into the f$ slots, with the
 * boolean always in f$2, and invoke reads each one back from the same slot. Cases 0 and 2 forward
 * straight to their composable. Case 1 first checks whether it may skip, then builds the screen
 * using a colour looked up in the composition.
 */
package app.adhan2;

import app.callbacks2.ActionCallbacks;
import app.content.AdhanType;
import app.content.CalendarScreenKt;
import app.content.Event;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;
import app.navigation3.NavBackStack;
import app.result.Chapter;
import kotlin.Unit;
import settings.SettingUiState;
import settings.SettingsScreenContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SettingsLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final boolean f$2;
    public final Object f$3;
    public final Object f$4;

    /**
     * Selects case 1. The arguments land in the slots in reverse of parameter order (onEvent in
     * f$0, actionState in f$4), which case 1 mirrors when unpacking.
     */
    public SettingsLambda(androidx.compose.runtime.MutableState actionState, ActionCallbacks actionCallbacks, SettingUiState settingUiState, Function1 onEvent, boolean enabled) {
        this.$r8$classId = 1;
        this.f$0 = onEvent;
        this.f$1 = settingUiState;
        this.f$2 = enabled;
        this.f$3 = actionCallbacks;
        this.f$4 = actionState;
    }

    /**
     * Selects case 0, with the slots filled in parameter order.
     */
    public SettingsLambda(Event event, Chapter chapter, boolean enabled, Function0 onPageChanged, Function0 onFontsDownloaded, int mask) {
        this.$r8$classId = 0;
        this.f$0 = event;
        this.f$1 = chapter;
        this.f$2 = enabled;
        this.f$3 = onPageChanged;
        this.f$4 = onFontsDownloaded;
    }

    /**
     * Selects the default branch. adhanType goes to f$3 and enabled to f$2, swapped relative to
     * the parameter order.
     */
    public SettingsLambda(String departmentName, List list, AdhanType adhanType, boolean enabled, NavBackStack navBackStack, int mask) {
        this.$r8$classId = 2;
        this.f$0 = departmentName;
        this.f$1 = list;
        this.f$3 = adhanType;
        this.f$2 = enabled;
        this.f$4 = navBackStack;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            case 0:
                Event event = (Event) this.f$0;
                Chapter chapter = (Chapter) this.f$1;
                Function0 onPageChanged = (Function0) this.f$3;
                Function0 onFontsDownloaded = (Function0) this.f$4;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The changed value passed on is always G(1); the incoming changedObj is only
                // unboxed.
                HomeScreenKt.CalendarSummary(event, chapter, this.f$2, onPageChanged, onFontsDownloaded, composer, f1.z_2.G(1));
                return Unit.INSTANCE;
            case 1:
                Function1 onEvent = (Function1) this.f$0;
                SettingUiState uiState = (SettingUiState) this.f$1;
                ActionCallbacks actionCallbacks = (ActionCallbacks) this.f$3;
                androidx.compose.runtime.MutableState actionState = (androidx.compose.runtime.MutableState) this.f$4;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Bit 0 of the changed value, and whether its low two bits differ from 2, go to
                // f1.ComposerShortNames.O. A false result skips the whole body through
                // skipToGroupEnd.
                if (f1.ComposerShortNames.O(composer2, intValue & 1, (intValue & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:275)");
                    }
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = n1.f_2.d(876085696, new f1.b3_2(onEvent, 1), composer2);
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    // The colour scheme is read from ColorSchemeLocal.current through the
                    // composer, so primaryContainer follows whatever scheme the surrounding
                    // composition provides.
                    ColorScheme colorScheme = (ColorScheme) composer2.consume(ColorSchemeLocal.current);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    // SettingsScreenContent receives actionState, actionCallbacks, uiState,
                    // onEvent and the f$2 boolean, wrapped as a composable lambda with its own
                    // fixed key. The earlier lambda wraps only onEvent.
                    y0.b4_2.a(null, null, composableLambda, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, colorScheme.getPrimaryContainer(), 0L, n1.f_2.d(258747047, new SettingsScreenContent(actionState, actionCallbacks, uiState, onEvent, this.f$2), composer2), composer2, 384, 12582912, 98299);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String departmentName = (String) this.f$0;
                List<String> persistentList = (List) this.f$1;
                // The local named onItemClick holds the AdhanType from f$3 and is passed as the
                // third argument of AdhanSection.
                AdhanType onItemClick = (AdhanType) this.f$3;
                NavBackStack navBackStack = (NavBackStack) this.f$4;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).intValue();
                CalendarScreenKt.AdhanSection(departmentName, persistentList, onItemClick, this.f$2, navBackStack, composer3, f1.z_2.G(1));
                return Unit.INSTANCE;
        }
    }
}
