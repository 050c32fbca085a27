/*
 * Callback type that receives an action string together with an Android Bundle.
 */
package app.bundle;

import android.os.Bundle;

public interface MessageCallback {
    void onMessage(String action, Bundle bundle);
}
