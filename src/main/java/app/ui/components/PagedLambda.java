/*
 * Captures the arguments of one of three composable calls and repeats that call when invoked with
 * a Composer, returning Unit. Each constructor writes a distinct branch value and fills the
 * generic Object and Function fields with the types its branch later casts back. Branch 0 calls
 * ObronixComponents.CardItem, branch 1 PermissionReasonDialog and branch 2
 * PermissionRequestDialog. The int field third means different things per branch, as noted on it.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.google.accompanist.permissions.PermissionState;
import androidx.compose.ui.graphics.Brush;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagedLambda implements Function2 {
    public final int branch;
    public final int first;
    public final int second;
    /**
     * Holds the Modifier in branch 0, the Function0 action in branch 1 and the String text in
     * branch 2.
     */
    public final Object firstArg;
    /**
     * Holds the Brush in branch 0, the String title in branch 1 and the PermissionState in branch
     * 2.
     */
    public final Object secondArg;
    public final Function callback;
    /**
     * In branch 0 this is a plain int argument to CardItem, which gets the fixed mask 7. In
     * branches 1 and 2 it is the changed mask, passed on with its lowest bit set through
     * updateChangedFlags.
     */
    public final int third;

    public PagedLambda(int first, int second, String text, PermissionState permissionCallbacks, Function1 function1, int third) {
        this.branch = 2;
        this.first = first;
        this.second = second;
        this.firstArg = text;
        this.secondArg = permissionCallbacks;
        this.callback = function1;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0: {
                Modifier modifier = (Modifier) this.firstArg;
                Brush cardData = (Brush) this.secondArg;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ObronixComponents.CardItem(modifier, cardData, this.first, this.second, this.third, function0, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            case 1: {
                Function0 function0 = (Function0) this.callback;
                Function0 action = (Function0) this.firstArg;
                String title = (String) this.secondArg;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The argument order differs from the field order: callback goes first, then the
                // action stored in firstArg, and the title sits between the two ints.
                ObronixComponents.PermissionReasonDialog(function0, action, this.first, title, this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.third | 1));
                break;
            }
            default: {
                String str = (String) this.firstArg;
                PermissionState permissionCallbacks = (PermissionState) this.secondArg;
                Function1 function1 = (Function1) this.callback;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ObronixComponents.PermissionRequestDialog(this.first, this.second, str, permissionCallbacks, function1, composer3, RecomposeScopeImplKt.updateChangedFlags(this.third | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public PagedLambda(Modifier modifier, Brush cardData, int first, int second, int third, Function0 function0, int unused) {
        this.branch = 0;
        this.firstArg = modifier;
        this.secondArg = cardData;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = function0;
    }

    public PagedLambda(Function0 function0, Function0 action, int first, String title, int second, int third) {
        this.branch = 1;
        this.callback = function0;
        this.firstArg = action;
        this.first = first;
        this.secondArg = title;
        this.second = second;
        this.third = third;
    }
}
