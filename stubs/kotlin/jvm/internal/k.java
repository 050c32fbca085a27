package kotlin.jvm.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code kotlin.jvm.internal.k} is a class the shrinker made by merging outlined
 * Compose call sequences; each member runs the Composer calls it stands for.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class k {
    private k() {}

    /** The composite-key-hash update of a layout node: updateRememberedValue, then apply. */
    public static void z(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /** Two group or node ends (true: endNode, false: endReplaceGroup), then isTraceInProgress. */
    public static boolean D(Composer composer, boolean firstIsNode, boolean secondIsNode) {
        end(composer, firstIsNode);
        end(composer, secondIsNode);
        return ComposerKt.isTraceInProgress();
    }

    /** The hash step of a data class's Float field: add its hash, then multiply. */
    public static int k(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
