package wk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

/** Adapter: {@code wk.a_2} is the shrinker's merged short name of Compose UI functions: {@code A} materializeModifier, {@code J} stringResource. */
public final class a_2 {
    private a_2() {}

    public static Modifier A(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static String J(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
