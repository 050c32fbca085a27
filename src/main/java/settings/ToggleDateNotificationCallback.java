/*
 * The switch's change handler: it receives the switch's new Boolean value and then calls the same
 * onNotificationToggleClick as ToggleDateNotificationAction, using the four values it captured
 * when created.
 */
package settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToggleDateNotificationCallback implements Function1 {
    public final boolean enabled;
    public final Function1 onToggle;
    public final boolean showDate;
    public final boolean visible;

    public ToggleDateNotificationCallback(boolean enabled, Function1 onToggle, boolean showDate, boolean visible) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.showDate = showDate;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        boolean enabled = this.enabled;
        Function1 onToggle = this.onToggle;
        boolean showDate = this.showDate;
        boolean visible = this.visible;
        SettingsScreenKtKt.onNotificationToggleClick(enabled, onToggle, showDate, visible);
        return Unit.INSTANCE;
    }
}
