/*
 * Bundles small callbacks over one MutableState: 29 numbered kinds, with any other kind handled as
 * the default. Most write a constant: true, false, null, an empty string or a ReadingUnitType. A
 * few read the state instead: one toggles a Boolean, one returns the value as it is, one wraps it
 * in a CallbackState, one converts it to Float and one checks a TelralorUiState name.
 */
package app.adhan2;

import kotlin.Unit;
import foundation.CallbackState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import telralor.TelralorUiState;
import telralor.ReadingUnitType;
import runtime.ComposeUtils;
import androidx.compose.runtime.MutableState;

public final class StateUpdater implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * The held type must suit the kind: Boolean for the toggle, Function1 for kind 7, Number for
     * kind 8 and TelralorUiState for kind 15.
     */
    public final MutableState state;

    public StateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 both set true; kinds 2, 5, 6, 17 and the default all set false.
            case 0:
                MutableState mutableState = this.state;
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(true);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(false);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState4 = this.state;
                // Flips the stored Boolean, e.g. false becomes TRUE; a null value fails on
                // unboxing.
                mutableState4.setValue(true ^ ((Boolean) mutableState4.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Reads the current value at call time, so a later state change shows up on the
                // next call.
                return this.state.getValue();
            case 5:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(false);
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState6 = this.state;
                mutableState6.setValue(false);
                return Unit.INSTANCE;
            case 7:
                // Wraps whatever Function1 the state holds at call time in a new CallbackState.
                return new CallbackState((Function1) this.state.getValue());
            case 8:
                // Any Number is accepted, e.g. an Integer 3 yields 3.0f.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 9:
                // Kinds 9 to 14 select a ReadingUnitType; kinds 13 and 14 both select Name.
                this.state.setValue(ReadingUnitType.FromPage);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(ReadingUnitType.ToPage);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(ReadingUnitType.PagesPerDay);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(ReadingUnitType.StartDate);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(ReadingUnitType.Name);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(ReadingUnitType.Name);
                return Unit.INSTANCE;
            case 15:
                // Requires the state to hold a TelralorUiState; returns the result of checking its
                // telralorName.
                return ComposeUtils.isNameValid(((TelralorUiState) this.state.getValue()).telralorName);
            case 16:
                // Kinds 16, 18 to 26 and 28 clear the state to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                MutableState mutableState7 = this.state;
                mutableState7.setValue(false);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 27:
                // Stores an empty string where the neighbouring kinds store null.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                // Any kind above 28, or below 0, lands here and sets false.
                MutableState mutableState8 = this.state;
                mutableState8.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
