/*
 * Composable lambda that draws either the support or the channels social screen from a
 * SocialUiState and a result callback, with the choice fixed by the kind given at construction.
 */
package app.settings.social;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResetLambda implements Function2 {
    public final int kind;
    public final SocialUiState reminders;
    public final Function1 onResult;
    public ResetLambda(SocialUiState reminders, Function1 onResult, int flags, int n) {
        this.kind = n;
        this.reminders = reminders;
        this.onResult = onResult;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        // Kind 0 leads to SupportSocialScreen and any other kind to ChannelsSocialScreen; both get
        // the same state, callback and composer, while the second invoke argument is not read.
        switch (kind) {
            case 0: {
                int changed = f1.z_2.G(1);
                SocialScreensKtKt.SupportSocialScreen(this.reminders, this.onResult, composer, changed);
                break;
            }
            default: {
                int changed = f1.z_2.G(1);
                SocialScreensKtKt.ChannelsSocialScreen(this.reminders, this.onResult, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
