/*
 * Accessor returning the shared SnapshotPolicy instance; it serves as JsonLiteral's Companion.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class NullSerializerFactory {
    public final KSerializer serializer() {
        return SnapshotPolicy.INSTANCE;
    }
}
