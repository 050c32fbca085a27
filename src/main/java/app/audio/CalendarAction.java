package app.audio;

import downloadmanager.DownloadManagerScreenKt;

/**
 * Composable callback whose variant picks one of two bottom sheets for the same event and
 * callbacks.
 */
public final class CalendarAction implements uk.e_2 {
    public final int variant;
    public final int event;
    public final uk.a_2 onConfirm;
    public final uk.a_2 onDismiss;

    // variantId is ignored; this form always selects variant 1
    public CalendarAction(int event, uk.a_2 onConfirm, uk.a_2 onDismiss, int variantId) {
        this.variant = 1;
        this.event = event;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                f1.r_2 composer = (f1.r_2) obj;
                // Flags are fixed per variant and passed to the sheet unchanged.
                int flags = f1.z_2.G(49);
                int eventValue = this.event;
                DownloadCalendarScreenKt.access$EventReminderBottomSheet(eventValue, flags, composer, this.onConfirm, this.onDismiss);
                break;
            }
            default: {
                f1.r_2 composer2 = (f1.r_2) obj;
                int flags2 = f1.z_2.G(385);
                int eventValue2 = this.event;
                DownloadManagerScreenKt.DeleteConfirmBottomSheetContent(eventValue2, flags2, composer2, this.onConfirm, this.onDismiss);
                break;
            }
        }
        return fk.z_2.a;
    }

    // variantId is ignored; this form always selects variant 0
    public CalendarAction(uk.a_2 onConfirm, uk.a_2 onDismiss, int event, int variantId) {
        this.variant = 0;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.event = event;
    }
}
