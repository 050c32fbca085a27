/*
 * Accessor returning the shared JsonMapSerializer instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class JsonMapSerializerHolder {
    public final KSerializer serializer() {
        return JsonMapSerializer.INSTANCE;
    }
}
