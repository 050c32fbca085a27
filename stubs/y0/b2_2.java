package y0;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code y0.b2_2} is the shrinker's short name of material (Material 2) IconButtonKt. The
 * shrunk call leaves out the interaction source, which the app never passes (its default bit is
 * set in the mask); it goes to the library as null.
 */
@SuppressWarnings("rawtypes")
public final class b2_2 {
    private b2_2() {}

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Function2 content,
            Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, null, content, composer, changed, defaults);
    }
}
