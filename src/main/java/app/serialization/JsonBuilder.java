/*
 * Mutable holder of five boolean flags, two strings, a JsonMode and a WidgetSupport. All are
 * public and keep their default values until assigned.
 */
package app.serialization;

import app.prayer.util.WidgetSupport;

public final class JsonBuilder {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public String firstText;
    public String secondText;
    public JsonMode mode;
    public boolean fifthFlag;
    public WidgetSupport holder;
}
