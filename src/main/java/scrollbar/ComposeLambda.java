/*
 * Re-invokes one of two composables when called with a Composer and an Integer: id 0 calls
 * ScrollbarKt.Scrollbar and id 1 calls ShortcutBottomSheetKt.tabsContent. The four generic f$
 * slots hold each variant's arguments, so the constructor that set $r8$classId decides how invoke
 * casts them.
 */
package scrollbar;

import animation.AnimState;
import app.quran.range.ShortcutBottomSheetKt;
import components.ScrollbarKt;
import core.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import app.range.IntRange;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeLambda implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final int $$changed1;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Function f$3;

    /**
     * Builds the tabsContent variant. The first int goes to $$changed1 and is passed on as
     * tabsContent's first argument, and the second int goes to $$changed.
     */
    public ComposeLambda(int i, IntRange intRange, int i2, Function1 function1, Function0 function0, Function0 function02, int i3) {
        this.$r8$classId = 1;
        this.$$changed1 = i;
        this.f$0 = intRange;
        this.$$changed = i2;
        this.f$1 = function1;
        this.f$2 = function0;
        this.f$3 = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        int i2 = this.$$changed1;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // Ors 1 into $$changed1 before updateChangedFlags and passes $$changed on
                // unchanged.
                ScrollbarKt.Scrollbar((AnimState) this.f$0, (Modifier) this.f$1, (ScrollbarSettings) this.f$2, (ComposableLambda) this.f$3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.$$changed);
                break;
            default:
                ((Integer) obj2).getClass();
                // This variant computes its flags from the constant 1 alone.
                ShortcutBottomSheetKt.tabsContent(i2, (IntRange) this.f$0, this.$$changed, (Function1) this.f$1, (Function0) this.f$2, (Function0) this.f$3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return unit;
    }

    /**
     * Builds the Scrollbar variant. The argument order must match the casts in case 0, or a
     * ClassCastException appears only when invoked.
     */
    public ComposeLambda(AnimState animState, Modifier composeModifier, ScrollbarSettings scrollbarSettings, ComposableLambda composableLambda, int i, int i2) {
        this.$r8$classId = 0;
        this.f$0 = animState;
        this.f$1 = composeModifier;
        this.f$2 = scrollbarSettings;
        this.f$3 = composableLambda;
        this.$$changed1 = i;
        this.$$changed = i2;
    }
}
