/*
 * Replays one of two composable calls with a captured Modifier and long when invoked with a
 * Composer, returning Unit. The constructor taking a Function1 sets branch 0 and targets
 * TelralorScreenKt.ShamsiDatePicker with the fixed mask 385. The constructor taking an x0.k sets
 * branch 1 and targets LambdaAnimator.animate with mask 1. target holds the Function1 or the x0.k,
 * and invoke casts it back by branch.
 */
package telralor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.lambdas.LambdaAnimator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelayedLambda implements Function2 {
    public final int branch;
    public final Modifier modifier;
    /**
     * Forwarded unchanged as the long argument in both branches.
     */
    public final long packedValue;
    public final Object target;

    public DelayedLambda(Modifier composeModifier, long j, Function1 function1, int i) {
        this.branch = 0;
        this.modifier = composeModifier;
        this.packedValue = j;
        this.target = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer it = (Composer) obj;
                ((Number) obj2).intValue();
                TelralorScreenKt.ShamsiDatePicker(this.modifier, this.packedValue, (Function1) this.target, it, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) obj;
                ((Number) obj2).intValue();
                LambdaAnimator.animate((x0.k) this.target, this.modifier, this.packedValue, it2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public DelayedLambda(x0.k animationTarget, Modifier composeModifier, long j, int i) {
        this.branch = 1;
        this.target = animationTarget;
        this.modifier = composeModifier;
        this.packedValue = j;
    }
}
