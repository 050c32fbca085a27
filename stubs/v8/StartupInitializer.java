// Adapter: `v8.StartupInitializer` is androidx.startup's AppInitializer under the shrinker's short
// package; getInstance hands on to it.
package v8;

import android.content.Context;

import androidx.startup.AppInitializer;

public final class StartupInitializer {
    private StartupInitializer() {}

    public static AppInitializer getInstance(Context context) {
        return AppInitializer.getInstance(context);
    }
}
