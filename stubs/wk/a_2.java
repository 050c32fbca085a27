package wk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.math.MathKt;

/**
 * Adapter: {@code wk.a_2} is the shrinker's merged short name of Compose UI functions and Kotlin's
 * math: {@code A} materializeModifier, {@code J} stringResource, {@code K} stringResource with format
 * arguments, {@code I} stringArrayResource, {@code G} roundToInt, {@code m} collectAsState of a
 * StateFlow (its value as the first state).
 */
public final class a_2 {
    private a_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static androidx.compose.runtime.State m(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    public static Modifier A(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static String J(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String K(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static String[] I(int id, Composer composer) {
        return StringResources_androidKt.stringArrayResource(id, composer, 0);
    }

    public static int G(float value) {
        return MathKt.roundToInt(value);
    }
}
