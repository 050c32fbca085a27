/*
 * Composable lambda that forwards its six captured values to BookContents or BookContentScreen,
 * chosen by mode. Mode 1 is a body that can be skipped inside composition. Mode 0 calls
 * BookContents again and any other mode calls BookContentScreen again, both with the captured
 * values.
 */
package app.book.audio;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ScaffoldState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BookContentPanel implements Function2 {

    public final int mode;

    public final ModalBottomSheetState settingsStore;

    public final ScaffoldState snackbarState;

    public final MutableState flagState;

    public final boolean enabled;

    public final Function1 callback;

    public final Function0 action;

    /**
     * Builds the mode-1 lambda. Whatever their names say, the parameters map by position to
     * settingsStore, snackbarState, flagState, enabled, callback and action.
     */
    public BookContentPanel(ModalBottomSheetState backCallback, ScaffoldState menuState, MutableState presetName, boolean customMode, Function1 onToggle, Function0 onClose) {
        this.mode = 1;
        this.settingsStore = backCallback;
        this.snackbarState = menuState;
        this.flagState = presetName;
        this.enabled = customMode;
        this.callback = onToggle;
        this.action = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The mask passed on comes from the fixed value 9 rather than from the incoming
                // int, so every call in this mode passes the same flags. The default branch does
                // the same.
                int changed = RecomposeScopeImplKt.updateChangedFlags(9);
                BookContentScreenKt.BookContents(settingsStore, snackbarState, flagState, enabled, callback, action, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int num = (Integer) obj2;
                // Only mode 1 can be skipped: when the check fails, the composer jumps to the
                // group end and BookContents is not called.
                if (f1.ComposerShortNames.shouldExecute(composer, num & 1, (num & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        f1.t_2.e("com.example.android.feature.book.content.BookContentScreen.<anonymous>.<anonymous> (BookContentScreen.kt:740)");
                    }

                    // Passes 8 as the changed mask, the same value BookContentComposable passes to
                    // its BookContentScreen call.
                    BookContentScreenKt.BookContents(settingsStore, this.snackbarState, this.flagState, this.enabled, this.callback, this.action, composer, 8);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(9);
                BookContentScreenKt.BookContentScreen(settingsStore, snackbarState, flagState, enabled, callback, action, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for any mode. Only mode and the six values are kept; the flags argument is not
     * stored.
     */
    public BookContentPanel(ModalBottomSheetState settingsStore, ScaffoldState snackbarState, MutableState flagState, boolean enabled, Function1 callback, Function0 action, int flags, int mode) {
        this.mode = mode;
        this.settingsStore = settingsStore;
        this.snackbarState = snackbarState;
        this.flagState = flagState;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
    }

}
