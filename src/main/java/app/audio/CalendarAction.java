/*
 * A two-argument Compose callback that draws one of two bottom sheets for a stored event value.
 * Variant 0 calls DownloadCalendarScreenKt.access$EventReminderBottomSheet, and any other variant
 * calls DownloadManagerScreenKt.DeleteConfirmBottomSheetContent. The constructor that was used
 * fixes the variant. Both branches pass the same event value and the same confirm and dismiss
 * callbacks, cast the first argument to a Composer and ignore the second.
 */
package app.audio;

import downloadmanager.DownloadManagerScreenKt;

public final class CalendarAction implements kotlin.jvm.functions.Function2 {
    /**
     * Only the constructors set this, to 0 or 1, so the default branch is the one that serves
     * variant 1.
     */
    public final int variant;
    public final int event;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    // variantId is ignored; this form always selects variant 1
    public CalendarAction(int event, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int variantId) {
        this.variant = 1;
        this.event = event;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The flags come from f1.z_2.G with 49 here and 385 in the other branch, so each
                // sheet gets its own constant.
                int flags = f1.z_2.G(49);
                int eventValue = this.event;
                DownloadCalendarScreenKt.access$EventReminderBottomSheet(eventValue, flags, composer, this.onConfirm, this.onDismiss);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int flags2 = f1.z_2.G(385);
                int eventValue2 = this.event;
                DownloadManagerScreenKt.DeleteConfirmBottomSheetContent(eventValue2, flags2, composer2, this.onConfirm, this.onDismiss);
                break;
            }
        }
        return fk.z_2.a;
    }

    // variantId is ignored; this form always selects variant 0
    public CalendarAction(kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int event, int variantId) {
        this.variant = 0;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.event = event;
    }
}
