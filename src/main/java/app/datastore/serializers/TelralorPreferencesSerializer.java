/*
 * Turns DataStoreTelralorPreferences into UTF-8 JSON and back for a data store, using one shared
 * JSON instance for both directions. readFrom decodes the whole stream in one go and reports a
 * SerializationException as a CorruptionException that names telralorPreferences. writeTo encodes
 * the value and writes its bytes. Other errors, checked ones included, leave unchanged through
 * sneakyThrow.
 */
package app.datastore.serializers;

import androidx.datastore.core.CorruptionException;

import app.di.DialogEvent;

import text.CharsetConstants;

import text.StringEncoding;

import util.ListUtils;

import ir.obronix.android.core.datastore.model.DataStoreTelralorPreferences;

import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.serialization.SerializationException;

import datastore.DataStoreSerializer;

import json.JsonFormatImpl;

public final class TelralorPreferencesSerializer implements DataStoreSerializer {

    public final static TelralorPreferencesSerializer INSTANCE = new TelralorPreferencesSerializer();

    // The first commit's builder action, app.data.dao.DispatchFunction(20), stands nowhere under that
    // kind (the built DispatchFunction holds only the graph's argument builders): the stores' ignore-unknown,
    // encode-defaults configuration stands in for it.
    public static final JsonFormatImpl JSON = DialogEvent.createJson(new ConverterFunction(4));

    /**
     * A fixed default, built once at class load from literal values and returned as the same
     * object by getDefaultValue.
     */
    public final static DataStoreTelralorPreferences DEFAULT_VALUE = new DataStoreTelralorPreferences("PAGE", true, true, false, false, false, 120, 60, 60, 60, "", 0L, 1, 604, 1, 30, 1, 120, 1, 1, 1, true);

    @Override
    public Object getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override
    public Object readFrom(InputStream inputStream) {
        try {
            try {
                return JSON.decodeFromString(new String(ListUtils.readBytes(inputStream), CharsetConstants.UTF_8), DataStoreTelralorPreferences.Companion.serializer());
            } catch (SerializationException exception) {
                // The decoding error stays attached as the cause; the outer catch below rethrows
                // this exception as it is.
                throw new CorruptionException("Unable to read telralorPreferences", exception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void writeTo(Object o, OutputStream outputStream) {
        try {
            outputStream.write(StringEncoding.toByteArray(JSON.encodeToString(DataStoreTelralorPreferences.Companion.serializer(), (DataStoreTelralorPreferences) o)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure removes the cast to T, so the original Throwable is thrown without a check or
        // wrapper.
        throw (T) throwable;
    }
}
