package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.content.ContentRef;

/**
 * `() -> Unit` action guarded by a captured flag: when it is set, the
 * provider's current value is passed to the callback; otherwise nothing happens.
 * It is a content's double tap in the book contents list (PageListItem): the value is the
 * content's index, as for its tap (BooleanBranchAction).
 */
public final class ConditionalIntAction implements Function0 {

    /**
     * Fixed at construction. Later changes to the source flag do not affect this action.
     */
    public final boolean visible;

    public final Function1 callback;

    public final ContentRef provider;

    public ConditionalIntAction(boolean condition, Function1 callback2, ContentRef stateFlow) {
        this.visible = condition;
        this.callback = callback2;
        this.provider = stateFlow;
    }

    @Override
    public final Object invoke() {
        if (this.visible) {
            this.callback.invoke(this.provider.getIndex());
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
