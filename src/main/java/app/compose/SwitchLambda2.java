/*
 * Calls one of two composables with the same DetailHolder, enabled flag and callback: kind 0 calls
 * SoundSettingBottomSheetKt.ChooseReciterSection, and any other kind calls
 * AudioHolder.ReciterDetailRow.
 */
package app.compose;

import app.content.DetailHolder;

import audio.AudioHolder;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda2 implements Function2 {
    public final int kind;
    public final DetailHolder state;
    public final boolean enabled;
    public final Function0 onChange;

    public SwitchLambda2(final DetailHolder state, final boolean enabled, final Function0 onChange, final int n, final int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        // The cast unboxes the second argument to int, which throws NullPointerException on null;
        // the value is not otherwise read.
        final int intValue = (int)o2;
        ((Integer)intValue).getClass();
        switch (kind) {
            default: {
                // Both branches give z_2.G a constant 1 rather than any stored flags word, since
                // this class keeps none.
                int n = z_2.G(1);
                AudioHolder.ReciterDetailRow(this.state, this.enabled, this.onChange, composer, n);
                break;
            }
            case 0: {
                int n2 = z_2.G(1);
                SoundSettingBottomSheetKt.ChooseReciterSection(this.state, this.enabled, this.onChange, composer, n2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
