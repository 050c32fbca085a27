/*
 * A two-argument Compose callback that renders a composable from a stored color, msg value and
 * changed mask. Variant 0 draws DownloadCalendarScreenKt.RippleLoadingAnimation, while variant 1
 * and every other value call NotificationHelper.showReminder with identical arguments. The first
 * argument is cast to Composer and the second is ignored.
 */
package app.audio;

import r0.NotificationHelper;

public final class EventAction implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int msg;
    public final int variant;
    public final long color;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer;
        switch (this.variant) {
            case 0:
                composer = (androidx.compose.runtime.Composer) obj;
                int flags = f1.z_2.G(1);
                DownloadCalendarScreenKt.RippleLoadingAnimation(this.color, this.msg, composer, flags, this.changed);
                break;
            case 1:
                composer = (androidx.compose.runtime.Composer) obj;
                // The changed mask is ORed with 1 before it goes through f1.z_2.G, so bit 0 is
                // always set; for changed 4 the call receives G(5).
                NotificationHelper.showReminder(this.msg, this.color, composer, f1.z_2.G(this.changed | 1));
                break;
            default:
                composer = (androidx.compose.runtime.Composer) obj;
                NotificationHelper.showReminder(this.msg, this.color, composer, f1.z_2.G(this.changed | 1));
                break;
        }
        return fk.z_2.a;
    }

    // variantId is ignored; this form always selects variant 0
    public EventAction(long color, int msg, int variantId, int changed) {
        this.variant = 0;
        this.color = color;
        this.msg = msg;
        this.changed = changed;
    }

    public EventAction(int msg, long color, int changed, int variant) {
        this.variant = variant;
        this.msg = msg;
        this.color = color;
        this.changed = changed;
    }
}
