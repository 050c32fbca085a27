/*
 * Adapts one of four composable calls to the two-argument function shape, so that a stored value
 * and flag can be replayed when Compose restarts the call. The kind chosen at construction picks
 * the callee in invoke. target is cast to the type that callee needs, and enabled is passed
 * through.
 */
package app.adhan2;

import app.content.AdhanTime;
import com.google.android.gms.internal.measurement.k3_2;
import composable.ComposableLambda;
import kotlin.Unit;
import downloadmanager.DownloadActionKt;
import kotlin.jvm.functions.Function2;
import ir.obronix.android.MainActivity;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ActionBlock implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ActionBlock(Object obj, boolean z, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        // Kind 0 expects an AdhanTime target, 1 a ComposableLambda, 2 a MainActivity and any other
        // kind a Function2; a mismatched pairing fails here with ClassCastException. The second
        // invoke argument is never read, since every branch passes changedFlags(1).
        switch (i) {
            case 0:
                HomeScreenKt.AdhanTime((AdhanTime) this.target, this.enabled, composer, ComposeUtils.changedFlags(1));
                return unit;
            case 1:
                k3_2.b(this.enabled, (ComposableLambda) this.target, composer, ComposeUtils.changedFlags(1));
                return unit;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.changeSystemBarsTheme(this.enabled, composer, ComposeUtils.changedFlags(1));
                return unit;
            default:
                DownloadActionKt.DownloadAction(this.enabled, (Function2) this.target, composer, ComposeUtils.changedFlags(1));
                return unit;
        }
    }

    public ActionBlock(boolean z, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.target = function2;
    }
}
