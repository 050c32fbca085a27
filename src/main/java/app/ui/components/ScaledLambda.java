/*
 * Replays one of two composable calls with a stored target, float value and callback when invoked
 * with a Composer. Branch 0 calls ObronixComponents.CenterSlider with a Modifier and a Function1.
 * Any other branch calls BookReaderScreenKt.AutoScroller with a LazyListState and a Function0.
 * Both use the fixed mask 385.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.book2.BookReaderScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaledLambda implements Function2 {
    public final int branch;
    public final Object target;
    public final float value;
    public final Function callback;

    /**
     * branch comes straight from the final argument, so the caller must pair it with a matching
     * target and callback. A mismatch fails with ClassCastException when invoke runs.
     */
    public ScaledLambda(Object obj, float f, Function function, int i, int i2) {
        this.branch = i2;
        this.target = obj;
        this.value = f;
        this.callback = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer it = (Composer) obj;
                ((Number) obj2).intValue();
                ObronixComponents.CenterSlider((Modifier) this.target, this.value, (Function1) this.callback, it, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) obj;
                ((Number) obj2).intValue();
                BookReaderScreenKt.AutoScroller((androidx.compose.foundation.lazy.LazyListState) this.target, this.value, (Function0) this.callback, it2, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
