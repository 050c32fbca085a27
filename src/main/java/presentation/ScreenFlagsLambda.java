/*
 * Captures six booleans and a one-argument click callback. Each invoke with a Composer calls
 * FlagsScreenKt.flagsScreen again with them in constructor order and returns Unit.
 */
package presentation;

import components.FlagsScreenKt;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments.
public final class ScreenFlagsLambda implements Function2 {
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showDivider;
    public final boolean compact;
    public final boolean enabled;
    public final boolean selected;
    /**
     * The only callback; it is passed on as the last captured argument, before the composer.
     */
    public final Function1 onClick;

    public ScreenFlagsLambda(boolean showHeader, boolean showFooter, boolean showDivider, boolean compact, boolean enabled, boolean selected, Function1 onClick, int changedFlags) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showDivider = showDivider;
        this.compact = compact;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags argument, passed after the composer, is z_2.G(1) on every invoke.
        int realChangedFlags = z_2.G(1);
        FlagsScreenKt.flagsScreen(
                this.showHeader,
                this.showFooter,
                this.showDivider,
                this.compact,
                this.enabled,
                this.selected,
                this.onClick,
                composer,
                realChangedFlags
        );
        return Unit.INSTANCE;
    }
}
