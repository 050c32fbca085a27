package app.adhan4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pages.SettingsPagesKt;

/**
 * Restart lambda shared by two SettingsSection composables; classId 0 uses the wizard version, any
 * other value the settings-pages version.
 */
public final class SettingsSectionContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final String title;
    public final String subtitle;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SettingsSectionContent(String title, String subtitle, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 onClick, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.title = title;
        this.subtitle = subtitle;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The defaults mask is passed unchanged, so parameters that were defaulted on the
                // first call stay defaulted on recomposition.
                WizardPagesKt.SettingsSection(this.title, this.subtitle, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same argument order as the wizard branch; both composables must keep identical
                // signatures for this shared class to work.
                SettingsPagesKt.SettingsSection(this.title, this.subtitle, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
