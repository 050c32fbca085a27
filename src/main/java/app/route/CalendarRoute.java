/*
 * A single shared TitledItem whose subtitle is the fixed route "calendar", the same string
 * NavigateAction's index 20 navigates to. Its title comes from StringHelpers.buildShareUrl applied
 * to the instance.
 */
package app.route;

import app.config.TitledItem;
import app.platform.StringHelpers;

public final class CalendarRoute implements TitledItem {
    public static final CalendarRoute INSTANCE;

    static {
        CalendarRoute calendarRoute = new CalendarRoute();
        INSTANCE = calendarRoute;
    }

    @Override // app.config.TitledItem
    public String getTitle() {
        return StringHelpers.buildShareUrl(this);
    }

    @Override // app.config.TitledItem
    public String getSubtitle() {
        return "calendar";
    }
}
