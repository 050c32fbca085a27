/*
 * Function2 that opens one of two ChangeThemeDialog composables with the captured CityInfo,
 * callback and onDone: kind 0 uses ThemeStoreScreenKt's, and any other kind uses
 * SettingsScreenKtKt's.
 */
package app.ui.theme;

import app.content.CityInfo;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import settings.SettingsScreenKtKt;

public final class ThemeScreenSwitchLambda implements Function2 {
    public final int kind;
    public final CityInfo state;
    public final Function1 callback;
    public final Function0 onDone;

    public ThemeScreenSwitchLambda(CityInfo state, Function1 callback, Function0 onDone, int selectedColorIndex, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only p1 is used; p2 is ignored, and both branches pass the same value, z_2.G(385), as
        // their changed argument.
        Composer $composer = (Composer) p1;

        switch (kind) {
            case 0: {
                int $changed$iv = z_2.G(385);
                ThemeStoreScreenKt.ChangeThemeDialog(state, callback, onDone, $composer, $changed$iv);
                break;
            }

            default: {
                int $changed$iv = z_2.G(385);
                SettingsScreenKtKt.ChangeThemeDialog(state, callback, onDone, $composer, $changed$iv);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
