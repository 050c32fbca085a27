/*
 * Wraps a framework MediaController for a compat session token and keeps callbacks that must wait
 * for the session's extra binder. The constructor builds the controller from the token's inner
 * MediaSession.Token. When the token has no extra binder yet, it asks the session for one with the
 * GET_EXTRA_BINDER command. flushPendingCallbacks does nothing until the token reports that
 * binder.
 */
package android.support.v4.media.session;

import android.media.session.MediaController;
import android.media.session.MediaSession;

import ir.obronix.android.feature.book.content.AudioService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SessionController {
	public final HashMap callbackMap;
	public final MediaController controller;
	public final ArrayList pendingCallbacks;
	public final MediaSessionCompat$Token token;
	public final Object lock;

	public SessionController(AudioService context, MediaSessionCompat$Token sessionToken) {
		super();
		this.lock = new Object();
		this.pendingCallbacks = new ArrayList();
		this.callbackMap = new HashMap();
		this.token = sessionToken;
		this.controller = new MediaController(context, (MediaSession.Token) sessionToken.inner);
		if (sessionToken.getExtraBinder() == null) {
			MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver receiver = new MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(null);
			// Held weakly so the outstanding command reply does not keep this controller
			// reachable.
			receiver.controllerRef = new WeakReference(this);
			this.controller.sendCommand("android.support.v4.media.session.command.GET_EXTRA_BINDER", null, receiver);
		}
	}

	public final void flushPendingCallbacks() {
		// With no extra binder yet, pendingCallbacks is left untouched for a later call.
		if (this.token.getExtraBinder() == null) {
			return;
		} else {
			ArrayList pendingCallbacks = this.pendingCallbacks;
			Iterator iterator = pendingCallbacks.iterator();
			if (!iterator.hasNext()) {
				// An empty pending list is cleared and nothing else happens.
				pendingCallbacks.clear();
			} else {
				Object callback = iterator.next();
				if (callback == null) {
					ControllerCallbackStub stub = new ControllerCallbackStub();
					this.callbackMap.put(null, stub);
					throw null;
				} else {
					throw new ClassCastException();
				}
			}
		}
	}
}
