/*
 * Abstract root type serialized with JsonElementSerializer; its Companion returns that same
 * serializer.
 */
package app.serialization;

@serial.SerializeWith(with = JsonElementSerializer.class)
public abstract class JsonElement {
    public static final JsonPrimitiveSerializerHolder Companion = new JsonPrimitiveSerializerHolder();
}
