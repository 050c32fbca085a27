/*
 * Describes a navigation route. Its kind picks one of the route patterns returned by getSubtitle,
 * while getTitle always delegates to StringHelpers.buildShareUrl. The four static instances cover
 * kinds 0 to 3.
 */
package app.navigation2;

import app.config.TitledItem;

import app.platform.StringHelpers;

public final class ListRoute implements TitledItem {
    public static final ListRoute favorite = new ListRoute(0);
    public static final ListRoute favoriteSearch = new ListRoute(1);
    public static final ListRoute prayer = new ListRoute(2);
    public static final ListRoute list = new ListRoute(3);
    /**
     * Selects the route pattern; kind 3 and any value other than 0, 1 or 2 give "list".
     */
    public final int kind;

    public ListRoute(int kind) {
        this.kind = kind;
    }

    @Override // app.config.TitledItem
    public final String getSubtitle() {
        switch (this.kind) {
            case 0:
                return "list/favorite";
            case 1:
                // Braced segments such as {searchType}, {chapterId} and {title} are placeholders
                // kept literally in the returned pattern.
                return "list/favorite/search?searchType={searchType}";
            case 2:
                return "list/prayer/{chapterId}/{title}";
            default:
                return "list";
        }
    }

    @Override // app.config.TitledItem
    public final String getTitle() {
        // Every branch calls StringHelpers.buildShareUrl(this), so the title does not depend on kind.
        switch (this.kind) {
            case 0:
                return StringHelpers.buildShareUrl(this);
            case 1:
                return StringHelpers.buildShareUrl(this);
            case 2:
                return StringHelpers.buildShareUrl(this);
            default:
                return StringHelpers.buildShareUrl(this);
        }
    }
}
