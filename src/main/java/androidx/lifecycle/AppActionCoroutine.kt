/*
 * Dispatches one of many small actions, chosen by an integer kind, from a single suspend lambda
 * that is called with a value and a continuation. invoke builds a fresh instance through create
 * and then runs invokeSuspend on it straight away. create decides whether the action's input is
 * the value passed to invoke or the value captured when this instance was built. invokeSuspend
 * casts input and payload to the types that kind expects and does one of three things: it retries
 * compareAndSet updates on view-model state, returns a modified copy of settings, or causes side
 * effects on the activity, services and players. No branch contains a suspension point, so every
 * action completes within the single invokeSuspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.NotificationManagerCompat
import adhan.settings.AdhanRootSettingViewModel
import adhansetting.AdhanSettingsViewModel
import adhan.AlarmViewModel
import app.di.AppUiState
import app.di.AppViewModel
import app.di.NotificationSettingsSync
import ir.obronix.android.worker.jobs.workers.delegatedData
import database.ContentDao
import database.ContentQuery
import download.DownloadStatus
import app.adhan2.HomeViewModel
import ir.obronix.android.MainActivity
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import ir.obronix.android.core.datastore.model.DataStoreTelralorPreferences
import ir.obronix.android.core.datastore.model.DataStoreQuranShortcut
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.feature.book.content.AudioService
import ir.obronix.android.notification.DateNotificationWorker
import ir.obronix.android.ntfy.NtfySubscriberService
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import telralor.TelralorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import app.content.AdhanSetting
import app.content.AdhanType
import app.content.ArabicFont
import app.content.BookType
import model.ConnectionWriter4
import model.PagingItem
import app.content.PersianFont
import app.content.PlayerDisplayMode
import app.content.QuranAudioType
import app.content.ReciteSettings
import app.content.SocialMedia
import app.content.SocialMediaType
import model.toPlaybackSpeed
import model.toRepeatCount
import okhttp3.Request
import paging.BookChapterInfo
import app.book.PagingState
import app.playback.PlayerState
import player.PlayerHolder
import provider.DataStoreProvider
import app.settings.social.SettingsViewModel
import app.settings.social.SocialUiState
import social.toSocialMediaItem
import startup.NtfyStarter
import tasks.CoroutineTask
import app.ui.theme.ChangeTracker
import f1.*

class AppActionCoroutine(
    private val kind: Int,
    private val payload: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    // Holds the action's input. create either replaces it with the invocation's first argument or
    // copies the value captured in the instance that created this one.
    private var input: Any? = null

    // Takes kind last and sets input only after the primary constructor has run. create uses it to
    // carry a captured input into a new instance.
    constructor(input: Any?, payload: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, payload, completion) {
        this.input = input
    }

    // Every call goes through create and then runs the new instance at once with a successful Unit
    // result. p2 must be a Continuation, or the cast throws ClassCastException.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as Continuation<*>) as AppActionCoroutine
        // Only some kinds hand their result back to the caller; the rest always yield Unit.
        return when (kind) {
            // These kinds produce a value the caller consumes, such as a Boolean, an updated
            // SettingPreferences copy, or a stream. For example, kind 9 returns preferences
            // carrying the new Arabic font.
            1, 2, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 20, 22 -> coroutine.invokeSuspend(Result.success(Unit))
            else -> {
                coroutine.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    // The result argument is never read. A kind paired with the wrong input or payload type throws
    // ClassCastException instead of returning.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                (input as j0_2).h(payload as l0_2)
                return Unit
            }
            1 -> {
                val i = (input as BookChapterInfo)
                // The offsets are negated before comparing, so offsetX = -120 and offsetY = 0 with
                // maxOffset 100 give (120, 0) and return true.
                val offset = (-i.offsetX) to (-i.offsetY)
                val maxDimen = (payload as PagingState).layoutInfo.maxOffset
                return offset.first > maxDimen || offset.second > maxDimen
            }
            2 -> {
                // A null position short-circuits to false without touching the DAO.
                val position = input as Long?
                if (position != null) {
                    val dao = (payload as o9.w_2).c as ContentDao
                    // The query result becomes this kind's Boolean answer, so the cast fails if
                    // the call returns anything else.
                    return m8.i_2.n(dao.db, true, false, ContentQuery(position, 4)) as Boolean
                }
                return false
            }
            3 -> {
                // The callback runs only while the flag is true; otherwise the action does
                // nothing.
                if ((payload as MutableState<Boolean>).value) {
                    (input as () -> Unit).invoke()
                }
                return Unit
            }
            4 -> {
                // Notifications count as enabled when the list has any element, so an empty list
                // switches them off. The item list is then recomputed with that flag.
                val isEnabled = (input as List<*>).isNotEmpty()
                val cur = (payload as HomeViewModel).uiState
                // Each attempt rebuilds the new value from the latest state and retries until
                // compareAndSet wins. This keeps a concurrent update from being overwritten with a
                // stale copy. The other state loops below follow the same rule.
                while (true) {
                    val old = cur.value
                    val newValue = old.copy(
                        isNotificationEnabled = isEnabled,
                        items = HomeViewModel.updateNotificationItems(old.items, isEnabled),
                    )
                    if (cur.compareAndSet(old, newValue)) break
                }
                return Unit
            }
            5 -> {
                val prefs = input as DataStoreTelralorPreferences
                val cur = (payload as TelralorViewModel).uiState
                while (true) {
                    val old = cur.value
                    // Only toPage changes; every other field of the current state is kept.
                    if (cur.compareAndSet(old, old.copy(toPage = prefs.toPage))) break
                }
                return Unit
            }
            6 -> {
                // Both link lists are fixed here. The state is replaced wholesale, so the old
                // value matters only as the compareAndSet expectation.
                val items = listOf(
                    SocialMedia(type = SocialMediaType.INSTAGRAM, url = "https://instagram.com/example_app"),
                    SocialMedia(type = SocialMediaType.ITHA, url = "https://eitaa.com/example_app"),
                )
                val support = listOf(
                    SocialMedia(type = SocialMediaType.ITHA, url = "https://eitaa.com/example_support"),
                )
                val cur = (payload as SettingsViewModel).uiState
                while (true) {
                    val old = cur.value
                    // The mapping is redone on every retry; its output does not depend on the old
                    // state.
                    val newSupport = support.map { it.toSocialMediaItem() }
                    val newChannels = items.map { it.toSocialMediaItem() }
                    val newValue = SocialUiState(supportItems = newSupport, socialItems = newChannels)
                    if (cur.compareAndSet(old, newValue)) break
                }
                return Unit
            }
            7 -> {
                val it = (input as DataStoreQuranShortcut)
                // The payload must be a Pair of two Ints; it becomes the new position in the
                // returned shortcut copy.
                return it.copy(position = payload as Pair<Int, Int>)
            }
            8 -> {
                val model = (input as SettingPreferences)
                // This kind and the ones through 15 return a copy of the input preferences with
                // one nested field swapped for the payload. Nothing is stored here; the caller
                // receives the new value.
                return model.copy(adhanSetting = model.adhanSetting.copy(method = payload as DataStoreProvider))
            }
            9 -> {
                val model = (input as SettingPreferences)
                return model.copy(textSettings = model.textSettings.copy(arabicFont = payload as ArabicFont))
            }
            10 -> {
                val model = (input as SettingPreferences)
                // The payload may be null, and null is copied in as the Persian text size.
                return model.copy(textSettings = model.textSettings.copy(persianTextSize = payload as Int?))
            }
            11 -> {
                val model = (input as SettingPreferences)
                val v = payload as BookContentAddressDataModel
                val k = v.bookId
                // plus replaces any entry with the same bookId, so each book keeps only its latest
                // address.
                return model.copy(lastReadBookChapter = model.lastReadBookChapter.plus(k to v))
            }
            12 -> {
                val model = (input as SettingPreferences)
                return model.copy(textSettings = model.textSettings.copy(persianFont = payload as PersianFont))
            }
            13 -> {
                val model = (input as SettingPreferences)
                return model.copy(reciteSettings = model.reciteSettings.copy(playerDisplayMode = payload as PlayerDisplayMode))
            }
            14 -> {
                val model = (input as SettingPreferences)
                return model.copy(reciteSettings = model.reciteSettings.copy(typeQuranAudio = payload as QuranAudioType))
            }
            15 -> {
                val model = (input as SettingPreferences)
                return model.copy(reciteSettings = model.reciteSettings.copy(countLabelNewFeatureTypeQuranAudio = payload as Int))
            }
            16 -> {
                val model = (input as SettingPreferences)
                val setting = model.adhanSetting
                // The alarms map is copied first, so the input preferences stay unchanged. An
                // AdhanType without an entry starts from a default DataStoreAdhanAlarmStatus and
                // is then flipped.
                val map = setting.alarms.toMutableMap()
                val t = payload as AdhanType
                val old = map.get(t)
                val value = (old ?: DataStoreAdhanAlarmStatus())
                val new = value.copy(isEnabled = !value.isEnabled)
                map.put(t, new)
                return model.copy(adhanSetting = setting.copy(alarms = map))
            }
            17 -> {
                val theme = input as PagingItem
                val cur = (payload as ChangeTracker).uiState
                while (true) {
                    val old = cur.value
                    val newValue = old.copy(currentTheme = theme)
                    if (cur.compareAndSet(old, newValue)) break
                }
                return Unit
            }
            18 -> {
                val itemsMap = (input as AdhanSetting).enabledAdhans
                val mutable_ = (payload as AdhanSettingsViewModel).hasActiveAdhan
                // Any entry in enabledAdhans counts as active; the entries' values are not
                // inspected.
                val any = itemsMap.isNotEmpty()
                mutable_.value = any
                return Unit
            }
            19 -> {
                val itemsMap = (input as AdhanSetting).alarms
                val mutable_ = (payload as AlarmViewModel).hasActiveAdhan
                // The flag is reset first and set true for each enabled alarm, so an empty map or
                // one with no enabled alarm leaves it false.
                mutable_.value = false
                for (i in itemsMap) {
                    val v = i.value
                    if (v.isEnabled) { mutable_.value = true }
                }
                return Unit
            }
            20 -> {
                val scope = input as CoroutineScope
                val vm = (payload as DownloadStatus)
                // The slot is emptied and the old job is handed to the new task. The final
                // compareAndSet records the new job only if no other caller stored one in between,
                // and the Boolean result says whether it was recorded.
                val previous = vm.currentJob.getAndSet(null)
                val job = scope.launch(block = CoroutineTask(previous, vm, null, 7) as suspend CoroutineScope.() -> Unit)
                return vm.currentJob.compareAndSet(null, job)
            }
            21 -> {
                val i = (input as AudioService).reciteController()
                val sr = (payload as ReciteSettings)
                // Copies mode, converted speed and both repeat counts from the recite settings
                // onto the controller of the service.
                i.mode = sr.mode
                i.player.q0(sr.speed.toPlaybackSpeed())
                i.ayahRepeatCount = sr.ayahRepeat.toRepeatCount()
                i.pageRepeatCount = sr.pageRepeat.toRepeatCount()
                return Unit
            }
            22 -> {
                val query = input as String
                // The input must be a URL that Request.Builder accepts, or it throws
                // IllegalArgumentException. execute runs the call on the current thread, and the
                // result is null when the response has no body.
                val request = Request.Builder().url(query).build()
                return (payload as AudioService).okHttpClient.newCall(request).execute().body?.byteStream()
            }
            23 -> {
                // The target flag is cleared only while the observed flag is true; a false flag
                // leaves it untouched.
                if ((input as State<Boolean>).value) {
                    (payload as MutableState<Boolean>).value = false
                }
                return Unit
            }
            24 -> {
                val itemsMap = (input as AdhanSetting)
                val any = itemsMap.alarms.any {
                    (it.value.isEnabled)
                }
                val i = (itemsMap.enabledAdhans.isNotEmpty() || any)
                val mutable_ = (payload as AdhanRootSettingViewModel).hasActiveAdhan
                mutable_.value = i
                return Unit
            }
            25 -> {
                val vm = (input as MainActivity)
                val route = payload as String
                // A navigation exception is printed and swallowed, so a bad route does not
                // propagate out of the action.
                try {
                    vm.navController.navigate(route)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            26 -> {
                val vm = (input as MainActivity)
                val cur = payload as MutableState<AppUiState>
                // When connected, the subscriber is started; otherwise its service is stopped and
                // the notification with id 110 is cancelled. The worker below is scheduled in both
                // cases.
                if (cur.value.isConnected) {
                    NtfyStarter.start(vm)
                } else {
                    vm.stopService(Intent(vm, NtfySubscriberService::class.java))
                    NotificationManagerCompat.from(vm).cancel(110)
                }
                val workManager = g9.q_2.X(vm)
                val builder = f9.x_2(DelegatingWorker::class.java).b("dateNotificationWorker") as f9.x_2
                // The delegating worker is told which worker to run through its input data.
                (builder.b as o9.r_2).e = DateNotificationWorker::class.delegatedData()
                // The work is enqueued under the unique name dateNotificationWorker, the same name
                // given to the builder.
                workManager.v("dateNotificationWorker", 1, builder.c() as f9.y_2)
                return Unit
            }
            27 -> {
                val state = (input as PlayerState)
                val viewModel = payload as AppViewModel
                val cur = viewModel.uiState
                while (true) {
                    val old = cur.value
                    // The flag is true only for PlayerState.Connected, and any other state clears
                    // it. The notification sync is launched only after this update lands.
                    val newValue = old.copy(isAudioServiceConnected = state == PlayerState.Connected)
                    if (cur.compareAndSet(old, newValue)) break
                }
                viewModel.viewModelScope.launch(
                    block = NotificationSettingsSync(viewModel, 4) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            28 -> {
                // Acts only while the payload flag is true.
                if ((payload as State<Boolean>).value) {
                    (input as j2.a_2).a(0)
                }
                return Unit
            }
            else -> {
                // Handles kind 29, which create assigns to any kind it does not list, so every
                // unlisted kind attaches its connection writer to the holder.
                val serviceBinder = (input as PlayerHolder)
                serviceBinder.connectionWriter = (payload as ConnectionWriter4)
                return Unit
            }
        }
    }

    // For kinds in the first branch the new instance's input is the invoked value; for example,
    // kind 9 receives the SettingPreferences passed in. Kinds in the second branch ignore that
    // value and keep the captured input; for example, kind 25 keeps the MainActivity it was built
    // with.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Kinds with captured values keep their own input; the others take the invocation argument.
        val coroutine = when (kind) {
            1, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 24, 27 -> {
                val created = AppActionCoroutine(kind, payload, completion as Continuation<Any?>)
                created.input = value
                created
            }
            0, 2, 3, 6, 21, 22, 23, 25, 26, 28 -> AppActionCoroutine(input, payload, completion as Continuation<Any?>, kind)
            else -> AppActionCoroutine(input, payload, completion as Continuation<Any?>, 29)
        }
        // The unchecked cast matches the Continuation<Unit> return type that create declares.
        return coroutine as Continuation<Unit>
    }
}
