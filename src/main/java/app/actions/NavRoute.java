/*
 * Defines 23 navigation destinations as fixed instances that differ only in an integer index. Both
 * getters switch on that index: getSubtitle maps it to a route pattern, where braces mark
 * placeholders such as {adhanType}, and getTitle hands the instance to
 * StringHelpers.buildShareUrl. The index, not the field name, picks the route. An index outside
 * 0..21 falls to the default branch of each getter.
 */
package app.actions;

import app.config.TitledItem;
import app.platform.StringHelpers;

public final class NavRoute implements TitledItem {
    public static final NavRoute ADHAN_ALARM_SETTING;
    public static final NavRoute ADHAN_PERMISSIONS;
    public static final NavRoute ADHAN_REMINDER;
    public static final NavRoute ADHAN_ROOT;
    public static final NavRoute ADHAN;
    public static final NavRoute BOTTOM_SHEET_QIRAAT;
    public static final NavRoute CONTENT_SPEED;
    public static final NavRoute LOCATION;
    public static final NavRoute LOCATION_COUNTRY;
    public static final NavRoute LOCATION_SEARCH;
    public static final NavRoute QIRAAT_DOWNLOAD_MANAGER;
    public static final NavRoute QIRAAT_MUEZZIN;
    public static final NavRoute QIRAAT_RECITERS;
    public static final NavRoute QIRAAT_RECITERS_BOTTOM_SHEET;
    public static final NavRoute SETTINGS;
    public static final NavRoute SOCIAL_CHANNEL;
    public static final NavRoute SOCIAL_SUPPORT;
    public static final NavRoute TEXT;
    public static final NavRoute THEME_DETAIL;
    public static final NavRoute THEME_STORE;
    public static final NavRoute TRANSLATOR;
    public static final NavRoute WEB;
    public static final NavRoute WIZARD;
    /**
     * Set once by the constructor; it is the only state an instance has, so two instances with the
     * same index behave the same.
     */
    public final int index;

    static {
        // Indices are handed out in this order, not in field declaration order. For example
        // ADHAN_REMINDER is 6, between SOCIAL_CHANNEL (5) and QIRAAT_MUEZZIN (7). Each subtitle
        // case has to line up with these numbers.
        ADHAN_ALARM_SETTING = new NavRoute(0);
        ADHAN_PERMISSIONS = new NavRoute(1);
        ADHAN_ROOT = new NavRoute(2);
        ADHAN = new NavRoute(3);
        CONTENT_SPEED = new NavRoute(4);
        SOCIAL_CHANNEL = new NavRoute(5);
        ADHAN_REMINDER = new NavRoute(6);
        QIRAAT_MUEZZIN = new NavRoute(7);
        QIRAAT_RECITERS_BOTTOM_SHEET = new NavRoute(8);
        QIRAAT_RECITERS = new NavRoute(9);
        TRANSLATOR = new NavRoute(10);
        QIRAAT_DOWNLOAD_MANAGER = new NavRoute(11);
        LOCATION_SEARCH = new NavRoute(12);
        LOCATION = new NavRoute(13);
        BOTTOM_SHEET_QIRAAT = new NavRoute(14);
        LOCATION_COUNTRY = new NavRoute(15);
        SETTINGS = new NavRoute(16);
        SOCIAL_SUPPORT = new NavRoute(17);
        TEXT = new NavRoute(18);
        THEME_DETAIL = new NavRoute(19);
        THEME_STORE = new NavRoute(20);
        WEB = new NavRoute(21);
        WIZARD = new NavRoute(22);
    }

    /**
     * Any int is accepted, so callers can build instances beyond the constants. An unknown index
     * silently gets the default results.
     */
    public NavRoute(int i) {
        this.index = i;
    }

    @Override // app.config.TitledItem
    public String getTitle() {
        // Every branch, the default included, makes the same call with this. The title is
        // therefore whatever buildShareUrl derives from the instance, whatever the index.
        switch (this.index) {
            case 0:
                return StringHelpers.buildShareUrl(this);
            case 1:
                return StringHelpers.buildShareUrl(this);
            case 2:
                return StringHelpers.buildShareUrl(this);
            case 3:
                return StringHelpers.buildShareUrl(this);
            case 4:
                return StringHelpers.buildShareUrl(this);
            case 5:
                return StringHelpers.buildShareUrl(this);
            case 6:
                return StringHelpers.buildShareUrl(this);
            case 7:
                return StringHelpers.buildShareUrl(this);
            case 8:
                return StringHelpers.buildShareUrl(this);
            case 9:
                return StringHelpers.buildShareUrl(this);
            case 10:
                return StringHelpers.buildShareUrl(this);
            case 11:
                return StringHelpers.buildShareUrl(this);
            case 12:
                return StringHelpers.buildShareUrl(this);
            case 13:
                return StringHelpers.buildShareUrl(this);
            case 14:
                return StringHelpers.buildShareUrl(this);
            case 15:
                return StringHelpers.buildShareUrl(this);
            case 16:
                return StringHelpers.buildShareUrl(this);
            case 17:
                return StringHelpers.buildShareUrl(this);
            case 18:
                return StringHelpers.buildShareUrl(this);
            case 19:
                return StringHelpers.buildShareUrl(this);
            case 20:
                return StringHelpers.buildShareUrl(this);
            case 21:
                return StringHelpers.buildShareUrl(this);
            default:
                return StringHelpers.buildShareUrl(this);
        }
    }

    @Override // app.config.TitledItem
    public String getSubtitle() {
        int i = this.index;
        // Maps the index to a route pattern whose {name} parts are left unfilled. For example,
        // index 12 (LOCATION_SEARCH) gives "location/search?stateId={stateId}".
        switch (i) {
            case 0:
                return "setting/adhan-alarm-setting";
            case 1:
                return "setting/adhan-permissions";
            case 2:
                return "setting/adhan-root";
            case 3:
                return "setting/adhan";
            case 4:
                return "book/content/{current-speed}";
            case 5:
                return "setting/social/channel";
            case 6:
                return "setting/adhan-reminder?adhanType={adhanType}";
            case 7:
                return "setting/qiraat/muezzin?adhanType={adhanType}";
            case 8:
                return "setting/qiraat/reciters-bottom-sheet?chapterId={chapterId}";
            case 9:
                return "setting/qiraat/reciters";
            case 10:
                return "setting/translator?bookId={bookId}?typeQuranType={typeQuranType}";
            case 11:
                return "setting/qiraat/download_manager";
            case 12:
                return "location/search?stateId={stateId}";
            case 13:
                return "setting/location";
            case 14:
                return "setting/bottom_sheet_qiraat?chapterId={chapterId}";
            case 15:
                // The only pattern here with two query parameters joined by &.
                return "location?stateId={stateId}&countryId={countryId}";
            case 16:
                return "settings";
            case 17:
                return "setting/social/support";
            case 18:
                return "setting/text";
            case 19:
                return "theme-detail/{item-id}";
            case 20:
                return "theme-store";
            case 21:
                return "setting/web?url={url}";
            // Covers index 22 (WIZARD) and every other value outside 0..21, negatives included, so
            // all of them return "wizard".
            default:
                return "wizard";
        }
    }
}
