/*
 * Shows the switch that controls whether the notification date is shown, and only when the state's
 * getShowNotificationDate() is not null. Its change handler is remembered in the composition and
 * rebuilt only when one of the four values it captures changes, so recompositions with the same
 * inputs reuse the same callback object. Separate replace-group keys keep the with-switch and
 * without-switch layouts apart.
 */
package settings;

import app.ui.components.ObronixComponents;

import androidx.compose.ui.platform.TestTagKt;

import runtime.ComposeEmpty;
import runtime.ComposeTracing;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSwitchRenderer implements Function2 {
    public final SettingUiState uiState;
    public final boolean enabled;
    public final Function1 onToggle;
    public final boolean showDate;
    public final boolean visible;

    public SettingsSwitchRenderer(SettingUiState settingUiState, boolean enabled, Function1 onToggle, boolean showDate, boolean visible) {
        this.uiState = settingUiState;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.showDate = showDate;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // Bit 0 and whether the low two bits equal 2 decide whether this body runs; otherwise the
        // composer skips to the group end.
        if (f1.ComposerShortNames.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart("ir.obronix.android.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:392)");
            }
            // A null value opens an empty group with a different key, so no switch is emitted.
            if (this.uiState.getShowNotificationDate() != null) {
                composer.startReplaceGroup(-1661916993);
                Modifier modifier = TestTagKt.testTag(Modifier.Companion, "ShowNotificationDateSwitchTag");
                boolean z = this.enabled;
                // Single | rather than || makes all four changed calls run on every pass, so each
                // input is recorded even when an earlier one already changed.
                boolean invalid = composer.changed(z) | composer.changedInstance(this.onToggle) | composer.changed(this.showDate) | composer.changed(this.visible);
                Object callback = composer.rememberedValue();
                // ComposeEmpty.EMPTY marks that nothing has been remembered yet, so the first
                // composition always creates the callback.
                if (invalid || callback == ComposeEmpty.EMPTY) {
                    callback = new ToggleDateNotificationCallback(z, this.onToggle, this.showDate, this.visible);
                    composer.updateRememberedValue(callback);
                }
                // The switch shows enabled as its checked state, and its handler ignores the new
                // value the switch reports.
                ObronixComponents.ObronixSwitch(modifier, z, false, (Function1) callback, composer, 6, 4);
            } else {
                composer.startReplaceGroup(-1678954593);
            }
            // This closes whichever of the two groups was opened above.
            composer.endReplaceGroup();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
