/*
 * Captures a label, volume, selection set, flag, value map and action callback. When invoked with
 * a Composer, it calls WizardPagesKt.AdhanSettings with them.
 */
package app.adhan4;

import java.util.Map;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdhanSettingsDialog implements Function2 {
    public final String label;
    public final float volume;
    public final Set selection;
    public final boolean flag;
    public final Map values;
    public final Function1 onAction;

    /**
     * The changed argument is not stored; invoke always hands updateChangedFlags a fixed 1
     * instead.
     */
    public AdhanSettingsDialog(String label, float volume, Set selection, boolean flag, Map values, Function1 onAction, int changed) {
        this.label = label;
        this.volume = volume;
        this.selection = selection;
        this.flag = flag;
        this.values = values;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Number argument is ignored, so every replay uses the same change bits.
        WizardPagesKt.AdhanSettings(this.label, this.volume, this.selection, this.flag, this.values, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
