/*
 * Repeats a call to ObronixComponents.ObronixSwitch whenever it is invoked with a Composer,
 * returning Unit. The call uses the captured modifier, the checked and enabled flags and the
 * change callback.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VisibilityLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    public VisibilityLambda(Modifier composeModifier, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.modifier = composeModifier;
        this.checked = z;
        this.enabled = z2;
        this.onCheckedChange = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        ((Number) obj2).intValue();
        // changed is passed with its lowest bit set through updateChangedFlags, while defaults is
        // forwarded as stored.
        ObronixComponents.ObronixSwitch(this.modifier, this.checked, this.enabled, this.onCheckedChange, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
