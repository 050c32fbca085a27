/*
 * Replays a VolumeSlider composable with a stored value and change callback. It picks one of three
 * implementations by $r8$classId: 0 for WizardPagesKt, 1 for PageContentKt and any other id for
 * SettingsPagesKt.
 */
package app.adhan4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import io.sentry.config.PageContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pages.SettingsPagesKt;

public final class FloatSettingsContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Slider position handed to whichever VolumeSlider is called.
     */
    public final float value;
    /**
     * Callback each VolumeSlider receives for changes to the value.
     */
    public final Function1 onValueChange;

    /**
     * The changed argument is not stored; every path passes change bits of 1.
     */
    public /* synthetic */ FloatSettingsContent(float value, int changed, int classId, Function1 onValueChange) {
        this.$r8$classId = classId;
        this.value = value;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                WizardPagesKt.VolumeSlider(this.value, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PageContentKt.VolumeSlider(this.value, this.onValueChange, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any id other than 0 or 1, such as 2, reaches the SettingsPagesKt version.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                SettingsPagesKt.VolumeSlider(this.value, this.onValueChange, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
