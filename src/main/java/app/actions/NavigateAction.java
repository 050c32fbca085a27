/*
 * Packs one UI action into a Function0 that is chosen by an integer index and bound to a
 * NavController. On invoke, most indices pass a literal route string to y_2.g together with the
 * controller. A few simply pop the back stack. Index 8 first writes an "ignore_update" flag into
 * the previous entry's saved state and then pops. Every branch returns Unit.INSTANCE.
 */
package app.actions;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import x7.y_2;

public final class NavigateAction implements Function0 {
    /**
     * Fixed at construction. Indices 0..27 have their own cases, and any other value runs the
     * default branch.
     */
    public final int index;
    public final NavController navigator;

    public NavigateAction(NavController navigator, int i) {
        this.index = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        // Several indices share a result. For example, 0, 6, 13, 21, 24 and 26 all use
        // "setting/social/support", and 3, 4, 7, 10, 11 and 12 all pop the back stack.
        switch (i) {
            case 0:
                y_2.g(this.navigator, "setting/social/support");
                return Unit.INSTANCE;
            case 1:
                y_2.g(this.navigator, "theme-store");
                return Unit.INSTANCE;
            case 2:
                y_2.g(this.navigator, "setting/adhan-permissions");
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                y_2.g(this.navigator, "location/search");
                return Unit.INSTANCE;
            case 6:
                y_2.g(this.navigator, "setting/social/support");
                return Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                {
                    NavController nav = this.navigator;
                    // Flags the previous entry's saved state before going back
                    try {
                        // Reads the entry behind the current one before popping, since after
                        // nav.popBackStack() it would be current.
                        NavBackStackEntry entry = nav.getPreviousBackStackEntry();
                        // This is null when the current entry has no visible entry behind it. In
                        // that case no flag is written, but the pop in finally still runs.
                        if (entry != null) {
                            SavedStateHandle handle = entry.getSavedStateHandle();
                            if (handle != null) {
                                // The flag is stored under the key "ignore_update". Whatever reads
                                // it from that entry's handle must use the same key.
                                handle.set("ignore_update", Boolean.TRUE);
                            }
                        }
                    } catch (IllegalStateException ignored) {
                    } finally {
                        // Runs whether the flag was set, skipped on null, or skipped by the caught
                        // IllegalStateException, so the back navigation always happens.
                        nav.popBackStack();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                // The trailing "false" is a literal path segment, not a placeholder.
                y_2.g(this.navigator, "event_web_screen/false");
                return Unit.INSTANCE;
            case 10:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                y_2.g(this.navigator, "setting/social/support");
                return Unit.INSTANCE;
            case 14:
                y_2.g(this.navigator, "setting/text");
                return Unit.INSTANCE;
            case 15:
                y_2.g(this.navigator, "setting/qiraat/download_manager");
                return Unit.INSTANCE;
            case 16:
                {
                    // Produces "book/chapters/quran/favorite/Content", with the tab segment filled
                    // in.
                    String s = "book/chapters/quran/favorite/".concat("Content");
                    y_2.g(this.navigator, s);
                    return Unit.INSTANCE;
                }
            case 17:
                y_2.g(this.navigator, "setting/text");
                return Unit.INSTANCE;
            case 18:
                y_2.g(this.navigator, "setting/adhan-permissions");
                return Unit.INSTANCE;
            case 19:
                y_2.g(this.navigator, "theme-store");
                return Unit.INSTANCE;
            case 20:
                y_2.g(this.navigator, "calendar");
                return Unit.INSTANCE;
            case 21:
                y_2.g(this.navigator, "setting/social/support");
                return Unit.INSTANCE;
            case 22:
                y_2.g(this.navigator, "setting/location");
                return Unit.INSTANCE;
            case 23:
                y_2.g(this.navigator, "message_box");
                return Unit.INSTANCE;
            case 24:
                y_2.g(this.navigator, "setting/social/support");
                return Unit.INSTANCE;
            case 25:
                y_2.g(this.navigator, "setting/qiraat/download_manager");
                return Unit.INSTANCE;
            case 26:
                y_2.g(this.navigator, "setting/social/support");
                return Unit.INSTANCE;
            case 27:
                y_2.g(this.navigator, "book/chapters/goto");
                return Unit.INSTANCE;
            default:
                // Produces "book/chapters/quran/favorite/{typeTab}" with the braces kept, so the
                // placeholder text is passed on as-is. This branch runs for indices above 27 and
                // for negative ones.
                String route = "book/chapters/quran/favorite/" + "{" + "typeTab" + "}";
                y_2.g(this.navigator, route);
                return Unit.INSTANCE;
        }
    }
}
