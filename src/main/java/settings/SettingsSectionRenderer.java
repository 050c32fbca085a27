/*
 * Acts as a restart lambda: when Compose re-runs this scope it calls SingleChoiceContent again
 * with the same captured title, options, selection, callbacks and enabled flag. The second invoke
 * argument is ignored. The stored changed flags are passed on after bit 0 is set.
 */
package settings;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionRenderer implements Function2 {
    public final String title;
    public final ArrayList options;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final boolean enabled;
    /**
     * These flags come from the original call and are reused on each restart. The default flags
     * are passed through unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsSectionRenderer(String title, ArrayList options, int selectedIndex, Function1 onSelect, Function0 onDismiss, boolean enabled, int changedFlags, int defaultFlags) {
        this.title = title;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is ORed in before updateChangedFlags; for example stored flags 4 become 5 before
        // the update.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        // obj must be the Composer; a value of another type fails the cast.
        SettingsScreenKtKt.SingleChoiceContent(this.title, this.options, this.selectedIndex, this.onSelect, this.onDismiss, this.enabled, (Composer) obj, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
