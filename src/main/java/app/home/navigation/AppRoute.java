/*
 * Navigation destinations as fixed instances told apart by index. getSubtitle maps each index to a
 * route pattern whose {name} segments stand for arguments, and getTitle passes this route to
 * StringHelpers.buildShareUrl. Index 7, like any value outside 0 to 6, yields the
 * update_bottom_sheet pattern.
 */
package app.home.navigation;

import app.config.TitledItem;
import app.platform.StringHelpers;

public final class AppRoute implements TitledItem {

    public static final AppRoute CHANGELOG = new AppRoute(0);

    public static final AppRoute EVENT = new AppRoute(1);
    public static final AppRoute WEB_VIEW = new AppRoute(2);
    public static final AppRoute HOME = new AppRoute(3);
    public static final AppRoute MENTION_COUNTER = new AppRoute(4);
    public static final AppRoute QIBLA = new AppRoute(5);
    public static final AppRoute WEB = new AppRoute(6);
    public static final AppRoute UPDATE = new AppRoute(7);
    public final int index;

    public AppRoute(int index) {
        this.index = index;
    }

    /**
     * Generates a web view route for a general purpose that doesn't come from notifications.
     *
     * @param url the url to be displayed in a WebView
     * */
    public static String webViewGeneralRoute(String url) {
        // The url is inserted unchanged into the {url} segment of WEB_VIEW's pattern, with
        // from_notification fixed to false. For example, "a" gives
        // "web_view_general/a?from_notification=false".
        return "web_view_general/" + url + "?from_notification=false";
    }

    @Override
    public final String getTitle() {
        return StringHelpers.buildShareUrl(this);
    }

    @Override
    public final String getSubtitle() {
        switch (this.index) {
            case 0:
                return "changelog_bottom_sheet";
            case 1:
                return "event_screen";
            case 2:
                return "web_view_general/{url}?from_notification={from_notification}";
            case 3:
                return "home";
            case 4:
                return "mention_counter/{counter}/{mentionImage}";
            case 5:
                return "qibla";
            case 6:
                return "web?url={url}";
            default:
                return "update_bottom_sheet/{counter}";
        }
    }
}
