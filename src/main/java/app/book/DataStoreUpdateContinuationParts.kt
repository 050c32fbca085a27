package app.book

import android.os.Build
import android.util.Log
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStoreInAppNewAlert
import ir.obronix.android.core.datastore.model.DataStoreTelralorPreferences
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import app.content.BookContentAndBookChapter
import app.content.BookTranslationAndBookChapter
import app.content.IndexedItem
import app.content.BookChapter
import app.content.QuranSurah
import app.search.ui2.QuranChapterUiState
import app.search.ui2.SearchBookChapter
import app.search.ui2.SearchContent
import app.search.ui2.SearchTranslation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * The kinds cut out of DataStoreUpdateContinuation (built: 2, 3, 5, 7, 10 and 15 to 17): the
 * telralor preferences' and settings' updates on members those models do not hold, the remote
 * config's kind 6, paging's log, with the library piece of its last kind. [input] is the value the lambda was invoked with.
 */
class DataStoreUpdateContinuationParts(val caseId: Int, val input: Any?) {
    fun invokeSuspend(result: Result<Any?>): Any? {
        val f = input
        when (caseId) {
            0 -> {
                // Each case first passes the incoming result to rb.a_2.e0 before reading its
                // input.
                rb.a_2.e0(result)
                // Yields true only when the input is non-null.
                return (f as gk.v_2?) != null
            }
            1 -> {
                rb.a_2.e0(result)
                val event = f as PagingEvent<*>
                // The Build.ID check keeps logging off where the platform build fields are absent,
                // and the tag check skips building the message unless verbose logging is enabled
                // for "Paging".
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Sent " + event, null)
                }
                return Unit
            }
            4 -> {
                val f = f as DataStoreTelralorPreferences
                rb.a_2.e0(result)
                return f.copy(isPending = false)
            }
            6 -> {
                val f = f as DataStoreRemoteConfig
                rb.a_2.e0(result)
                return f.copy(
                    dataStoreEventRemoteConfig = f.dataStoreEventRemoteConfig.copy(commentLike = 0),
                )
            }
            8 -> {
                val f = f as SettingPreferences
                rb.a_2.e0(result)
                return f.copy(shouldUpdateAppLauncher = false)
            }
            9 -> {
                val f = f as SettingPreferences
                rb.a_2.e0(result)
                return f.copy(adhanSetting = f.adhanSetting.copy(isPlayIfRingMode = false))
            }
            11 -> {
                val f = f as SettingPreferences
                rb.a_2.e0(result)
                return f.copy(
                    adhanSetting = f.adhanSetting.copy(isPlayIfRingMode = true, audioType = gk.u_2.a),
                )
            }
            12 -> {
                val f = f as SettingPreferences
                rb.a_2.e0(result)
                return f.copy(
                    adhanSetting = f.adhanSetting.copy(
                        removeWhenCloseScreen = gk.a0_2.k0(f.adhanSetting.removeWhenCloseScreen).also { m ->
                            for ((k, _) in m) {
                                // Only keys already in the map are visited, so no entry is added;
                                // an entry without a value is replaced by a default status before
                                // the flag is cleared.
                                m[k] = (m[k] ?: DataStoreAdhanAlarmStatus()).copy(isDisableAdhanBySilentMode = false)
                            }
                        },
                    ),
                )
            }
            13 -> {
                val f = f as SettingPreferences
                rb.a_2.e0(result)
                return f.copy(lastCompleteDay = 0L)
            }
            14 -> {
                val f = f as SettingPreferences
                rb.a_2.e0(result)
                return f.copy(adhanSetting = f.adhanSetting.copy(startHour = 0))
            }
            else -> {
                rb.a_2.e0(result)
                (f as z.e0_2).a(0f)
                return Unit
            }
        }
    }
}
