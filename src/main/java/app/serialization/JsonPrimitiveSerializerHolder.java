/*
 * Accessor returning the shared JsonElementSerializer instance; it serves as JsonElement's
 * Companion.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class JsonPrimitiveSerializerHolder {
    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
