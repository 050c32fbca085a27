/*
 * Stores the arguments of a dialog call (dismiss callback, title, window properties and content)
 * so the dialog can be composed later through a Function2 that receives the Composer.
 */
package app.ui.components;

import app.designsystem.component.ObronixDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import window.WindowProperties;

public final class SettingsItemContent implements Function2 {
    public final Function0 onDismiss;
    public final String title;
    public final WindowProperties properties;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public SettingsItemContent(Function0 onDismiss, String title, WindowProperties properties, ComposableLambda content, int changed, int defaults) {
        this.onDismiss = onDismiss;
        this.title = title;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the Composer argument is used; the Integer is unboxed and dropped. The mask sent is
        // changed with bit 0 set, so 4 becomes 5, and defaults is passed as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ObronixDialogKt.ObronixDialog(this.onDismiss, this.title, this.properties, this.content, (Composer) obj, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
