package aj;

import adhan.settings.AdhanRootSettingScreenKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.actions.NavRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The content of the settings destinations of the graph, picked by {@code kind}: the screen that
 * the destination's route names, its callbacks navigating through {@code navController}. Its
 * arguments are the content lambda's (animated scope, back stack entry, composer, changed flags).
 * Kind 13 is "setting/adhan-root"; the other kinds' screens are not built, and their destinations
 * wait in NavHostContentKinds.
 */
public final class d_2 implements Function4<Object, Object, Object, Object, Object> {
    private final NavHostController navController;
    private final int kind;

    public d_2(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    private Function0<Unit> navigateTo(NavRoute route) {
        return () -> {
            navController.navigate(route.getSubtitle());
            return Unit.INSTANCE;
        };
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 13:
                // The view model is the screen's default (its bit in the last mask).
                AdhanRootSettingScreenKt.AdhanRootSettingScreen(
                        navigateTo(NavRoute.ADHAN),
                        navigateTo(NavRoute.WIZARD),
                        navigateTo(NavRoute.ADHAN_PERMISSIONS),
                        navigateTo(NavRoute.ADHAN_ALARM_SETTING),
                        null,
                        () -> {
                            navController.navigateUp();
                            return Unit.INSTANCE;
                        },
                        c, 0, 16);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("settings destination " + kind + " is not built");
        }
    }
}
