/*
 * Acts as the content lambda of the settings destinations: one instance is made per kind, and each
 * invoke draws that kind's screen in the composer it is given. Screens with Java-visible
 * composable signatures are called here directly with the composer, 0 as changed flags, and a last
 * mask whose set bits make the null arguments take their defaults; every other kind goes on to
 * settingsDestination. Callbacks are built fresh on each call and all navigate through the same
 * controller, either as plain NavRoute navigation, as navigateUp, or through the program's
 * RouteAction, RouteNavigator and NavigateAction wrappers.
 */
package aj;

import adhan.settings.AdhanRootSettingScreenKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.actions.NavRoute;
import app.actions.RouteAction;
import app.adhan4.WizardScreenKt;
import app.settings.social.SocialScreensKtKt;
import app.settings.text.TextSettingScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The content of the settings destinations of the graph, picked by {@code kind}: the screen that
 * the destination's route names, its callbacks navigating through {@code navController}. Its
 * arguments are the content lambda's (animated scope, back stack entry, composer, changed flags).
 * Kind 0 is "settings", kind 5 "setting/text", kind 7 "theme-detail/{item-id}", kind 10 "wizard", kind 13 "setting/adhan-root", kind 14
 * "setting/adhan-alarm-setting", kind 15 "setting/adhan-permissions", kinds 16 and 17 the
 * social channels and support; the other kinds' screens take Kotlin callbacks and view models,
 * and stand in SettingsDestinations.kt.
 */
public final class d_2 implements Function4<Object, Object, Object, Object, Object> {
    private final NavHostController navController;
    /**
     * Fixed at construction, so a given instance always draws the same destination.
     */
    private final int kind;

    public d_2(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    /**
     * The route string is read from the NavRoute when the lambda runs, not when it is built.
     */
    private Function0<Unit> navigateTo(NavRoute route) {
        return () -> {
            navController.navigate(route.getSubtitle());
            return Unit.INSTANCE;
        };
    }

    /** The program's RouteAction of [kind] (a route, or back for 0), as the screens' callbacks take it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Function0<Unit> route(int kind) {
        // The raw cast throws ClassCastException at run time unless RouteAction is a Function0.
        return (Function0) new RouteAction(navController, kind);
    }

    private Function0<Unit> navigateUp() {
        return () -> {
            navController.navigateUp();
            return Unit.INSTANCE;
        };
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // The scope, the entry and the changed flags passed in are ignored here.
        Composer c = (Composer) composer;
        switch (kind) {
            case 5:
                // The translator's route takes whether the Quran's translators are chosen; the
                // Quran is book 2 (the pair keyed 2 that its readers read).
                TextSettingScreenKt.TextSettingScreen(
                        navigateUp(),
                        (Object isQuran) -> {
                            // Example: isQuran true gives
                            // setting/translator?bookId=2?typeQuranType=true. The value is joined
                            // by string concatenation, so any object is printed through its
                            // toString.
                            navController.navigate("setting/translator?bookId=2?typeQuranType=" + isQuran);
                            return Unit.INSTANCE;
                        },
                        null, c, 0, 4);
                return Unit.INSTANCE;
            case 10:
                // The place found by the wizard opens the location settings; the muezzin choice
                // opens for the adhan type given.
                WizardScreenKt.WizardScreen(
                        null,
                        navigateUp(),
                        (Object latitude, Object longitude) -> {
                            // The latitude and longitude are not used. Any place found only opens
                            // the location settings route.
                            navController.navigate(NavRoute.LOCATION.getSubtitle());
                            return Unit.INSTANCE;
                        },
                        (Object adhanType) -> {
                            // The wizard hands the prayer's ordinal, or -1 for the general adhan;
                            // the muezzin picker opens for it through RouteNavigator kind 8.
                            int ordinal = (Integer) adhanType;
                            // Example: ordinal 0 opens the picker for AdhanType.values()[0], and
                            // -1 passes null. An ordinal at or past the enum's size throws
                            // ArrayIndexOutOfBoundsException, and a null adhanType throws
                            // NullPointerException when it is unboxed.
                            new app.actions.RouteNavigator(navController, 8)
                                    .invoke(ordinal < 0 ? null : app.content.AdhanType.values()[ordinal]);
                            return Unit.INSTANCE;
                        },
                        // The place search and the support screen: NavigateAction kinds 5 and 6.
                        new app.actions.NavigateAction(navController, 5),
                        new app.actions.NavigateAction(navController, 6),
                        c, 0, 1);
                return Unit.INSTANCE;
            // Both social screens take only back; mask 1 gives their first argument, the null, its
            // default.
            case 16:
                SocialScreensKtKt.ChannelsSocialScreen(null, navigateUp(), c, 0, 1);
                return Unit.INSTANCE;
            case 17:
                SocialScreensKtKt.SupportSocialScreen(null, navigateUp(), c, 0, 1);
                return Unit.INSTANCE;
            // The null is the seventh argument, so its default bit is 1 shl 6 = 64. The same rule
            // gives 4 for case 5's third argument, 1 for case 10's first, 2 for case 7's second,
            // 16 for case 13's fifth and 8 for case 14's fourth.
            case 0:
                // The settings tab: its rows open their routes, the feedback row the support
                // screen (NavigateAction kind 0), a web page opens in the web route
                // (RouteNavigator kind 6), the themes' row the themes' store (NavigateAction kind 1).
                settings.SettingsScreenKtKt.SettingsScreen(
                        navigateTo(NavRoute.ADHAN_ROOT),
                        navigateTo(NavRoute.LOCATION),
                        navigateTo(NavRoute.SOCIAL_CHANNEL),
                        new app.actions.NavigateAction(navController, 0),
                        new app.actions.RouteNavigator(navController, 6),
                        new app.actions.NavigateAction(navController, 1),
                        null, c, 0, 64);
                return Unit.INSTANCE;
            case 7:
                // A theme of the store (its "item-id"); the view model is the route's default.
                app.ui.themedetail.ThemeDetailScreenKt.ThemeDetailRoute(navigateUp(), null, c, 0, 2);
                return Unit.INSTANCE;
            case 13:
                // The view model is the screen's default (its bit in the last mask); the rows open
                // their routes through the program's RouteAction (adhans, wizard, permissions, alarms, back).
                AdhanRootSettingScreenKt.AdhanRootSettingScreen(
                        route(18),
                        route(19),
                        route(20),
                        route(21),
                        null,
                        route(0),
                        c, 0, 16);
                return Unit.INSTANCE;
            case 14:
                // The reminder row opens the reminder picker, for one alarm or for all; the view
                // model is the screen's default (its bit in the last mask).
                adhan.AdhanAlarmSettingScreenKt.AdhanAlarmSettingScreen(
                        navigateUp(),
                        new app.actions.RouteNavigator(navController, 7),
                        navigateTo(NavRoute.ADHAN_PERMISSIONS),
                        null, c, 0, 8);
                return Unit.INSTANCE;
            // This call ends at the changed flags with no mask, because no argument is left to its
            // default.
            case 15:
                // The help text opens the support screen.
                presentation.AdhanPermissionsScreenKt.AdhanPermissionsScreen(navigateUp(), navigateTo(NavRoute.SOCIAL_SUPPORT), c, 0);
                return Unit.INSTANCE;
            // The kinds not handled above (1 to 4, 6, 8, 9, 11, 12, 18 and 19) go to
            // settingsDestination, which throws for any kind it does not know either.
            default:
                SettingsDestinationsKt.settingsDestination(kind, navController, c);
                return Unit.INSTANCE;
        }
    }
}
