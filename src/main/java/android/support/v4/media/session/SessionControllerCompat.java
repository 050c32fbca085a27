/*
 * Adds nothing to SessionController; it passes the service and session token straight to the
 * parent constructor.
 */
package android.support.v4.media.session;

import ir.obronix.android.feature.book.content.AudioService;

public final class SessionControllerCompat extends SessionController {
	public SessionControllerCompat(AudioService context, MediaSessionCompat$Token sessionToken) {
		super(context, sessionToken);
	}
}
