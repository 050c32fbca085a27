/*
 * One class serves two composable calls, chosen by $r8$classId. Id 0 calls
 * WizardScreenKt.IndicatorItem with the label, number and selected flag. Id 1 calls
 * CalendarScreenKt.EventItem with the title and checked flag, and there number acts as the change
 * bits.
 */
package app.adhan4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.content.CalendarScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSettingsAction implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final String text;
    public final int number;
    public final boolean flag;

    /**
     * Sets id 0, where number is the indicator's number; the int that comes before text is not
     * stored.
     */
    public /* synthetic */ ComposableSettingsAction(int number, int unused, String text, boolean flag) {
        this.$r8$classId = 0;
        this.text = text;
        this.number = number;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flag is copied into checked only on the EventItem path.
        boolean checked = false;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String label = this.text;
                boolean selected = this.flag;
                // Change bits are fixed at 7 on this path, whatever number holds.
                WizardScreenKt.IndicatorItem(label, this.number, selected, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // On this path number is the stored change bits; bit 0 is set first, so 4 becomes
                // 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                String title = this.text;
                if (this.flag) {
                    checked = true;
                }
                CalendarScreenKt.EventItem(title, checked, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id 1, where number holds the change bits passed on to EventItem.
     */
    public /* synthetic */ ComposableSettingsAction(int number, String text, boolean flag) {
        this.$r8$classId = 1;
        this.text = text;
        this.flag = flag;
        this.number = number;
    }
}
