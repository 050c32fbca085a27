package app.adhan2;

import fk.Unit;
import uk.Function0;
import uk.Function2;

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
        f1.r_2 composer = (f1.r_2) composerObj;
        ((Integer) changedObj).intValue();
        HomeScreenKt.TodayMention(this.$theme, this.$themeName, f1.z_2.G(1), composer, this.$onThemePicker);
        return Unit.INSTANCE;
    }
}
