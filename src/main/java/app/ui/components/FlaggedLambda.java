/*
 * Stores the arguments for one of two composable calls and makes that call again whenever it is
 * invoked with a Composer, returning Unit. The constructor fixes which call runs. The overload
 * taking a ComposableLambda sets branch 0 and targets ObronixComponents.ObronixBottomSheet. The
 * overload taking a String sets branch 1 and targets ShortcutBottomSheetKt.surahItem.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.quran.range.ShortcutBottomSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlaggedLambda implements Function2 {
    public final int branch;
    public final boolean visible;
    /**
     * Shared slot for the branch-specific payload: a ComposableLambda when branch is 0 and a
     * String when it is 1. Each constructor writes the matching kind, which keeps the casts in
     * invoke valid.
     */
    public final Object content;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaults;

    public FlaggedLambda(boolean z, String str, Function0 function0, int i, int i2) {
        this.branch = 1;
        this.visible = z;
        this.content = str;
        this.onDismiss = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer it = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass changed with its lowest bit set through updateChangedFlags
                // and hand defaults on unchanged.
                ObronixComponents.ObronixBottomSheet(this.visible, this.onDismiss, (ComposableLambda) this.content, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) obj;
                ((Number) obj2).intValue();
                ShortcutBottomSheetKt.surahItem(this.visible, (String) this.content, this.onDismiss, it2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public FlaggedLambda(boolean z, Function0 function0, ComposableLambda composableLambda, int i, int i2) {
        this.branch = 0;
        this.visible = z;
        this.onDismiss = function0;
        this.content = composableLambda;
        this.changed = i;
        this.defaults = i2;
    }
}
