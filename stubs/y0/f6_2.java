package y0;

import androidx.compose.material.MaterialTheme_androidKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code y0.f6_2} is the shrinker's short name of a merged class of material (Material 2)
 * composables: {@code c} is MaterialTheme.android.kt's PlatformMaterialTheme (the platform's theme
 * around its content), whose restart lambda app.compose.SelectionCallback's kind 5 is.
 */
@SuppressWarnings("rawtypes")
public final class f6_2 {
    private f6_2() {}

    public static void c(Function2 content, Composer composer, int changed) {
        MaterialTheme_androidKt.PlatformMaterialTheme(content, composer, changed);
    }
}
