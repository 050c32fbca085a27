/*
 * A single Function2 holds several unrelated suspending bodies, and the stage field chosen at
 * construction decides which one runs. invoke wraps invokeSuspend in a suspend lambda and starts
 * it without interception, so a call returns either Unit or the suspension marker. Each
 * constructor packs its arguments into the shared receiver, state, counter and label fields, and
 * each stage casts them back. A constructor and the stage it feeds must therefore agree on which
 * field holds which value, or the casts throw ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.adhan

import adhan.AdhanEnabled
import app.content.AdhanType
import adhansettings.AdhanSettingsViewModel
import adhansettings.PrayerNotFoundEvent
import alarm.PrayerIndexFlow
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.State
import androidx.datastore.core.DataStore
import androidx.lifecycle.ArtworkLoader
import androidx.room.util.performSuspending
import catalog.CatalogItem
import catalogdb.CatalogDaoImpl
import catalogdb.CatalogQuery
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import ir.obronix.android.feature.book.content.AudioService
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.AlarmStartTask
import offset.OffsetViewModel
import offsetdata.OffsetUpdate
import pager.PageListState
import pager.PageScrollScope
import player.MetadataUpdate
import prefs.AdhanSoundUpdate
import scrolling.animateScrollToItem
import storage.CatalogStore
import presentation.ScreenState

/**
 * Suspending block shared by several call sites; [stage] selects which body runs.
 */
class TaskCoroutine : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Fixed at construction. Values 0 to 8 pick a branch, and any other value runs the adhan-sound
     * branch under else.
     */
    @JvmField
    val stage: Int
    /**
     * Only stage 5 reads this value, as the base it offsets.
     */
    @JvmField
    var label = 0

    /**
     * Its meaning depends on the stage: a catalog key, a stagger index, a scroll target, a clamped
     * offset, a multiplier or a prayer id.
     */
    @JvmField
    var counter = 0
    /**
     * Left null by the constructors that do not assign it, so stages 0, 4 and the else branch
     * never read it.
     */
    @JvmField
    var receiver: Any? = null
    /**
     * Holds each stage's main object, such as the store, animatable, page state, service, view
     * model or artwork source.
     */
    @JvmField
    val state: Any?

    constructor(context: Context, state: Any?, continuation: Continuation<Any?>?, stage: Int) {
        this.stage = stage
        this.receiver = context
        this.state = state
    }

    /**
     * Always builds stage 4, with only state set.
     */
    constructor(service: AdhanAlarmService, continuation: Continuation<Any?>?) {
        this.stage = 4
        this.state = service
    }

    constructor(category: Any?, page: Int, continuation: Continuation<Any?>?, stage: Int) {
        this.stage = stage
        this.state = category
        this.counter = page
    }

    constructor(category: Any?, page: Int, path: Any?, continuation: Continuation<Any?>?, stage: Int) {
        this.stage = stage
        this.receiver = category
        this.counter = page
        this.state = path
    }

    /**
     * The offset is stored as given and is only clamped when stage 6 runs.
     */
    constructor(viewModel: OffsetViewModel, type: AdhanType, offset: Int, continuation: Continuation<Any?>?) {
        this.stage = 6
        this.receiver = viewModel
        this.state = type
        this.counter = offset
    }

    /**
     * Always builds stage 5, and the only constructor that sets label.
     */
    constructor(onChange: (Int) -> Any?, label: Int, counter: Int, visible: State<Boolean>, continuation: Continuation<Any?>?) {
        this.stage = 5
        this.receiver = onChange
        this.label = label
        this.counter = counter
        this.state = visible
    }

    /**
     * The value argument becomes the input that stages 0, 2 and 3 read, namely a scope, a scroll
     * scope or a string resource id.
     */
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { invokeSuspend(value) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun invokeSuspend(value: Any?): Any? {
        when (stage) {
            0 -> {
                val store = state as CatalogStore
                val scope = value as CoroutineScope
                // Acts as a keyset cursor. The loop ends only when a query returns an empty list.
                var lastId = 0
                // Reads the items page by page, starting after the last id seen
                while (true) {
                    val dao = store.dao as CatalogDaoImpl
                    val items = performSuspending(dao.database, true, false, CatalogQuery(counter, lastId, 4)) as List<*>
                    if (items.isEmpty()) {
                        break
                    }
                    // The last item's id becomes the next cursor, so batches move forward only if
                    // the query orders its results by id.
                    lastId = (items.last() as CatalogItem).id
                    // Each batch goes to its own child coroutine without waiting, so processing
                    // overlaps the next database read.
                    scope.launch(block = CatalogItemsTask(store, items, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            1 -> {
                // Integer division runs first. With 3 items and counter 1 the delay is 500 × 2 =
                // 1000 ms, which staggers each item's start within one 1500 ms cycle.
                delay(1500L / (receiver as List<*>).size * (counter + 1))
                (state as Animatable<Float, AnimationVector1D>).animateTo(
                    1f,
                    infiniteRepeatable(tween(1500, easing = FastOutLinearInEasing), RepeatMode.Restart)
                )
            }
            2 -> {
                val scrollScope = value as ScrollScope
                val pageState = state as PageListState
                // Scrolls to the item at index counter.
                animateScrollToItem(
                    PageScrollScope(scrollScope, pageState, 0),
                    counter,
                    100,
                    pageState.layoutInfo.value.density
                )
            }
            3 -> {
                // Resolves the resource id passed to invoke before showing it.
                val message = (receiver as Context).getString(value as Int)
                (state as ScreenState).snackbarHostState.showSnackbar(message)
            }
            4 -> {
                val service = state as AdhanAlarmService
                // Takes only the first value of the flow, then looks up the alarm and enabled flag
                // for that prayer.
                val prayer = (PrayerIndexFlow(service.adhanRepository.settings, service, 0).first() as Number).toInt()
                val alarm = service.alarmSource.getAlarm(prayer)
                val enabled = service.isAdhanEnabled(prayer)
                // Starts the alarm on the main dispatcher, passing along the enabled flag.
                withContext(
                    Dispatchers.Main,
                    AlarmStartTask(1, alarm, service, null, enabled) as suspend CoroutineScope.() -> Any?
                )
            }
            5 -> {
                // Does nothing while the state is false. Otherwise, label 10 and counter 5 give 10
                // − 2 = 8.
                if ((state as State<*>).value as Boolean) {
                    (receiver as (Int) -> Any?).invoke(label - counter / 2)
                }
            }
            6 -> {
                val repository = (receiver as OffsetViewModel).repository
                val type = state as AdhanType
                // Keeps the stored offset within ±120, so 150 becomes 120 and −200 becomes −120.
                val offset = counter.coerceIn(-120, 120)
                (repository.preferences.dataStore as DataStore<Any?>).updateData(
                    OffsetUpdate(type, offset, null) as suspend (Any?) -> Any?
                )
            }
            7 -> {
                val animatable = receiver as Animatable<Float, AnimationVector1D>
                // The state value times counter, so 0.5 with counter 3 animates to 1.5.
                val target = ((state as State<*>).value as Number).toFloat() * counter
                animatable.animateTo(target, tween(400, easing = FastOutSlowInEasing))
            }
            8 -> {
                val source = state as String
                val audioService = receiver as AudioService

                // Up to five attempts to load the artwork
                var attempt = 0
                // Ends after five failed attempts. A success forces attempt to 5 to leave the
                // loop.
                while (attempt < 5) {
                    try {
                        val stream = withContext(
                            Dispatchers.IO,
                            ArtworkLoader(source, audioService, null, 22) as suspend CoroutineScope.() -> InputStream?
                        )
                        // A null stream counts as a failed attempt, like an IOException.
                        if (stream == null) {
                            attempt++
                            continue
                        }
                        val bitmap = BitmapFactory.decodeStream(stream)
                        audioService.artwork = if (bitmap != null) {
                            // Centre-crop to a square
                            val size = minOf(bitmap.width, bitmap.height)
                            Bitmap.createBitmap(
                                bitmap,
                                if (size == bitmap.height) (bitmap.width - size) / 2 else 0,
                                if (size == bitmap.width) (bitmap.height - size) / 2 else 0,
                                size,
                                size
                            )
                        } else {
                            // An undecodable stream clears the artwork, yet the metadata is still
                            // published and the source still recorded.
                            null
                        }
                        // The metadata update runs on the service's own dispatcher before the
                        // source is marked as loaded.
                        withContext(
                            audioService.mainDispatcher,
                            MetadataUpdate(audioService, null, 1) as suspend CoroutineScope.() -> Any?
                        )
                        audioService.artworkSource = source
                        attempt = 5
                    } catch (e: IOException) {
                        // Only IOException is retried. Any other exception leaves the coroutine.
                        attempt++
                    }
                }
            }
            else -> {
                val viewModel = state as AdhanSettingsViewModel
                val repository = viewModel.repository
                val prayer = counter
                // An entry matches on prayer id and an enabled sound, except that prayer id 1
                // matches whatever its sound.
                val item = viewModel.uiState.value.prayers.firstOrNull {
                    it.prayer.id == prayer && (it.sound == AdhanEnabled || prayer == 1)
                }
                if (item == null) {
                    // Emits an event and stops without touching the repository.
                    viewModel.events.emit(PrayerNotFoundEvent())
                    return Unit
                }
                val typeName = viewModel.savedStateHandle.get<String>("adhanType")
                // A missing or empty saved type resets the prayer's adhan instead of writing one.
                if (typeName == null || typeName.length == 0) {
                    repository.resetAdhan(prayer)
                    return Unit
                }
                val type = try {
                    // valueOf throws on an unknown name. That is mapped to null and handled by the
                    // same reset below.
                    AdhanType.valueOf(typeName)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (type == null) {
                    repository.resetAdhan(prayer)
                    return Unit
                }
                val settings = repository.settings.first()
                // The volume saved for this type is used, or the settings' default volume when the
                // type has none.
                val volume = settings.volumes[type]?.volume ?: settings.defaultVolume
                (repository.preferences.dataStore as DataStore<Any?>).updateData(
                    AdhanSoundUpdate(type, prayer, volume, null, 0) as suspend (Any?) -> Any?
                )
            }
        }
        // Every branch that completes returns Unit.
        return Unit
    }
}
