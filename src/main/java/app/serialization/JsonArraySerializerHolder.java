/*
 * Accessor returning the shared JsonArraySerializer instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class JsonArraySerializerHolder {
    public final KSerializer serializer() {
        return JsonArraySerializer.INSTANCE;
    }
}
