/*
 * A no-argument callback that picks its action by variant. Variants 0, 1, 2, 5 and 7 pass the
 * scope and a new SheetStateCoroutine, built with codes 0, 6, 8, 10 and 9, to il.c0_2.y. Variants
 * 3, 4, 6 and 8 call SytaRoScreenKt.launchSheetHost with the scope and store, and any other value
 * builds the coroutine with code 12. Every path returns fk.z_2.a.
 */
package app.audio;

import sytaro.SytaRoScreenKt;
import y0.SettingsStore;

public final class ScreenAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final SettingsStore settingsStore;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ScreenAction(kotlinx.coroutines.CoroutineScope scope, SettingsStore settingsStore, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.settingsStore = settingsStore;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each coroutine branch uses the same call shape (scope, two nulls, the new
                // SheetStateCoroutine, then 3), and only the code given to the coroutine changes.
                il.c0_2.y(this.scope, null, null, new SheetStateCoroutine(this.settingsStore, null, 0), 3);
                return fk.z_2.a;
            case 1:
                il.c0_2.y(this.scope, null, null, new SheetStateCoroutine(this.settingsStore, null, 6), 3);
                return fk.z_2.a;
            case 2:
                il.c0_2.y(this.scope, null, null, new SheetStateCoroutine(this.settingsStore, null, 8), 3);
                return fk.z_2.a;
            case 3:
                SytaRoScreenKt.launchSheetHost(this.scope, this.settingsStore);
                return fk.z_2.a;
            case 4:
                SytaRoScreenKt.launchSheetHost(this.scope, this.settingsStore);
                return fk.z_2.a;
            case 5:
                il.c0_2.y(this.scope, null, null, new SheetStateCoroutine(this.settingsStore, null, 10), 3);
                return fk.z_2.a;
            case 6:
                SytaRoScreenKt.launchSheetHost(this.scope, this.settingsStore);
                return fk.z_2.a;
            case 7:
                il.c0_2.y(this.scope, null, null, new SheetStateCoroutine(this.settingsStore, null, 9), 3);
                return fk.z_2.a;
            case 8:
                SytaRoScreenKt.launchSheetHost(this.scope, this.settingsStore);
                return fk.z_2.a;
            default:
                il.c0_2.y(this.scope, null, null, new SheetStateCoroutine(this.settingsStore, null, 12), 3);
                return fk.z_2.a;
        }
    }

    /**
     * Takes the same three values as the first constructor with scope and store swapped. Neither
     * constructor checks variant, so any value outside 0 to 8 falls into the code-12 branch.
     */
    public ScreenAction(SettingsStore settingsStore, kotlinx.coroutines.CoroutineScope scope, int variant) {
        this.variant = variant;
        this.settingsStore = settingsStore;
        this.scope = scope;
    }
}
