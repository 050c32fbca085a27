package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.math.MathKt;

/**
 * Adapter: {@code resources.StringResources} is the restored name of a merged facade of Compose UI
 * and Kotlin functions, as the compiled screens call them: {@code stringResource}, {@code resolve}
 * and {@code getString} are Compose's stringResource, {@code materializeModifier} is
 * ComposedModifierKt's, {@code round}, {@code toMinuteCount} and {@code toLocalizedNumber} are kotlin.math's roundToInt.
 */
public final class StringResources {
    private StringResources() {}

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String resolve(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String getString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static int toMinuteCount(float value) {
        return MathKt.roundToInt(value);
    }

    public static int toLocalizedNumber(float value) {
        return MathKt.roundToInt(value);
    }
}
