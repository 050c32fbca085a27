package d0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Adapter: {@code d0.i2_2} is the shrinker's short name of foundation-layout's RowScopeInstance,
 * the RowScope that compiled rows hand to their content; {@code a} is its instance.
 */
public final class i2_2 {
    private i2_2() {}

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
