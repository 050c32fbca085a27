/*
 * Holds the arguments of a styled text call (colors, bounds, line count and masks) and replays
 * that call when invoked as a Function2 with a Composer.
 */
package app.ui.components;

import kotlin.jvm.functions.Function2;
import geometry.Bounds;
import resources.StringResources;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TextStyleContent implements Function2 {
    public final long color;
    public final Bounds bounds;
    public final long background;
    public final int lines;
    public final int defaults;
    public final int changed;

    public TextStyleContent(long color, Bounds bounds, long background, int lines, int defaults, int changed) {
        this.color = color;
        this.bounds = bounds;
        this.background = background;
        this.lines = lines;
        this.defaults = defaults;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. The mask comes from changed with bit 0 set,
        // so 2 becomes 3, while defaults is forwarded unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StringResources.styledText(this.color, this.bounds, this.background, this.lines, this.defaults, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
