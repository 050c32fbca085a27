/*
 * Extends the connection wrapper so that content commits are forwarded to the current target
 * state.
 */
package app.rendering;

import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

import app.session.InputSession;

import app.text.TextSettingUiState;

public class CommitContentWrapper extends InputConnectionWrapper {


    public CommitContentWrapper(final TextSettingUiState target, final InputSession inputSession) {

        super(target, inputSession);
    }

    @Override
    public final boolean commitContent(final InputContentInfo inputContentInfo, final int flags,final Bundle opts) {
        final TextSettingUiState target = this.target;
        if (target != null) {

            return target.commitContent(inputContentInfo, flags, opts);
        }
        return false;
    }
}
