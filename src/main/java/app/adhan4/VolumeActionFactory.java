/*
 * A one-argument callback that turns a Number into an action for a fixed AdhanType and sends it to
 * onAction. $r8$classId picks the action: 0 gives AdjustPerAdhanVolumeAction, 1 AdhanScaleChanged,
 * 2 SetAlarmTime, and any other id SetAdhanVolume.
 */
package app.adhan4;

import adhan.SetAdhanVolume;
import adhan.SetAlarmTime;
import adhan.settings.ui.AdhanScaleChanged;
import app.content.AdhanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VolumeActionFactory implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final Function1 onAction;
    public final AdhanType type;

    public /* synthetic */ VolumeActionFactory(Function1 onAction, AdhanType type, int classId) {
        this.$r8$classId = classId;
        this.onAction = onAction;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The number is read as a float, so an Integer 3 arrives as 3.0.
                this.onAction.invoke(new AdjustPerAdhanVolumeAction(this.type, ((Number) obj).floatValue()));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(new AdhanScaleChanged(this.type, ((Number) obj).floatValue()));
                return Unit.INSTANCE;
            case 2:
                // Only this path reads the number as an int, so a float of 7.8 becomes 7, cut
                // toward zero.
                this.onAction.invoke(new SetAlarmTime(this.type, ((Number) obj).intValue()));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new SetAdhanVolume(this.type, ((Number) obj).floatValue()));
                return Unit.INSTANCE;
        }
    }
}
