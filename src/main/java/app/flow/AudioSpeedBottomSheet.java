/*
 * A static Java entry point that passes the speed sheet's arguments on unchanged to
 * SpeedBottomSheetContent.
 */
package app.flow;

import androidx.compose.runtime.Composer;
import app.content.BookType;
import kotlin.jvm.functions.Function0;

/**
 * The playback speed sheet under the compiled name that the graph's sheet content
 * (app.actions.BottomSheetLambda) calls: AudioSpeedBottomSheet.kt's SpeedBottomSheetContent, its
 * view model the default (hiltViewModel) when none is given.
 */
public final class AudioSpeedBottomSheet {
    private AudioSpeedBottomSheet() {}

    public static void AudioSpeedSheet(BookType currentSpeed, Function0 onUpdateSpeed, Function0 onCloseIconClick, AudioSpeedViewModel viewModel,
                                       Composer composer, int changed) {
        // The last argument marks which parameters take their defaults. 8 marks the fourth,
        // viewModel, so a null view model is replaced by the sheet's default, and 0 keeps the one
        // given.
        AudioSpeedBottomSheetKt.SpeedBottomSheetContent(currentSpeed, onUpdateSpeed, onCloseIconClick, viewModel, composer, changed, viewModel == null ? 8 : 0);
    }
}
