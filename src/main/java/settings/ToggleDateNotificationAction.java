/*
 * A no-argument click handler that passes its four captured values on to
 * SettingsScreenKtKt.onNotificationToggleClick each time it runs. The values are fixed when the
 * handler is created.
 */
package settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleDateNotificationAction implements Function0 {
    public final boolean enabled;
    public final Function1 onToggle;
    public final boolean showDate;
    public final boolean visible;

    public ToggleDateNotificationAction(boolean enabled, Function1 onToggle, boolean showDate, boolean visible) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.showDate = showDate;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are copied into locals and passed in the same order as the constructor
        // arguments.
        boolean enabled = this.enabled;
        Function1 onToggle = this.onToggle;
        boolean showDate = this.showDate;
        boolean visible = this.visible;
        SettingsScreenKtKt.onNotificationToggleClick(enabled, onToggle, showDate, visible);
        return Unit.INSTANCE;
    }
}
