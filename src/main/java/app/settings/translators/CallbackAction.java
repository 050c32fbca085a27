/*
 * Action that, when invoked, reads the id from the stored BookTranslator and passes it to the
 * stored callback, returning Unit.
 */
package app.settings.translators;

import app.content.BookTranslator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0<Unit> {
    public final int variant;
    public final BookTranslator valueHolder;
    public final Function1<Integer, Unit> callback;

    public CallbackAction(final Function1<Integer, Unit> callback, final BookTranslator valueHolder, final int variant) {
        this.variant = variant;

        this.valueHolder = valueHolder;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // All three branches do the same thing, so variant does not change the result; the id is
        // read at call time, not when the action is built.
        switch (variant) {
            case 0: {
                Integer id = valueHolder.getId();
                callback.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer id = valueHolder.getId();
                callback.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                Integer id = valueHolder.getId();
                callback.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
