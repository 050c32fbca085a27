/*
 * Holds three untyped slots and an int. When called with a Composer, it hands them to one of seven
 * composable calls picked by kind. The general constructor takes kind directly, while the two
 * typed constructors set kind to 1 and 5 and place their arguments in the matching slots. Each
 * case casts the slots back to the types its callee expects, so the objects given to the general
 * constructor must match the chosen kind, or invoke throws ClassCastException.
 */
package app.ui.components;

import app.chapter.ChapterItemKt;
import app.result.Chapter;
import h0.i1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import y0.a5;

public final class MiscContentLambda implements Function2 {
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MiscContentLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int intValue = this.number;
        int switching_field = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (switching_field) {
            case 0:
                ChapterItemKt.ChapterItem((androidx.compose.ui.Modifier) this.first, (Chapter) this.second, (Function0) this.third, composer, f1.z_2.G(intValue | 1));
                break;
            case 1:
                // Kind 1 passes number unchanged as an argument and puts a fixed 1 through
                // f1.z_2.G.
                h0.n_2.d((h0.j0_2) this.first, this.second, intValue, this.third, composer, f1.z_2.G(1));
                break;
            case 2:
                ((i1_2) this.first).f(this.second, (androidx.compose.runtime.internal.ComposableLambda) this.third, composer, f1.z_2.G(intValue | 1));
                break;
            case 3:
                ((androidx.compose.runtime.internal.ComposableLambda) this.first).f(this.second, this.third, composer, f1.z_2.G(intValue) | 1);
                break;
            case 4:
                ((q1.e_2) this.first).f(this.second, (androidx.compose.runtime.internal.ComposableLambda) this.third, composer, f1.z_2.G(intValue | 1));
                break;
            case 5:
                // Kind 5 keeps the modifier in first and the state in second, so the callee gets
                // the state before the modifier.
                a5 state = (a5) this.second;
                w3.n_2.a(state, (androidx.compose.ui.Modifier) this.first, (kotlin.jvm.functions.Function3) this.third, composer, f1.z_2.G(intValue | 1));
                break;
            // Any kind other than 0 to 5 treats first as a NavBackStackEntry and second as a
            // q1.c_2.
            default:
                wi.i_2.a((androidx.navigation.NavBackStackEntry) this.first, (q1.c_2) this.second, (androidx.compose.runtime.internal.ComposableLambda) this.third, composer, f1.z_2.G(intValue | 1));
                break;
        }
        return unit;
    }

    /**
     * Sets kind to 1 and places number in the int slot that invoke passes unchanged to h0.n_2.d.
     */
    public MiscContentLambda(h0.j0_2 item, Object obj, int i, Object obj2, int i2) {
        this.kind = 1;
        this.first = item;
        this.second = obj;
        this.number = i;
        this.third = obj2;
    }

    /**
     * Sets kind to 5. Note that the state goes into second and the modifier into first.
     */
    public MiscContentLambda(a5 state, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, int i) {
        this.kind = 5;
        this.second = state;
        this.first = modifier;
        this.third = content;
        this.number = i;
    }
}
