/*
 * Keeps a media session handle and a Compose state starting at IdleState. Construction launches
 * SuspendBlock kind 10 in the view-model scope, which cancels that work when the view model is
 * cleared.
 */
package app.mediacontrol;

import android.support.v4.media.session.r_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.tasks.SuspendBlock;

import androidx.compose.runtime.MutableState;
import f1.z_2;

import il.BuildersKt;

public final class MediaSessionViewModel extends ViewModel {
    public final r_2 session;
    public final MutableState sessionState;

    public MediaSessionViewModel(r_2 session) {
        this.session = session;
        this.sessionState = z_2.mutableStateOf(IdleState.instance);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new SuspendBlock(10, this, null), 3);
    }
}
