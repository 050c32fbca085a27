/*
 * Content lambdas for three tab sections of the telralor screen, all drawing TabsContent with a
 * current value, an IntRange and a callback built around reminderValueState. Each variant runs its
 * body only when the changed flags and composer allow it, else skips the group; inside, it wraps
 * the call in trace events while tracing is on and remembers one ReminderValueCallback per
 * composition slot. Variant 0 clamps the current value into the range first; the other two pass it
 * as given.
 */
package telralor;

import app.di.DialogEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import runtime.ComposeEmpty;
import runtime.ComposeTracing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

public final class TelralorScreenLambda implements Function2 {
    public final int variant;
    /**
     * Starting value handed to TabsContent; clamped only in variant 0.
     */
    public final int current;
    public final IntRange range;
    /**
     * Handed to the remembered callback; the state object present on first composition is the one
     * captured.
     */
    public final MutableIntState reminderValueState;

    public TelralorScreenLambda(int current, IntRange intRange, MutableIntState intSink, int variant) {
        this.variant = variant;
        this.current = current;
        this.range = intRange;
        this.reminderValueState = intSink;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // The body runs only if shouldExecute accepts changed bit 0 together with whether
                // the low two bits are other than 2; for example changed 6 has low bits 2, so that
                // test is false.
                if (f1.ComposerShortNames.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        // The trace label is built only while tracing runs, so normal composition
                        // does not create it.
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:534)");
                    }
                    IntRange intRange = this.range;
                    // Example: range 1..120 turns 150 into 120 and 0 into 1; coerceIn throws
                    // IllegalArgumentException when the range's first exceeds its last.
                    int iClamp = kotlin.ranges.RangesKt.coerceIn(this.current, intRange.getFirst(), intRange.getLast());
                    Object objRememberedValue = composer.rememberedValue();
                    // The callback is created only when the slot is empty, so later recompositions
                    // reuse the first instance and its captured state.
                    if (objRememberedValue == ComposeEmpty.EMPTY) {
                        // Tag 1 here; variants 1 and 2 build the callback with tags 2 and 3.
                        objRememberedValue = new ReminderValueCallback(1, this.reminderValueState);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    TelralorScreenKt.TabsContent(iClamp, intRange, (Function1) objRememberedValue, composer, 384);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the group's previous output without calling TabsContent.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int changed2 = (Integer) changedObj;
                if (f1.ComposerShortNames.shouldExecute(composer2, changed2 & 1, (changed2 & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:460)");
                    }
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (objRememberedValue2 == ComposeEmpty.EMPTY) {
                        objRememberedValue2 = new ReminderValueCallback(2, this.reminderValueState);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    // Unlike variant 0, current reaches TabsContent unclamped even if outside the
                    // range.
                    TelralorScreenKt.TabsContent(this.current, this.range, (Function1) objRememberedValue2, composer2, 384);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                int changed3 = (Integer) changedObj;
                if (f1.ComposerShortNames.shouldExecute(composer3, changed3 & 1, (changed3 & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:492)");
                    }
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (objRememberedValue3 == ComposeEmpty.EMPTY) {
                        objRememberedValue3 = new ReminderValueCallback(3, this.reminderValueState);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    Function1 function1 = (Function1) objRememberedValue3;
                    TelralorScreenKt.TabsContent(this.current, this.range, function1, composer3, 384);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
