/*
 * Replays a ConfigSection composable with a stored entry, dismiss callback and action callback.
 * $r8$classId chooses the implementation: 0 uses WizardPagesKt.ConfigSection, and any other value
 * uses PageContentKt.ConfigSection.
 */
package app.adhan4;

import adhan.settings.ui.ForecastEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import io.sentry.config.PageContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final ForecastEntry entry;
    public final Function0 onDismiss;
    public final Function1 onAction;

    /**
     * The changed argument is not kept; both paths pass change bits of 1.
     */
    public ConfigContent(ForecastEntry entry, Function0 onDismiss, Function1 onAction, int changed, int classId) {
        this.$r8$classId = classId;
        this.entry = entry;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast and the Number read come before the switch, so both paths share them, and a
        // non-Composer first argument fails here.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                WizardPagesKt.ConfigSection(this.entry, this.onDismiss, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PageContentKt.ConfigSection(this.entry, this.onDismiss, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
