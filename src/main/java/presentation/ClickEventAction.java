/*
 * A zero-argument callback that maps a fixed index to one event constant, hands it to a
 * one-argument callback and returns Unit. Indices 0 and 1 give ScreenSectionItem constants, 2 to
 * 14 give ActionEvent, 15 to 20 give OptionEvent, and 21 to 23 give ModeEvent.
 */
package presentation;

import actions.ActionEvent;

import kotlin.Unit;

import modes.ModeEvent;

import options.OptionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the event chosen by index to the callback.
public final class ClickEventAction implements Function0 {
    public final int index;
    public final Function1 callback;

    /**
     * The constructor takes the callback first and the index second, the reverse of the field
     * order.
     */
    public ClickEventAction(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0 -> this.callback.invoke(ScreenSectionItem.FIFTH);
            case 1 -> this.callback.invoke(ScreenSectionItem.SECOND);
            case 2 -> this.callback.invoke(ActionEvent.THIRD);
            case 3 -> this.callback.invoke(ActionEvent.FIRST);
            case 4 -> this.callback.invoke(ActionEvent.SEVENTH);
            case 5 -> this.callback.invoke(ActionEvent.SIXTH);
            case 6 -> this.callback.invoke(ActionEvent.TWELFTH);
            case 7 -> this.callback.invoke(ActionEvent.FOURTEENTH);
            case 8 -> this.callback.invoke(ActionEvent.THIRTEENTH);
            case 9 -> this.callback.invoke(ActionEvent.NINTH);
            case 10 -> this.callback.invoke(ActionEvent.SEVENTEENTH);
            case 11 -> this.callback.invoke(ActionEvent.FIFTEENTH);
            case 12 -> this.callback.invoke(ActionEvent.FIFTH);
            case 13 -> this.callback.invoke(ActionEvent.SECOND);
            // Index 14 sends ActionEvent.TWELFTH, the same event as index 6.
            case 14 -> this.callback.invoke(ActionEvent.TWELFTH);
            case 15 -> this.callback.invoke(OptionEvent.SECOND);
            case 16 -> this.callback.invoke(OptionEvent.SIXTH);
            case 17 -> this.callback.invoke(OptionEvent.THIRD);
            case 18 -> this.callback.invoke(OptionEvent.FIFTH);
            case 19 -> this.callback.invoke(OptionEvent.FIRST);
            case 20 -> this.callback.invoke(OptionEvent.FOURTH);
            case 21 -> this.callback.invoke(ModeEvent.SECOND);
            case 22 -> this.callback.invoke(ModeEvent.FIFTH);
            case 23 -> this.callback.invoke(ModeEvent.FIRST);
            // Every index outside 0 to 23, including negatives, sends ModeEvent.FOURTH.
            default -> this.callback.invoke(ModeEvent.FOURTH);
        }
        return Unit.INSTANCE;
    }
}
