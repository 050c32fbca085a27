/*
 * Composable lambda shaped like the one taking SocialUiState, but it passes a SettingsViewModel
 * and a no-argument callback to the support or channels social screen, chosen by kind.
 */
package app.settings.social;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int kind;
    public final SettingsViewModel reminders;
    public final Function0 onResult;
    public ToggleLambda(SettingsViewModel reminders, Function0 onResult, int flags, int n) {
        this.kind = n;
        this.reminders = reminders;
        this.onResult = onResult;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        // Kind 0 composes SupportSocialScreen and any other kind ChannelsSocialScreen; each call
        // adds a trailing 0 after the changed value, matching the five-argument form of these
        // functions, and the second invoke argument is not read.
        switch (kind) {
            case 0: {
                int changed = f1.z_2.G(1);
                SocialScreensKtKt.SupportSocialScreen(this.reminders, this.onResult, composer, changed, 0);
                break;
            }
            default: {
                int changed = f1.z_2.G(1);
                SocialScreensKtKt.ChannelsSocialScreen(this.reminders, this.onResult, composer, changed, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
