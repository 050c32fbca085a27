/*
 * A Function0 whose invoke result is chosen by the kind passed at construction, so one class backs
 * many lazily computed values. Enum kinds pass a fully qualified enum name and its values() to
 * v0_2.e, and most other kinds wrap a generated $serializer or a companion serializer in e_2, i0_2
 * or u0_2. A few kinds throw IllegalStateException with a "not present" or "not provided" message.
 * Two kinds return SQLite methods found by reflection, and several return null.
 */
package app.datastore.provider;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import b2.u_2;

import bm.a0_2;
import bm.z_2;

import f1.z2_2;

import kotlin.Lazy;

import fonts.FontLoader;

import ir.obronix.android.core.datastore.model.BookContentAddressDataModel;
import ir.obronix.android.core.datastore.model.DataStoreDynamicBanner;
import ir.obronix.android.core.datastore.model.DataStoreQuickAccess;
import ir.obronix.android.core.datastore.model.DataStoreReciteSettings;
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig;
import ir.obronix.android.core.datastore.model.DataStoreSurahSection;
import ir.obronix.android.core.datastore.model.DataStoreSyncedData;
import ir.obronix.android.core.datastore.model.DataStoreTextSettings;
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage;
import ir.obronix.android.core.datastore.model.DataStoreVersion;
import ir.obronix.android.core.datastore.model.SettingPreferences;
import ir.obronix.android.core.datastore.model.VersionPreferences;
import ir.obronix.android.core.datastore.model.widget.DataStoreDailyWidget;
import ir.obronix.android.core.datastore.model.widget.DataStoreWidgetsConfig;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import app.compose.lambdas.t_2;

import model.ArabicFontTypes;
import model.MessageTypeSoundSetting;
import model.PersianFontTypes;
import model.PlayerDisplayMode;
import model.Repetition;
import model.TypeQuranAudio;

import q1.i_2;

import s1.f_2;

import kotlin.jvm.functions.Function0;

import xl.e_2;
import xl.f0_2;
import xl.i0_2;
import xl.m0_2;
import xl.u0_2;
import xl.v0_2;

public final class LazyProvider implements Function0 {
    /**
     * Fixed at construction and selects the branch of invoke; any value outside 0 to 28 makes
     * invoke return null.
     */
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading a model's Companion field, as most branches do first, makes the JVM
                // initialize that model class before the value is built.
                DataStoreReciteSettings.Companion companion = DataStoreReciteSettings.Companion;
                // Kinds 0 and 1 build the same value for Repetition.
                return v0_2.e("ir.obronix.android.core.model.Repetition", Repetition.values());
            case 1:
                DataStoreReciteSettings.Companion companion2 = DataStoreReciteSettings.Companion;
                return v0_2.e("ir.obronix.android.core.model.Repetition", Repetition.values());
            case 2:
                DataStoreReciteSettings.Companion companion3 = DataStoreReciteSettings.Companion;
                return v0_2.e("ir.obronix.android.core.model.PlayerDisplayMode", PlayerDisplayMode.values());
            case 3:
                DataStoreReciteSettings.Companion companion4 = DataStoreReciteSettings.Companion;
                return v0_2.e("ir.obronix.android.core.model.TypeQuranAudio", TypeQuranAudio.values());
            case 4:
                DataStoreRemoteConfig.Companion companion5 = DataStoreRemoteConfig.Companion;
                return new e_2(DataStoreDynamicBanner.$serializer.INSTANCE, 0);
            case 5:
                DataStoreRemoteConfig.Companion companion6 = DataStoreRemoteConfig.Companion;
                return new e_2(DataStoreObronixMessage.$serializer.INSTANCE, 0);
            case 6:
                DataStoreSurahSection.Companion companion7 = DataStoreSurahSection.Companion;
                // Kind 6 wraps the QueueItemHolder companion's serializer in e_2, while kind 7
                // returns that serializer directly.
                return new e_2(QueueItemHolder.Companion.serializer(), 0);
            case 7:
                DataStoreSurahSection.Companion companion8 = DataStoreSurahSection.Companion;
                return QueueItemHolder.Companion.serializer();
            case 8:
                DataStoreSyncedData.Companion companion9 = DataStoreSyncedData.Companion;
                return new e_2(DataStoreQuickAccess.$serializer.INSTANCE, 0);
            case 9:
                DataStoreTextSettings.Companion companion10 = DataStoreTextSettings.Companion;
                return v0_2.e("ir.obronix.android.core.model.ArabicFontTypes", ArabicFontTypes.values());
            case 10:
                DataStoreTextSettings.Companion companion11 = DataStoreTextSettings.Companion;
                return v0_2.e("ir.obronix.android.core.model.PersianFontTypes", PersianFontTypes.values());
            case 11:
                DataStoreTextSettings.Companion companion12 = DataStoreTextSettings.Companion;
                // The same f0_2.a value is passed as both arguments of u0_2.
                return new e_2(new u0_2(f0_2.a, f0_2.a), 0);
            case 12:
                SettingPreferences.Companion companion13 = SettingPreferences.Companion;
                return new i0_2(f0_2.a, BookContentAddressDataModel.$serializer.INSTANCE);
            case 13:
                SettingPreferences.Companion companion14 = SettingPreferences.Companion;
                return v0_2.e("ir.obronix.android.core.model.MessageTypeSoundSetting", MessageTypeSoundSetting.values());
            case 14:
                SettingPreferences.Companion companion15 = SettingPreferences.Companion;
                // Unlike the other e_2 calls here, the second argument is 1 rather than 0.
                return new e_2(m0_2.a, 1);
            case 15:
                VersionPreferences.Companion companion16 = VersionPreferences.Companion;
                return new e_2(DataStoreVersion.$serializer.INSTANCE, 0);
            case 16: {
                // Kinds 16, 20 and 21 read a static z2_2 field and then return null.
                z2_2 local = t_2.a;
                return null;
            }
            case 17:
                DataStoreWidgetsConfig.Companion companion17 = DataStoreWidgetsConfig.Companion;
                return new e_2(DataStoreDailyWidget.$serializer.INSTANCE, 0);
            case 18:
                // Kinds 18 and 26 to 28 never produce a value; invoking them always throws
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                // Each invoke creates a new q1.e_2 around its own empty LinkedHashMap, so no two
                // calls share the map.
                return new q1.e_2(new LinkedHashMap<>());
            case 20: {
                z2_2 local = i_2.a;
                return null;
            }
            case 21: {
                z2_2 local = f_2.a;
                return null;
            }
            case 22:
                Method method = null;
                try {
                    // Looks up SQLiteDatabase's declared getThreadSession method and makes it
                    // accessible. Any Throwable, such as the method not existing, leaves the
                    // result null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            case 23:
                Method beginTransaction = null;
                try {
                    // Reads the Method held by the Lazy in s8.b_2.d and searches its return type
                    // for beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal). A null Method, a missing method or any other Throwable
                    // yields null.
                    Method threadSessionMethod = (Method) ((Lazy) s8.b_2.d).getValue();
                    if (threadSessionMethod != null) {
                        Class<?> returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            beginTransaction = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return beginTransaction;
            case 24:
                // Kinds 24 and 25 construct fresh objects on every invoke.
                return new a0_2(new z_2());
            case 25:
                return new FontLoader(u_2.i);
            case 26:
                throw new IllegalStateException("No ObronixColorPalette provided");
            case 27:
                throw new IllegalStateException("No Shapes has provided");
            case 28:
                throw new IllegalStateException("No Typography has provided provided");
            default:
                return null;
        }
    }
}
