/*
 * Wraps an action bar call as a two-argument function that a caller holding a Composer can invoke
 * later, replaying the captured modifier, texts, bounds, weight, color and scale on each call.
 */
package app.ui.components;

import kotlin.jvm.functions.Function2;
import geometry.Bounds;
import resources.StringResources;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ActionBarContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Bounds bounds;
    public final float weight;
    public final long color;
    public final float scale;

    public ActionBarContent(Modifier modifier, String title, String subtitle, Bounds bounds, float weight, long color, float scale, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.bounds = bounds;
        this.weight = weight;
        this.color = color;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming Integer is only unboxed, so it must be a non-null Integer. The changed mask
        // passed on is always derived from the constant 1, not from that argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StringResources.actionBar(this.modifier, this.title, this.subtitle, this.bounds, this.weight, this.color, this.scale, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
