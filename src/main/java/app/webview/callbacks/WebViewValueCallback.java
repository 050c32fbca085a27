/*
 * Adapts an android.webkit.ValueCallback: each received value is cast to String and passed to J.a
 * together with the stored WebView, owner and callback.
 */
package app.webview.callbacks;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.microsoft.clarity.g.J;
import com.microsoft.clarity.g.x_2;

public final class WebViewValueCallback implements ValueCallback {
  public final WebView webView;
  public final J callbackOwner;
  public final x_2 callback;

  public WebViewValueCallback(J callbackOwner, x_2 callback, WebView webView) {
    this.webView = webView;
    this.callbackOwner = callbackOwner;
    this.callback = callback;
  }

  @Override
  public final void onReceiveValue(Object obj) {
    // A received value that is not a String throws ClassCastException here, while null passes the
    // cast.
    J.a(webView, callbackOwner, callback, (String) obj);
  }
}
