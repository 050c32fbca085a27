/*
 * Composable content for the switch of a text-settings row, with kind choosing the row: 0
 * legacy-style backgrounds, 1 colored tajweed, 2 kasra-shadda separation, and any other value
 * translation display. Each branch checks the flag word to decide whether to draw or skip, then
 * draws the shared switch with the current setting and a change callback. Kinds 1, 2 and the
 * default hand onChange to the switch directly, while kind 0 wraps it in a remembered
 * DispatchLambda. Trace markers surround each draw while tracing is on.
 */
package app.settings.text;

import androidx.compose.ui.platform.TestTagKt;

import app.data.dao.DispatchLambda;
import app.ui.components.ObronixComponents;

import androidx.compose.runtime.Composer;
import f1.ComposerKt;
import f1.m_2;

import kotlin.Unit;

import u1.Modifier;
import u1.n_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.content.TextSettings;

/** Shared switch content for settings screen rows. */
public final class SettingsSwitchContent implements Function2 {
    public final int kind;
    public final TextSettings settings;
    /**
     * The switch calls this directly for kinds 1, 2 and the default; kind 0 hands it to
     * DispatchLambda instead.
     */
    public final Function1 onChange;

    public SettingsSwitchContent(int i, Function1 function1, TextSettings textSettings) {
        this.kind = i;
        this.settings = textSettings;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Masked with 3, the flags equal 2 only when 2 is set and 1 is clear, and that
                // case skips to the group end.
                if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("ir.obronix.android.feature.settings.text.TextSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextSettingScreen.kt:363)");
                    }
                    // The test tag lets UI tests locate this switch.
                    Modifier modifier = TestTagKt.testTag(n_2.a, "SHOW_LEGACY_BACKGROUND");
                    TextSettings textSettings = this.settings;
                    // The switch is drawn on when legacy-style backgrounds are off, so its checked
                    // state is the inverse of the setting.
                    boolean checked = !textSettings.useLegacyStyleBackgrounds;
                    Function1 function1 = this.onChange;
                    boolean changed = composer.changed(function1) | composer.changedInstance(textSettings);
                    Object rememberedValue = composer.rememberedValue();
                    // The wrapper is rebuilt only when onChange or settings changed, or when the
                    // slot holds m_2.a; otherwise the same instance is kept across recompositions.
                    if (changed || rememberedValue == m_2.a) {
                        rememberedValue = new DispatchLambda(13, function1, textSettings);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ObronixComponents.ObronixSwitch(modifier, checked, false, (Function1) rememberedValue, composer, 6, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (f1.ComposerShortNames.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("ir.obronix.android.feature.settings.text.TextSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextSettingScreen.kt:247)");
                    }
                    // Shows showColoredTajweed as it is and passes onChange straight through, so
                    // the switch's new value reaches the caller unaltered.
                    ObronixComponents.ObronixSwitch(TestTagKt.testTag(n_2.a, "showColoredTajweedSwitchTag"), this.settings.showColoredTajweed, false, this.onChange, composer2, 6, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (f1.ComposerShortNames.shouldExecute(composer3, intValue3 & 1, (intValue3 & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("ir.obronix.android.feature.settings.text.TextSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextSettingScreen.kt:314)");
                    }
                    // This switch gets no modifier and no test tag, and its two trailing ints are
                    // 0 and 5 instead of the 6 and 4 used beside a tagged modifier.
                    ObronixComponents.ObronixSwitch(null, this.settings.separateKasraShadda, false, this.onChange, composer3, 0, 5);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (f1.ComposerShortNames.shouldExecute(composer4, intValue4 & 1, (intValue4 & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("ir.obronix.android.feature.settings.text.TextSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextSettingScreen.kt:327)");
                    }
                    // Same shape as kind 1, reading showTranslation under its own test tag.
                    ObronixComponents.ObronixSwitch(TestTagKt.testTag(n_2.a, "showTranslationSwitchTag"), this.settings.showTranslation, false, this.onChange, composer4, 6, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
