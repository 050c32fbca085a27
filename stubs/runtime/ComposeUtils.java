package runtime;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: {@code runtime.ComposeUtils} is the half-restored name under which the compiled
 * composables call Compose's own helpers; each member hands on to the library's function.
 */
public final class ComposeUtils {
    private ComposeUtils() {}

    /** RecomposeScopeImplKt.updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** RecomposeScopeImplKt.updateChangedFlags, under the name some callers give it */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** ComposedModifierKt.materializeModifier */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** stringResource(id) */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** rememberScrollState(), its initial value defaulted */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    // ClickableText's JVM name carries '-' (its overflow is a value class), so it is looked up once by name.
    private static MethodHandle clickableText;

    /**
     * foundation's ClickableText(text, modifier, style, onClick): the compiled call hands softWrap, overflow,
     * maxLines and onTextLayout as placeholders (false, 0, 0, null) and leaves out their default bits, which go on set.
     */
    @SuppressWarnings("rawtypes")
    public static void clickableText(AnnotatedString text, Modifier modifier, TextStyle style, boolean softWrap, int overflow,
            int maxLines, Function1 onTextLayout, Function1 onClick, Composer composer, int changed) {
        try {
            if (clickableText == null) {
                clickableText = MethodHandles.publicLookup().findStatic(ClickableTextKt.class, "ClickableText-4YKlhWE",
                        MethodType.methodType(void.class, AnnotatedString.class, Modifier.class, TextStyle.class, boolean.class,
                                int.class, int.class, Function1.class, Function1.class, Composer.class, int.class, int.class));
            }
            // Mask 0b1111000 sets bits 3 to 6, the positions of softWrap, overflow, maxLines and
            // onTextLayout. The library's defaults (softWrap true, TextOverflow.Clip,
            // Int.MAX_VALUE lines, an empty callback) therefore replace whatever the caller passed
            // for them. modifier and style are never defaulted, and changed is passed through as
            // given.
            clickableText.invokeExact(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick, composer,
                    changed, 0b1111000);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
