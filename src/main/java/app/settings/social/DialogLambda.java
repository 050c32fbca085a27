/*
 * Composable two-argument lambda that forwards a selected item and a confirm callback to one of
 * two item composables, chosen by kind, and returns Unit.
 */
package app.settings.social;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final int kind;
    public final SelectedItem item;
    public final Function1 onConfirm;
    public DialogLambda(SelectedItem item, Function1 onConfirm, int flags, int n) {
        this.kind = n;
        this.item = item;
        this.onConfirm = onConfirm;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        // Only the first argument, the composer, is read; the changed value passed on is computed
        // here instead of taken from the second argument.
        Composer composer = (Composer) object;
        switch (kind) {
            // Kind 0 composes ChannelItem; any other kind composes SupportItem with the same item,
            // callback and composer.
            case 0: {
                int changed = f1.z_2.G(1);
                SocialScreensKtKt.ChannelItem(this.item, this.onConfirm, composer, changed);
                break;
            }
            default: {
                int changed = f1.z_2.G(1);
                SocialScreensKtKt.SupportItem(this.item, this.onConfirm, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
