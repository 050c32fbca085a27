/*
 * Renders the adhan root settings screen as a two-argument composable function whose behavior
 * depends on mode. Mode 0 builds a header composable and a body composable from the settings
 * state, change callback and enabled flag. It hands them, with the sheet state and a
 * rounded-corner shape, to y2_2.a. Mode 1 only forwards the same four values to
 * AdhanRootSettingContent. Both branches return z_2.a.
 */
package adhan.settings;

import app.adhan2.ScreenContentLambda;

import androidx.compose.runtime.Composer;
import f1.t_2;

import kotlin.Unit;

import telralor.SettingsLambda;

import androidx.compose.material.ModalBottomSheetState;
import y0.y2_2;

public final class SettingsScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: 0 by the sheet-state-first constructor and 1 by the
     * settings-first one, and any value other than 0 takes the default branch.
     */
    public final int mode;
    public final AdhanRootSettingUiState settings;
    public final ModalBottomSheetState state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Content is drawn only when O returns true for these change bits; otherwise
                // skipToGroupEnd keeps the composer's group structure in step.
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.settings.adhan.root.AdhanRootSettingScreen.<anonymous> (AdhanRootSettingScreen.kt:161)");
                    }
                    float size = 12;
                    androidx.compose.foundation.shape.RoundedCornerShape paddingValues = l0.f_2.c(size, size, 0.0f, 0.0f, 12);
                    androidx.compose.runtime.internal.ComposableLambda headerContent = n1.f_2.d(1167039156, new ScreenContentLambda(20, this.settings, this.onChange), composer);
                    androidx.compose.runtime.internal.ComposableLambda bodyContent = n1.f_2.d(-640243941, new SettingsLambda(this.onChange, this.settings, this.enabled), composer);
                    // The header and body lambdas are keyed by fixed numbers so the composer can
                    // match them across recompositions.
                    y2_2.a(headerContent, null, this.state, false, paddingValues, 0.0f, 0L, 0L, 0L, bodyContent, composer, 805306886, 490);
                    if (t_2.c()) {
                        t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming change bits are discarded and a fixed value from G is passed on
                // instead.
                int i = f1.z_2.G(65);
                AdhanRootSettingScreenKt.AdhanRootSettingContent(this.settings, this.state, this.enabled, this.onChange, composer2, i);
                return z_2.a;
        }
    }

    public SettingsScreenContent(ModalBottomSheetState state, AdhanRootSettingUiState settings, kotlin.jvm.functions.Function1 onChange, boolean enabled) {
        this.mode = 0;
        this.state = state;
        this.settings = settings;
        this.onChange = onChange;
        this.enabled = enabled;
    }

    /**
     * The trailing int is accepted but not stored.
     */
    public SettingsScreenContent(AdhanRootSettingUiState settings, ModalBottomSheetState state, boolean enabled, kotlin.jvm.functions.Function1 onChange, int i) {
        this.mode = 1;
        this.settings = settings;
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
    }
}
