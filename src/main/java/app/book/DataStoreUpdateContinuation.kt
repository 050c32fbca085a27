@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.book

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
import z.a

/**
 * Suspend lambda shared by several blocks (data store updates, paging logging,
 * search result mapping); [caseId] selects which block runs. Kinds 0 and 1 (a library's null check
 * and paging's log) stand in DataStoreUpdateContinuationParts.
 */
class DataStoreUpdateContinuation(
    arity: Int,
    val caseId: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Holds the single argument passed to invoke; create copies it onto each fresh instance, so
     * every run reads its own value.
     */
    var input: Any? = null

    constructor(caseId: Int) : this(2, caseId, null)

    constructor(caseId: Int, completion: Continuation<Any?>?) : this(2, caseId, completion)

    /**
     * Runs the block at once with a unit result; no case suspends, so the returned value is the
     * block's result.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        create(p1, p2).invokeSuspend(Result.success(Unit))

    /**
     * Each invocation builds a new instance with the same caseId, so one lambda object can be
     * invoked repeatedly without sharing state between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): DataStoreUpdateContinuation =
        DataStoreUpdateContinuation(2, caseId, completion as Continuation<Any?>).also { it.input = value }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val f = input
        when (caseId) {
            2 -> {
                val f = f as DataStoreDownload
                rb.a_2.e0(result)
                // Builds a new value instead of copying f, so only the two nested sections are
                // carried over, with the current download and its progress cleared and the running
                // download asked to stop (its track queue emptied, the cancel request set).
                return DataStoreDownload(
                    queueSection = f.queueSection.copy(
                        currentDownload = null,
                        currentDownloadProgress = null,
                    ),
                    downloadManager = f.downloadManager.copy(
                        trackQueue = gk.s_2.a,
                        cancelCurrentRequest = true,
                    ),
                )
            }
            3 -> {
                val f = f as DataStoreDownload
                rb.a_2.e0(result)
                // Clears only the cancel request and keeps every other download field.
                return f.copy(
                    downloadManager = f.downloadManager.copy(
                        cancelCurrentRequest = false,
                    ),
                )
            }
            4 -> {
                val f = f as DataStoreTelralorPreferences
                rb.a_2.e0(result)
                return f.copy(isPending = false)
            }
            5 -> {
                val f = f as DataStoreRemoteConfig
                rb.a_2.e0(result)
                return f.copy(
                    // The user is registered, not yet sent: the event registration's sync worker sends it.
                    event = f.event.copy(isUserRegistered = true, isRegisterStatusSynced = false),
                )
            }
            6 -> {
                val f = f as DataStoreRemoteConfig
                rb.a_2.e0(result)
                return f.copy(
                    event = f.event.copy(commentLike = 0),
                )
            }
            7 -> {
                val f = f as DataStoreRemoteConfig
                rb.a_2.e0(result)
                val eventConfig = f.event
                return f.copy(
                    // The hint is shown one time fewer (the stored count starts at 3).
                    event = eventConfig.copy(shouldShowHint = eventConfig.shouldShowHint - 1),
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
            10 -> {
                val f = f as SettingPreferences
                rb.a_2.e0(result)
                // Replaces the whole alert value rather than copying a field of the old one.
                return f.copy(inAppAlert = DataStoreInAppNewAlert(false))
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
            15 -> {
                val f = f as IndexedItem
                rb.a_2.e0(result)
                // Any item that is not a QuranSurah is cast to BookChapter, so another IndexedItem
                // type throws ClassCastException.
                return when (f) {
                    is QuranSurah -> QuranChapterUiState(f)
                    else -> SearchBookChapter(f as BookChapter)
                }
            }
            16 -> {
                val f = f as BookContentAndBookChapter
                rb.a_2.e0(result)
                return SearchContent(f)
            }
            17 -> {
                val f = f as BookTranslationAndBookChapter
                rb.a_2.e0(result)
                return SearchTranslation(f)
            }
            // Kinds 0 and 1 (a library's null check and paging's log) stand in DataStoreUpdateContinuationParts (out).
            0, 1 -> error("DataStoreUpdateContinuation kind $caseId stands in DataStoreUpdateContinuationParts, out of the build")
            else -> {
                rb.a_2.e0(result)
                (f as z.e0_2).a(0f)
                return Unit
            }
        }
    }
}

/**
 * DataStore's updateData with this lambda as its transform: the lambda's kind gives the store's new
 * value (a value of the store's own type).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> androidx.datastore.core.DataStore<T>.updateData(transform: DataStoreUpdateContinuation): T =
    updateData(transform as suspend (T) -> T)
