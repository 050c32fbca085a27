/*
 * Hostname verifier whose answer comes from the platform default returned by
 * HttpsURLConnection.getDefaultHostnameVerifier.
 */
package app.di;

import ir.obronix.android.ObronixApplication;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AppHostnameVerifier implements HostnameVerifier {
  @Override
  public final boolean verify(final String hostname, final SSLSession session) {
    ActivityTrackingCallbacks tracker = ObronixApplication.activityLifecycleTracker;
    // The default verifier is looked up on every call, so a later change to the default takes
    // effect here.
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
