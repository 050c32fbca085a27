/*
 * Wraps a selected item and a copy callback as a no-argument function; invoking it reads the
 * item's URL, hands it to onCopy and returns Unit.
 */
package app.settings.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CopyTextAction implements Function0 {
    public final int kind;
    public final Function1 onCopy;
    public final SelectedItem item;
    public CopyTextAction(Function1 onCopy, SelectedItem item, int n) {
        this.kind = n;
        this.onCopy = onCopy;
        this.item = item;
    }
    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take the same path, so the value of kind does not change
        // what is passed to onCopy.
        switch (this.kind) {
            case 0: {
                String string2 = this.item.getUrl();
                this.onCopy.invoke(string2);
                break;
            }
            default: {
                String string2 = this.item.getUrl();
                this.onCopy.invoke(string2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
