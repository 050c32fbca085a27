/*
 * Captures every argument of ObronixComponents.CustomAlertDialog: three actions, three strings,
 * four nullable Integers, two ints, a list and three int masks. A later call with a Composer
 * replays that one dialog call unchanged. There is a single path with no kind switch.
 */
package app.ui.components;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullScreenLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final String firstText;
    public final Integer firstNumber;
    public final String secondText;
    public final int intValue;
    public final Integer secondNumber;
    public final List items;
    public final Integer thirdNumber;
    public final String thirdText;
    public final int secondIntValue;
    public final Integer fourthNumber;
    /**
     * changed and changed1 are the two masks that go through f1.z_2.G before the dialog call.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to the dialog as-is, with no low bit set and no f1.z_2.G.
     */
    public final int defaults;

    public FullScreenLambda(Function0 function0, Function0 function02, Function0 function03, String str, Integer num, String str2, int i, Integer num2, List list, Integer num3, String str3, int i2, Integer num4, int i3, int i4, int i5) {
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.firstText = str;
        this.firstNumber = num;
        this.secondText = str2;
        this.intValue = i;
        this.secondNumber = num2;
        this.items = list;
        this.thirdNumber = num3;
        this.thirdText = str3;
        this.secondIntValue = i2;
        this.fourthNumber = num4;
        this.changed = i3;
        this.changed1 = i4;
        this.defaults = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets its low bit set. For example, changed 4 becomes 5 before
        // f1.z_2.G, while a changed1 of 4 enters f1.z_2.G as 4.
        int i = f1.z_2.G(this.changed | 1);
        int i2 = f1.z_2.G(this.changed1);
        ObronixComponents.CustomAlertDialog(this.firstAction, this.secondAction, this.thirdAction, this.firstText, this.firstNumber, this.secondText, this.intValue, this.secondNumber, this.items, this.thirdNumber, this.thirdText, this.secondIntValue, this.fourthNumber, composer, i, i2, this.defaults);
        return unit;
    }
}
