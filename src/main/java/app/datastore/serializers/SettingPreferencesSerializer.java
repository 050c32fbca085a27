/*
 * Persists SettingPreferences as UTF-8 JSON through a JSON format instance that reading and
 * writing share. readFrom reads every byte, decodes the bytes into the model and reports a
 * SerializationException as a CorruptionException. writeTo encodes the given object and writes the
 * bytes. Other errors, such as stream failures, are rethrown as they are by sneakyThrow, which
 * gets checked exceptions past methods that declare none.
 */
package app.datastore.serializers;

import androidx.datastore.core.CorruptionException;

import app.di.DialogEvent;

import text.CharsetConstants;

import text.StringEncoding;

import util.ListUtils;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import ir.obronix.android.core.datastore.model.DataStoreAdhanSetting;
import ir.obronix.android.core.datastore.model.DataStoreInAppNewAlert;
import ir.obronix.android.core.datastore.model.DataStoreLocationSetting;
import ir.obronix.android.core.datastore.model.DataStoreReciteSettings;
import ir.obronix.android.core.datastore.model.DataStoreSyncedData;
import ir.obronix.android.core.datastore.model.DataStoreTextSettings;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.serialization.SerializationException;

import datastore.DataStoreSerializer;

import app.content.DefaultPrayerSettings;
import app.content.SoundSetting;

import json.JsonFormatImpl;

public final class SettingPreferencesSerializer implements DataStoreSerializer {

    public final static SettingPreferencesSerializer INSTANCE = new SettingPreferencesSerializer();

    public static final JsonFormatImpl JSON = DialogEvent.createJson(new JsonSerializerCase(4));

    /**
     * Built once at class load and shared by every caller. It combines fresh nested settings
     * objects, an empty map from MapsKt, the empty set singleton and the theme id read from
     * DefaultPrayerSettings.defaultSettings, so that class must be ready when this one
     * initializes.
     */
    public final static SettingPreferences DEFAULT_VALUE = new SettingPreferences(0, 0, -1, new DataStoreSyncedData(), new DataStoreTextSettings(), new DataStoreAdhanSetting(), new DataStoreReciteSettings(), new DataStoreLocationSetting(), new DataStoreInAppNewAlert(true), false, "sys_def", DefaultPrayerSettings.defaultSettings.getThemeId(), null, MapsKt.emptyMap(), false, true, SoundSetting.MessageOldUser, null, false, 0L, EmptySet.INSTANCE, 0L, false, false, 0L, false, false, null, false, 0, -1, false);

    @Override
    public Object getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override
    public Object readFrom(InputStream inputStream) {
        try {
            try {
                return JSON.decodeFromString(new String(ListUtils.readBytes(inputStream), CharsetConstants.UTF_8), SettingPreferences.Companion.serializer());
            } catch (SerializationException exception) {
                // Only this exception type is converted; the outer catch passes the
                // CorruptionException on without change.
                throw new CorruptionException("Unable to read appSettings", exception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void writeTo(Object o, OutputStream outputStream) {
        try {
            // A value of any other class fails the cast with ClassCastException, which also goes
            // out unchanged.
            outputStream.write(StringEncoding.toByteArray(JSON.encodeToString(SettingPreferences.Companion.serializer(), (SettingPreferences) o)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
