/*
 * Captures the full argument list of TelralorScreen (the screen state, a boolean, twenty callbacks
 * and three ints) so the screen can be composed later from a plain two-argument call. The generic
 * invoke unboxes its second argument and forwards to the typed invoke, which hands every stored
 * field back to TelralorScreen in that function's parameter order and returns Unit.
 */
package telralor;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdhanSettingsLambda implements Function2 {
    public final Function1 onClose;
    public final Function1 onTime;
    public final TelralorUiState screenState;
    public final boolean enabled;
    public final Function0 onSelect;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onAdd;
    public final Function0 onRefresh;
    public final Function0 onToggle;
    public final Function0 onReset;
    public final Function1 onOpen;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onShare;
    public final Function1 onTitleChange;
    public final Function1 onMute;
    public final Function1 onVolume;
    public final Function0 onNotify;
    public final Function1 onLocation;
    public final int hour;
    public final int minute;
    public final int second;
    /**
     * Parameter order differs from field order in places: function1 goes to onOpen, function12 to
     * onClose and function16 to onTime, which are the positions where invoke passes them to
     * TelralorScreen.
     */
    public AdhanSettingsLambda(TelralorUiState telralorUiState, boolean bl, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function1, Function1 function12, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function0 function018, int n, int n2, int n3) {
        this.screenState = telralorUiState;
        this.enabled = bl;
        this.onSelect = function0;
        this.onDelete = function02;
        this.onEdit = function03;
        this.onAdd = function04;
        this.onRefresh = function05;
        this.onToggle = function06;
        this.onReset = function07;
        this.onOpen = function1;
        this.onClose = function12;
        this.onConfirm = function08;
        this.onDismiss = function09;
        this.onNext = function010;
        this.onPrevious = function011;
        this.onShare = function012;
        this.onTitleChange = function13;
        this.onMute = function14;
        this.onVolume = function15;
        this.onTime = function16;
        this.onLocation = function17;
        this.onNotify = function018;
        this.hour = n;
        this.minute = n2;
        this.second = n3;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument must be an Integer; any other type fails with a ClassCastException,
        // and null fails with a NullPointerException on unboxing.
        return this.invoke((Composer)object, ((Integer)object2).intValue());
    }
    public final Unit invoke(Composer composer, int n) {
        // The int argument n is not read; hour is ORed with 1 before going through G, so hour 6
        // becomes 7 and hour 7 stays 7, while minute and second go through G unchanged.
        TelralorScreenKt.TelralorScreen(this.screenState, this.enabled, this.onSelect, this.onDelete, this.onEdit, this.onAdd, this.onRefresh, this.onToggle, this.onReset, this.onOpen, this.onClose, this.onConfirm, this.onDismiss, this.onNext, this.onPrevious, this.onShare, this.onTitleChange, this.onMute, this.onVolume, this.onTime, this.onLocation, this.onNotify, composer, f1.z_2.G(this.hour | 1), f1.z_2.G(this.minute), f1.z_2.G(this.second));
        return Unit.INSTANCE;
    }

}
