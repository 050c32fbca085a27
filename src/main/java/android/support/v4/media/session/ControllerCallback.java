/*
 * Binder-capable callback interface with one call that receives a PlaybackStateCompat;
 * ControllerCallbackStub implements it.
 */
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControllerCallback extends IInterface {
	void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;
}
