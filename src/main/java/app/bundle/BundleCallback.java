/*
 * Callback type whose single method hands an Android Bundle to the implementer.
 */
package app.bundle;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
