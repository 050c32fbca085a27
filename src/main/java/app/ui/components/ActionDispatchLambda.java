/*
 * Holds a modifier, a composable content lambda and an int. When called with a Composer and an
 * Integer, it makes one of six composable calls, chosen by kind. The constructor that takes the
 * int second always sets kind to 0 and never reads its last int; the other constructor takes kind
 * from its last argument.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import oc.s_2;
import r0.k;
import dynamite.g_2;

public final class ActionDispatchLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int number;
    public final int kind;

    public ActionDispatchLambda(androidx.compose.ui.Modifier modifier, int i, androidx.compose.runtime.internal.ComposableLambda content, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.number = i;
        this.content = content;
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
                // Kind 0 passes number straight through as an argument and puts a fixed value
                // through f1.z_2.G.
                ObronixComponents.AnimatedHorizontalTransition(this.modifier, this.number, this.content, composer, f1.z_2.G(385));
                break;
            case 1:
                // Kinds 1 and up set the low bit of number before f1.z_2.G, so number 6 goes in as
                // 7.
                s_2.e(f1.z_2.G(intValue | 1), composer, this.content, this.modifier);
                break;
            case 2:
                s_2.f(f1.z_2.G(intValue | 1), composer, this.content, this.modifier);
                break;
            case 3:
                k.d(f1.z_2.G(intValue | 1), composer, this.content, this.modifier);
                break;
            case 4:
                g_2.g(f1.z_2.G(intValue | 1), composer, this.content, this.modifier);
                break;
            // Any kind other than 0 to 4, negatives included, lands here.
            default:
                g_2.f(f1.z_2.G(intValue | 1), composer, this.content, this.modifier);
                break;
        }
        return unit;
    }

    public ActionDispatchLambda(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = content;
        this.number = i;
    }
}
