/*
 * Captures a timestamp, an enabled flag and a click callback so that backgroundExampleItem can be
 * composed later with only a composer.
 */
package app.settings.text;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimestampContent implements Function2 {
    public final long timestamp;
    public final boolean enabled;
    public final Function0 onClick;

    public TimestampContent(int i, long timestamp, Function0 function0, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flag word is always updateChangedFlags(7), whatever int the caller passed. The
        // arguments go in the callee's order, with the flags first and the composer third.
        TextSettingScreenKt.backgroundExampleItem(z_2.updateChangedFlags(7), this.timestamp, composer, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
