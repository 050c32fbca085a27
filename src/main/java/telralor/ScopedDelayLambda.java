/*
 * Stores the full argument list of one of two composables in shared, loosely typed fields and
 * repeats the call when invoked with a Composer, returning Unit. The constructor taking a
 * LazyItemScope sets branch 1; the one taking a Painter sets branch 0. The long and boolean pass
 * straight through in both branches.
 */
package telralor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import calendar.model.MonthUiModel;
import cells.DayCellKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Branch 0 re-invokes TelralorOption, branch 1 DayCell; fields are cast per branch.
 */
public final class ScopedDelayLambda implements Function2 {
    public final int branch;
    /**
     * Holds the Painter in branch 0 and the LazyItemScope in branch 1.
     */
    public final Object host;
    /**
     * Holds the String in branch 0 and the MonthUiModel in branch 1.
     */
    public final Object item;
    public final long color;
    public final boolean flag;
    /**
     * Holds the Function0 in branch 0 and the ComposableLambda in branch 1.
     */
    public final Function action;
    /**
     * Holds the Modifier in branch 0 and the Function1 in branch 1.
     */
    public final Object extra;
    /**
     * In branch 1 this is the changed mask, sent on with its lowest bit set through
     * updateChangedFlags.
     */
    public final int mask;

    public ScopedDelayLambda(androidx.compose.foundation.lazy.LazyItemScope scope, MonthUiModel monthUiModel, long j, boolean z, ComposableLambda composableLambda, Function1 function1, int i) {
        this.branch = 1;
        this.host = scope;
        this.item = monthUiModel;
        this.color = j;
        this.flag = z;
        this.action = composableLambda;
        this.extra = function1;
        this.mask = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer it = (Composer) obj;
                ((Number) obj2).intValue();
                // TelralorOption gets changed mask 1 and mask as its defaults.
                TelralorScreenKt.TelralorOption((Painter) this.host, (String) this.item, (Function0) this.action, (Modifier) this.extra, this.color, this.flag, it, RecomposeScopeImplKt.updateChangedFlags(1), this.mask);
                break;
            default:
                Composer it2 = (Composer) obj;
                ((Number) obj2).intValue();
                DayCellKt.DayCell((androidx.compose.foundation.lazy.LazyItemScope) this.host, (MonthUiModel) this.item, this.color, this.flag, (ComposableLambda) this.action, (Function1) this.extra, it2, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order here differs from the field names: the Function0 goes to action and the
     * Modifier to extra.
     */
    public ScopedDelayLambda(Painter painter, String str, Function0 function0, Modifier composeModifier, long j, boolean z, int unused, int i) {
        this.branch = 0;
        this.host = painter;
        this.item = str;
        this.action = function0;
        this.extra = composeModifier;
        this.color = j;
        this.flag = z;
        this.mask = i;
    }
}
