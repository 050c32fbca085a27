/*
 * Holds six flags and an action callback for one call of WizardPagesKt.AdhanSettingsOptions. It
 * makes that same call each time it is invoked with a Composer, so the composable can be run again
 * with identical arguments.
 */
package app.adhan4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdhanSettingsContent implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final Function1 onAction;
    /**
     * Change bits from the original caller, reused on every replay.
     */
    public final /* synthetic */ int changed;

    public AdhanSettingsContent(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, Function1 onAction, int changed) {
        this.changed = changed;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Number argument is ignored; the stored bits are used instead, with bit 0 set before
        // updateChangedFlags, so a stored 6 goes in as 7.
        WizardPagesKt.AdhanSettingsOptions(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.sixthFlag, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
