package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.content.ContentRef;

/**
 * `() -> Unit` action that passes a ContentRef to a callback: kinds 0 and 1
 * pass the ref itself, any other kind passes its selected value, read when
 * invoked.
 * Kind 0 is a content's long press in the book contents list (PageListItem); no caller builds
 * another kind, and its selected value is taken as the content's index, the value that the
 * list's other taps hand on (BooleanBranchAction, ConditionalIntAction).
 */
public final class IntSupplierAction implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final ContentRef value;

    public IntSupplierAction(Function1 callback2, ContentRef stateFlow, int i) {
        kind = i;
        this.callback = callback2;
        this.value = stateFlow;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                // selectedValue is read at call time, not at construction.
                this.callback.invoke(value.getIndex());
                return Unit.INSTANCE;
            }
        }
    }
}
