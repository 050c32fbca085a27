package playback;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Merged provider; kinds 0 and 1 cast target to AudioPlayer, and any other kind needs an
 * AdhanAlarmService.
 */
public final class AlarmServiceProvider implements s5.e_2 {

    // Selects which of the merged providers runs.
    public final int kind;

    public final Object target;

    public AlarmServiceProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final s5.f_2 a() {
        // A target of the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((AudioPlayer) this.target).ownerComponent;
            case 1:
                return ((AudioPlayer) this.target).ownerComponent;
            default:
                // Unlike the other branches, this one builds a new object on every call.
                return new s5.a_2((AdhanAlarmService) this.target);
        }
    }
}
