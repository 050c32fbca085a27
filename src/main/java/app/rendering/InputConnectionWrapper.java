/*
 * Base wrapper that routes input connection calls to the current target state.
 */
package app.rendering;

import android.os.Handler;

import app.session.InputSession;

import app.text.TextSettingUiState;

public class InputConnectionWrapper extends InputConnectionBase {

    public InputConnectionWrapper(TextSettingUiState textSettingUiState, InputSession inputSession) {
        super(textSettingUiState, inputSession);
    }

    @Override
    public final void setTarget(TextSettingUiState textSettingUiState) {
        io.sentry.android.replay.screenshot.a_2.p(textSettingUiState);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int before, int after) {

        final TextSettingUiState target = this.target;
        if (target != null) {
            return target.deleteSurroundingTextInCodePoints(before, after);
        }
        return false;
    }

    @Override
    public final Handler getHandler() {
        return null;
    }
}
