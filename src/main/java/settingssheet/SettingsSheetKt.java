/*
 * Forwards calls of the sound settings sheet to SoundSettingBottomSheet, passing every argument,
 * the composer and the changed flags through as given. Callers reach the sheet under this class's
 * name.
 */
package settingssheet;

import androidx.compose.runtime.Composer;
import app.compose.SoundSettingBottomSheetKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Quran's sound settings sheet under the compiled name that the graph's sheet content
 * (app.actions.BottomSheetLambda) calls: app.compose.SoundSettingBottomSheet on its view model
 * (app.compose.ChapterViewModel, which settingssheet.SettingsSheetViewModel names).
 */
public final class SettingsSheetKt {
    /**
     * The private constructor leaves the static entry as the class's only use.
     */
    private SettingsSheetKt() {}

    public static void SettingsSheet(app.compose.ChapterViewModel viewModel, Function1 onNavigateToChooseReciter, Function2 onNavigationToChooseTranslator,
                                     Function0 onBackClick, Composer composer, int changed) {
        // The changed bits go through unchanged, so the callee's recomposition skipping sees the
        // caller's flags.
        SoundSettingBottomSheetKt.SoundSettingBottomSheet(viewModel, onNavigateToChooseReciter, onNavigationToChooseTranslator, onBackClick, composer, changed);
    }
}
