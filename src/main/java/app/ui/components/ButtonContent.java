/*
 * Captures every argument of an action button call so it can be replayed later as a Function2
 * taking a Composer and an Integer, forwarding the stored changed and defaults masks.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.download.status.JsonUtils;

public final class ButtonContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final float size;
    public final ComposableLambda content;
    /**
     * Mask forwarded to the call after its lowest bit is set.
     */
    public final int changed;
    public final int defaults;

    public ButtonContent(Modifier modifier, String title, String subtitle, boolean enabled, Function0 onClick, float size, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed. The mask comes from changed with bit 0 forced on,
        // so 0 becomes 1 and 6 becomes 7, while defaults passes through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        JsonUtils.actionButton(this.modifier, this.title, this.subtitle, this.enabled, this.onClick, this.size, this.content, (Composer) obj, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
