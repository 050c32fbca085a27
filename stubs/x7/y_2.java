package x7;

import androidx.navigation.NavController;

/**
 * Adapter: {@code x7.y_2} is the shrinker's short name of NavController's statics; {@code g} is
 * navigate(route) and {@code j} its other default-argument form, navigate(route) too.
 */
public final class y_2 {
    private y_2() {}

    public static void g(NavController controller, String route) {
        controller.navigate(route, null, null);
    }

    public static void j(NavController controller, String route) {
        controller.navigate(route, null, null);
    }
}
