/*
 * Implements ISession around a public remote IBinder field, which asBinder hands back unchanged to
 * anyone needing the underlying binder.
 */
package android.support.v4.media.session;

import android.os.IBinder;
import android.view.KeyEvent;

public final class ApiService2 implements ISession {
	public IBinder remote;

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	@Override
	public final boolean onMediaButtonEvent(KeyEvent event) {
		throw null;
	}

	@Override
	public final void unregisterCallback(ControllerCallback cb) {
		throw null;
	}
}
