package u1;

import androidx.compose.ui.Modifier;

/** Adapter: {@code u1.n_2} is the shrinker's short name of Modifier's companion; {@code a} is the empty Modifier. */
public final class n_2 {
    private n_2() {}

    public static final Modifier.Companion a = Modifier.Companion;
}
