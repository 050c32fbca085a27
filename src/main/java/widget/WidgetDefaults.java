/*
 * Keeps one shared WidgetSupport instance in a static field, created once when the class loads.
 */
package widget;

import app.prayer.util.WidgetSupport;

public abstract class WidgetDefaults {
	public static final WidgetSupport type = new WidgetSupport(1);
}
