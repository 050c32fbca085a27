/*
 * JsonFormat subclass that adds nothing; it passes its settings and WidgetSupport to the parent
 * constructor.
 */
package app.serialization;

import app.prayer.util.WidgetSupport;

public final class JsonLiteralDecoder extends JsonFormat {
    public JsonLiteralDecoder(JsonSettings settings, WidgetSupport widgetSupport) {
        super(settings, widgetSupport);
    }
}
