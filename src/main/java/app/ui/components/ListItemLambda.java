/*
 * Stores the arguments for one of two list-row composables and replays them when called with a
 * Composer. The constructor taking strings sets kind 0, which calls ObronixComponents.SettingItem.
 * The constructor taking a Telralor and a DayReport sets kind 1, which calls
 * TelralorScreenKt.DayReportCard. The two shapes share fields, so first, second, third and
 * function hold different types depending on kind, and invoke casts them back.
 */
package app.ui.components;

import app.content.Telralor;
import telralor.DayReport;
import telralor.TelralorScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final int kind;
    /**
     * A String for kind 0, the Telralor for kind 1.
     */
    public final Object first;
    /**
     * An Integer for kind 0, the Function1 callback for kind 1.
     */
    public final Object second;
    /**
     * A String for kind 0, the DayReport for kind 1.
     */
    public final Object third;
    public final boolean flag;
    /**
     * A Function2 for kind 0, a Function0 for kind 1.
     */
    public final Function function;
    public final boolean otherFlag;
    public final Function0 action;
    public final int number;
    public final int extraNumber;

    public ListItemLambda(String str, Integer num, String str2, boolean z, Function2 function2, boolean z2, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.first = str;
        this.second = num;
        this.third = str2;
        this.flag = z;
        this.function = function2;
        this.otherFlag = z2;
        this.action = function0;
        this.number = i;
        this.extraNumber = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int switching_field = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (switching_field) {
            case 0:
                // Kind 0 sets the low bit of number before f1.z_2.G and passes extraNumber as the
                // final argument. For example, number 2 goes in as 3.
                ObronixComponents.SettingItem((String) this.first, (Integer) this.second, (String) this.third, this.flag, (Function2) this.function, this.otherFlag, this.action, composer, f1.z_2.G(this.number | 1), this.extraNumber);
                break;
            default:
                // This path passes number unchanged as the third argument and puts a fixed 1
                // through f1.z_2.G. The other fields are reordered to match DayReportCard's
                // parameters.
                TelralorScreenKt.DayReportCard((Telralor) this.first, (DayReport) this.third, this.number, this.flag, this.otherFlag, this.extraNumber, this.action, (Function1) this.second, (Function0) this.function, composer, f1.z_2.G(1));
                break;
        }
        return unit;
    }

    public ListItemLambda(Telralor telralor, DayReport dayReport, int i, boolean z, boolean z2, int i2, Function0 function0, Function1 function1, Function0 function02, int i3) {
        this.kind = 1;
        this.first = telralor;
        this.third = dayReport;
        this.number = i;
        this.flag = z;
        this.otherFlag = z2;
        this.extraNumber = i2;
        this.action = function0;
        this.second = function1;
        this.function = function02;
    }
}
