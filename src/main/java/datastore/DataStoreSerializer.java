/*
 * Adapts blocking read and write methods to DataStore's suspending Serializer. The two default
 * overrides call the plain methods on the calling thread and return their results, so an
 * implementer writes only the non-suspending pair.
 */
package datastore;

import androidx.datastore.core.Serializer;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A DataStore serializer whose reads and writes do not suspend: DataStore's suspending calls hand
 * on to them.
 */
public interface DataStoreSerializer extends Serializer<Object> {
    Object readFrom(InputStream inputStream);

    void writeTo(Object value, OutputStream outputStream);

    @Override
    default Object readFrom(InputStream inputStream, Continuation<? super Object> continuation) {
        // The continuation is never used, and the value is returned as an already completed
        // result.
        return readFrom(inputStream);
    }

    @Override
    default Object writeTo(Object value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        writeTo(value, outputStream);
        // Unit.INSTANCE is the completed result of a suspend call that returns Unit.
        return Unit.INSTANCE;
    }
}
