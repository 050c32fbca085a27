/*
 * Captures every argument of HomeScreenKt.HomeScaffold, including three integer flag words, so the
 * scaffold can be invoked again as a two-argument function with a fresh Composer. Invoke reads the
 * stored fields back in the exact order HomeScaffold declares them. Its only change to them is to
 * send each flag word through z_2.G, after first setting bit 0x1 on the first one.
 */
package app.adhan2;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

/**
 * Each field is set once in the constructor and read back only by invoke. The names are
 * positional, so the parameter order of HomeScaffold, not the field names, decides which callback
 * lands where.
 */
public final class ScreenContentLambda4 implements Function2 {
    public final ScaffoldState snackbarState;
    public final HomeUiState uiState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function1 firstHandler;
    public final Function0 eighthAction;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    public final Function0 eleventhAction;
    public final Function0 twelfthAction;
    public final Function0 thirteenthAction;
    public final Function0 fourteenthAction;
    public final Function0 fifteenthAction;
    public final Function1 fourthHandler;
    /**
     * Three separate words are kept because HomeScaffold takes three trailing int arguments after
     * the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Parameters are assigned to fields one to one, in declaration order. Adding or reordering a
     * HomeScaffold parameter means changing this signature, the field list and the call in invoke
     * together, since all three are matched only by position.
     */
    public ScreenContentLambda4(final ScaffoldState snackbarState, final HomeUiState uiState, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final boolean fourthFlag, final Function0 firstAction, final Function0 secondAction, final Function0 thirdAction, final Function0 fourthAction, final Function0 fifthAction, final Function0 sixthAction, final Function0 seventhAction, final Function1 firstHandler, final Function0 eighthAction, final Function1 secondHandler, final Function1 thirdHandler, final Function0 ninthAction, final Function0 tenthAction, final Function0 eleventhAction, final Function0 twelfthAction, final Function0 thirteenthAction, final Function0 fourteenthAction, final Function0 fifteenthAction, final Function1 fourthHandler, final int changed, final int changed1, final int changed2) {
        this.snackbarState = snackbarState;
        this.uiState = uiState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.firstHandler = firstHandler;
        this.eighthAction = eighthAction;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.twelfthAction = twelfthAction;
        this.thirteenthAction = thirteenthAction;
        this.fourteenthAction = fourteenthAction;
        this.fifteenthAction = fifteenthAction;
        this.fourthHandler = fourthHandler;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // argument is not read.
        final Composer composer = (Composer)o;
        // Only the first word is ORed with 0x1, so 0x10 becomes 0x11 and 0x11 stays 0x11; the
        // second and third words go to G unchanged.
        final int n = z_2.G(this.changed | 0x1);
        final int n2 = z_2.G(this.changed1);
        final int n3 = z_2.G(this.changed2);
        // The Function0 and Function1 values are interleaved: one Function1 follows seventhAction,
        // two follow eighthAction and one comes last. Swapping two neighbours of the same type
        // would still compile but would wire the wrong callback.
        HomeScreenKt.HomeScaffold(this.snackbarState, this.uiState, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.firstHandler, this.eighthAction, this.secondHandler, this.thirdHandler, this.ninthAction, this.tenthAction, this.eleventhAction, this.twelfthAction, this.thirteenthAction, this.fourteenthAction, this.fifteenthAction, this.fourthHandler, composer, n, n2, n3);
        return Unit.INSTANCE;
    }
}
