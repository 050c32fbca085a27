/*
 * Re-runs ObronixComponents.PermissionRequestDialog each time it is invoked with a Composer,
 * returning Unit. It uses the two ints, the PermissionState and the two callbacks captured at
 * construction. invoke changes no field of its own, so one instance can be invoked any number of
 * times.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.google.accompanist.permissions.PermissionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedLambda implements Function2 {
    public final int first;
    public final int second;
    public final PermissionState permission;
    public final Function1 onResult;
    public final Function0 onDismiss;

    public IndexedLambda(int i, int i2, PermissionState permissionCallbacks, Function1 function1, Function0 function0, int i3) {
        this.first = i;
        this.second = i2;
        this.permission = permissionCallbacks;
        this.onResult = function1;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed mask is the constant 7 run through updateChangedFlags; the Composer is the
        // only per-call input.
        ObronixComponents.PermissionRequestDialog(this.first, this.second, this.permission, this.onResult, this.onDismiss, p0, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
