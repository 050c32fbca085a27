/*
 * Runs inside a pointer input scope and passes a kind 0 SliderDragHandler, sharing this handler's
 * callback, size state and position, to the tap gesture detector.
 */
package app.ui.components;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import gestures.TapGestureDetector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SliderPointerHandler implements Function2<Object, Object, Object> {
    public final Function1 onValueChange;
    public final MutableState state;
    public final MutableFloatState position;

    public SliderPointerHandler(Function1 onValueChange, MutableState state, MutableFloatState position) {
        this.onValueChange = onValueChange;
        this.state = state;
        this.position = position;
    }

    @Override
    public final Object invoke(Object pointerScope, Object completion) {
        PointerInputScope scope = (PointerInputScope) pointerScope;
        Continuation continuation = (Continuation) completion;
        // A new handler is built on each call, holding the same state objects rather than copies
        // of their values.
        Object d = TapGestureDetector.detectTapGestures(scope, new SliderDragHandler(this.onValueChange, this.state, this.position), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the detector returns COROUTINE_SUSPENDED, that marker is returned so the caller
        // suspends; any other result is replaced by Unit.
        if (d != coroutineSingletons) {
            d = Unit.INSTANCE;
        }
        if (d == coroutineSingletons) {
            return d;
        }
        return Unit.INSTANCE;
    }
}
