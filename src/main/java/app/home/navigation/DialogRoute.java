/*
 * Two dialog destinations. getSubtitle returns the route pattern for the instance's index, where
 * telralor carries an isThereAnyTelralor path argument, and getTitle passes this instance to
 * StringHelpers.buildShareUrl.
 */
package app.home.navigation;

import app.config.TitledItem;
import app.platform.StringHelpers;

/**
 * Index selects the pattern; 0 is TELRALOR and every other value maps to message_box.
 */
public final class DialogRoute implements TitledItem {

    public static final DialogRoute TELRALOR = new DialogRoute(0);
    public static final DialogRoute MESSAGE_BOX = new DialogRoute(1);

    public final int index;

    public DialogRoute(int index) {
        this.index = index;
    }

    @Override
    public final String getTitle() {
        return StringHelpers.buildShareUrl(this);
    }

    @Override
    public final String getSubtitle() {
        switch (this.index) {
            case 0:
                return "telralor/{isThereAnyTelralor}";
            default:
                return "message_box";
        }
    }
}
