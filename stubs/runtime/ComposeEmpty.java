package runtime;

import androidx.compose.runtime.Composer;

/**
 * Adapter: {@code runtime.ComposeEmpty} is the half-restored name of Compose's Composer.Empty, the
 * marker that rememberedValue returns for a slot that holds nothing yet.
 */
public final class ComposeEmpty {
    private ComposeEmpty() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
