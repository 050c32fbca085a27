/*
 * Converts a DataStoreRemoteConfig to and from UTF-8 JSON for a data store, with one JSON instance
 * shared by reading and writing. readFrom decodes the entire stream at once and maps a
 * SerializationException to a CorruptionException. writeTo writes the encoded bytes in a single
 * write call. sneakyThrow lets I/O and other checked errors leave both methods untouched.
 */
package app.datastore.serializers;

import androidx.datastore.core.CorruptionException;

import app.di.DialogEvent;

import text.CharsetConstants;

import text.StringEncoding;

import util.ListUtils;

import defaults.DownloadDefaults;

import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig;
import ir.obronix.android.core.datastore.model.DataStoreRamadanConfig;
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig;

import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.serialization.SerializationException;

import datastore.DataStoreSerializer;

import json.JsonFormatImpl;

public final class RemoteConfigSerializer implements DataStoreSerializer {

    public final static RemoteConfigSerializer INSTANCE = new RemoteConfigSerializer();

    public static final JsonFormatImpl JSON = DialogEvent.createJson(new JsonSerializerCase(3));

    /**
     * Created once at class load, with DownloadDefaults.INSTANCE filling two of its arguments;
     * every getDefaultValue call returns this same object.
     */
    public final static DataStoreRemoteConfig DEFAULT_VALUE = new DataStoreRemoteConfig(new DataStoreEventRemoteConfig(), 0, false, false, DownloadDefaults.INSTANCE, "", new DataStoreRamadanConfig(), DownloadDefaults.INSTANCE);

    @Override
    public Object getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override
    public Object readFrom(InputStream inputStream) {
        try {
            try {
                return JSON.decodeFromString(new String(ListUtils.readBytes(inputStream), CharsetConstants.UTF_8), DataStoreRemoteConfig.Companion.serializer());
            } catch (SerializationException exception) {
                // The decoding error is kept as the cause, so its message about the bad JSON stays
                // available.
                throw new CorruptionException("Unable to read appSettings", exception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void writeTo(Object o, OutputStream outputStream) {
        try {
            outputStream.write(StringEncoding.toByteArray(JSON.encodeToString(DataStoreRemoteConfig.Companion.serializer(), (DataStoreRemoteConfig) o)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the throwable is neither checked nor wrapped here.
        throw (T) throwable;
    }
}
