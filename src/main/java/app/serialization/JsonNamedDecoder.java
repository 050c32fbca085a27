/*
 * JsonFormat subclass that adds nothing; it only forwards its constructor arguments.
 */
package app.serialization;

import app.prayer.util.WidgetSupport;

public final class JsonNamedDecoder extends JsonFormat {
    public JsonNamedDecoder(JsonSettings settings, WidgetSupport widgetSupport) {
        super(settings, widgetSupport);
    }
}
