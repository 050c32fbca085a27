// Adapter: `listeners.ActivityListener` is androidx.activity's OnContextAvailableListener, whose
// call the shrunk listener receives as onActivityReady.
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface ActivityListener extends OnContextAvailableListener {
    void onActivityReady(Context context);

    @Override
    default void onContextAvailable(Context context) {
        onActivityReady(context);
    }
}
