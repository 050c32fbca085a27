/*
 * Singleton literal that renders and prints as the text null. It is serialized with
 * JsonNullSerializer, which its serializer method also returns.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

@serial.SerializeWith(with = JsonNullSerializer.class)
public final class JsonNull extends JsonLiteral {

    public static final JsonNull INSTANCE = new JsonNull();
    
    @Override
    public final String render() {
        return "null";
    }

    public final KSerializer serializer() {
        return JsonNullSerializer.INSTANCE;
    }
}
