package w3;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

/**
 * Adapter: {@code w3.a_2} is a class the shrinker made from outlined sequences: {@code b} is the
 * remembered-value branch of {@code remember { MutableInteractionSource() }} (create, then store in
 * the composer), {@code e} a three-part string concatenation.
 */
public final class a_2 {
    private a_2() {}

    public static MutableInteractionSource b(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    public static String e(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
