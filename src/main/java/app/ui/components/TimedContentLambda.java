/*
 * Holds a modifier, two longs and two ints. When called with a Composer, it calls
 * ObronixComponents.DotsIndicator for kind 0 or y0.o3.c for kind 1. The six-argument constructor
 * sets kind 0 and the five-argument one sets kind 1; neither stores its trailing int.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y0.o3;

public final class TimedContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int kind;
    public final long firstLong;
    public final long secondLong;
    public final int firstInt;
    public final int secondInt;

    public TimedContentLambda(androidx.compose.ui.Modifier modifier, int i, int i2, long j, long j2, int i3) {
        this.kind = 0;
        this.modifier = modifier;
        this.firstInt = i;
        this.secondInt = i2;
        this.firstLong = j;
        this.secondLong = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int intValue = this.firstInt;
        int switching_field = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (switching_field) {
            case 0:
                // Kind 0 passes both ints as plain arguments and puts a fixed 1 through f1.z_2.G.
                ObronixComponents.DotsIndicator(this.modifier, this.firstInt, this.secondInt, this.firstLong, this.secondLong, composer, f1.z_2.G(1));
                break;
            default:
                // Kind 1 sets the low bit of firstInt before f1.z_2.G and passes secondInt last.
                // For example, firstInt 4 goes in as 5.
                o3.c(this.modifier, this.firstLong, this.secondLong, composer, f1.z_2.G(intValue | 1), this.secondInt);
                break;
        }
        return unit;
    }

    public TimedContentLambda(androidx.compose.ui.Modifier modifier, long j, long j2, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstLong = j;
        this.secondLong = j2;
        this.firstInt = i;
        this.secondInt = i2;
    }
}
