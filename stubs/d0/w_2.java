package d0;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Adapter: {@code d0.w_2} is the shrinker's short name of foundation-layout's BoxScopeInstance (the
 * scope a Box's content runs in): {@code a} is the instance, {@code a(modifier, alignment)} align.
 */
public final class w_2 implements BoxScope {
    public static final w_2 a = new w_2();

    private w_2() {}

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }
}
