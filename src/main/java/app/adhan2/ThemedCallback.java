/*
 * Forwards two ints and a callback to HomeScreenKt.TodayMention when invoked with a composer. The
 * argument order there is theme, themeName, the result of f1.z_2.G(1), the composer and, last,
 * onThemePicker.
 */
package app.adhan2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedCallback implements Function2 {
    public final int $theme;
    public final int $themeName;
    public final Function0 $onThemePicker;

    public ThemedCallback(int theme, int themeName, Function0 onThemePicker, int mask) {
        this.$theme = theme;
        this.$themeName = themeName;
        this.$onThemePicker = onThemePicker;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).intValue();
        HomeScreenKt.TodayMention(this.$theme, this.$themeName, f1.z_2.G(1), composer, this.$onThemePicker);
        return Unit.INSTANCE;
    }
}
