/*
 * Click callback that flips one boolean of TextSettings, chosen by kind, and reports the new value
 * to onChange without changing settings itself. Kind 0 uses legacy-style backgrounds, 1 colored
 * tajweed, 2 the separate kasra-shadda option, and any other value translation display.
 */
package app.settings.text;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.content.TextSettings;

public final class FlipToggleAction implements Function0 {
    public final int kind;
    public final Function1 onChange;
    public final TextSettings settings;

    public FlipToggleAction(int i, Function1 function1, TextSettings textSettings) {
        this.kind = i;
        this.onChange = function1;
        this.settings = textSettings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is read at click time, so with legacy backgrounds on, onChange
                // receives false.
                Boolean bool = !this.settings.getUseLegacyStyleBackgrounds();
                this.onChange.invoke(bool);
                break;
            case 1:
                Boolean bool2 = !this.settings.getShowColoredTajweed();
                this.onChange.invoke(bool2);
                break;
            case 2:
                Boolean bool3 = !this.settings.getSeparateKasraShadda();
                this.onChange.invoke(bool3);
                break;
            default:
                Boolean bool4 = !this.settings.getShowTranslation();
                this.onChange.invoke(bool4);
                break;
        }
        return Unit.INSTANCE;
    }
}
