package y0;

import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code y0.f6_2} is the shrinker's short name of material's TabKt (its members named in
 * the order of their names: {@code a} Tab, {@code b} Tab with a column content): {@code c} is its
 * private TabBaselineLayout(text, icon) with the icon dropped (the app's tabs show text only), whose
 * restart lambda app.compose.SelectionCallback's kind 5 is. Java can't name the private function, so
 * it is reached through TabKt's public bridge.
 */
@SuppressWarnings("rawtypes")
public final class f6_2 {
    private f6_2() {}

    public static void c(Function2 text, Composer composer, int changed) {
        try {
            // An exception thrown by the layout arrives as an InvocationTargetException wrapped in
            // IllegalStateException, unlike with a direct call.
            TabKt.class.getMethod("access$TabBaselineLayout", Function2.class, Function2.class, Composer.class, int.class)
                    .invoke(null, text, null, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
