/*
 * Replays one of two composable bodies when invoked with a composer. With classId 0 it draws a
 * calendar summary's day number as bold text in a stored colour; with classId 1 it shows
 * ShamsiDatePicker, whose picked value is written into a MutableLongState. Both branches run their
 * body only when f1.ComposerShortNames.O allows it, and otherwise call skipToGroupEnd. f$0 holds a
 * long in both cases: the text colour for 0, and the long handed to the picker for 1.
 */
package app.adhan2;

import app.fonts.AppFonts;
import kotlin.Unit;
import telralor.TelralorScreenKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SummaryLambda implements Function2 {
    public final int $r8$classId;
    public final long f$0;
    public final Object f$1;

    /**
     * Selects the default branch. value goes to f$0 and the state to f$1.
     */
    public SummaryLambda(long value, androidx.compose.runtime.MutableLongState dismissDialog) {
        this.$r8$classId = 1;
        this.f$0 = value;
        this.f$1 = dismissDialog;
    }

    /**
     * Selects case 0. The colour long goes to f$0 and the summary to f$1.
     */
    public SummaryLambda(CalendarDateSummary summary, long color) {
        this.$r8$classId = 0;
        this.f$1 = summary;
        this.f$0 = color;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            case 0:
                CalendarDateSummary first = (CalendarDateSummary) this.f$1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int intValue = (Integer) changedObj;
                if (f1.ComposerShortNames.O(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.CalendarSummary.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1440)");
                    }
                    // Only the day field of getPersianDate is shown, as a plain decimal string;
                    // for example, day 7 renders as "7".
                    String text = String.valueOf(first.getPersianDate().getDay());
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)");
                    }
                    // Typography comes from the AppFonts.fontConfig composition local, and
                    // subtitle1 is the base style passed alongside the explicit size and bold
                    // weight.
                    androidx.compose.material.Typography typography = (androidx.compose.material.Typography) composer.consume(AppFonts.fontConfig);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    androidx.compose.ui.text.TextStyle style = typography.getSubtitle1();
                    long fontSize = rb.a_2.G(56);
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    y0.i7_2.b(text, null, this.f$0, fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 199680, 0, 65490);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableLongState dismissDialog = (androidx.compose.runtime.MutableLongState) this.f$1;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                int intValue2 = (Integer) changedObj;
                if (f1.ComposerShortNames.O(composer2, intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:554)");
                    }
                    // The callback is created only once. While the remembered slot still holds
                    // f1.m_2.a, a new lambda is built and stored; later recompositions reuse that
                    // instance, so ShamsiDatePicker receives the same function object each time.
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == f1.m_2.a) {
                        // Picking a date stores its long value in the state captured from f$1.
                        rememberedValue = (Function1<Long, Unit>) date -> { dismissDialog.setLongValue(date); return Unit.INSTANCE; };
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    TelralorScreenKt.ShamsiDatePicker(null, this.f$0, (Function1) rememberedValue, composer2, 384);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
