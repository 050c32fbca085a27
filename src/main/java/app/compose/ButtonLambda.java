/*
 * Dispatches one of four composable calls from a single function class, chosen by kind: 0 calls
 * ChooseTypeQuranAudioSection, 1 calls AppComponents.SwitchImpl, 2 calls AdhanTypeItem, and any
 * other value calls j0_2.b. The two typed constructors set kind to 0 or 2. The general constructor
 * takes kind as given, and it is the only way to reach kind 1 or the default branch.
 */
package app.compose;

import adhan.AdhanTypeItemKt;

import app.content.AdhanType;
import app.content.QuranAudioType;

import components.AppComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import f1.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.e1_2;
import y0.j0_2;
import y0.y0_2;

public final class ButtonLambda implements Function2 {
    public final int kind;
    /**
     * state, onClick and content change type with kind. Under kind 1, onClick holds a State and
     * content a MutableInteractionSource; in the default branch they hold a Modifier and a y0_2
     * value.
     */
    public final Object state;
    public final boolean enabled;
    public final Object onClick;
    public final Object content;
    /**
     * Under kind 2 this is passed to AdhanTypeItem as an ordinary argument. Under every other kind
     * it is ORed with 0x1 and sent through z_2.G as the final int.
     */
    public final int flags;

    public ButtonLambda(final AdhanType state, final boolean enabled, final int flags, final Function1 onClick, final Function0 content, final int n) {
        this.kind = 2;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
        this.onClick = onClick;
        this.content = content;
    }

    public ButtonLambda(final QuranAudioType state, final boolean enabled, final Function1 onClick, final Function0 content, final int flags) {
        this.kind = 0;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    public ButtonLambda(final boolean enabled, final Object state, final Object onClick, final Object content, final int flags, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        switch (this.kind) {
            default: {
                final e3.a_2 icon = (e3.a_2)this.state;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.onClick;
                final y0_2 colors = (y0_2)this.content;
                final int q = z_2.G(this.flags | 0x1);
                j0_2.b(this.enabled, icon, modifier, colors, composer, q);
                break;
            }
            case 2: {
                // Kind 2 gives G a constant 1 instead of the flags field, because flags is already
                // used as AdhanTypeItem's third argument.
                final int q2 = z_2.G(1);
                AdhanTypeItemKt.AdhanTypeItem((AdhanType)this.state, this.enabled, this.flags, (Function1)this.onClick, (Function0)this.content, composer, q2);
                break;
            }
            case 1: {
                final e1_2 colors = (e1_2)this.state;
                final State checkedState = (State)this.onClick;
                final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource)this.content;
                final int q3 = z_2.G(this.flags | 0x1);
                AppComponents.SwitchImpl(this.enabled, colors, checkedState, interactionSource, composer, q3);
                break;
            }
            case 0: {
                final QuranAudioType d = (QuranAudioType)this.state;
                final int q4 = z_2.G(this.flags | 0x1);
                SoundSettingBottomSheetKt.ChooseTypeQuranAudioSection(d, this.enabled, (Function1)this.onClick, (Function0)this.content, composer, q4);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
