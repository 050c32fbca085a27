/*
 * Bundles nineteen suspend blocks, numbered 0 to 18, into one class whose kind field picks the
 * block. In r, any other kind runs the block for 18, and o rebuilds any other kind as 18. A call
 * enters through invoke, which passes its two arguments to o to get a fresh instance carrying the
 * same captured first and second values, then runs r on that instance with the unit value. For
 * kinds 0, 1, 2, 5, 6, 8, 9, 16, 17 and 18, o stores the incoming argument in value; the other
 * kinds keep the value they were built with. The blocks read view models, player and calendar
 * state, settings records and callbacks from these three fields, and either call into them or
 * return an updated record.
 */
package app.flow

import audio.AudioSource
import audio.AudioTrack
import c1.k0_2
import calendar.CalendarViewModel
import calendar.Change
import calendar.model.CalendarConfig
import calendarsystem.CalendarType
import cl.p_2
import download.DownloadStatus
import f1.a1_2
import f1.f1_2
import f1.g1_2
import f1.y2_2
import fk.j_2
import i0.b0_2
import il.a0_2
import il.c0_2
import il.z_2
import ir.obronix.android.core.datastore.model.DataStoreAdhanSetting
import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStoreSurahSection
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.feature.book.content.AudioService
import ll.n_2
import ll.s_2
import app.compose.lambdas.i1_2
import app.compose.lambdas.j0_2
import mk.i_2
import app.content.NamedItem
import model.Prayer
import model.VisibilityState
import model.Visible
import o2.x_2
import o9.m_2
import permission.PermissionUiState
import permission.PermissionViewModel
import picker.PickerViewModel
import player.PlayerUiState
import player.PlayerViewModel
import playback.PlaybackManager
import prompt.PromptViewModel
import app.result.Success
import scroll.ScrollChange
import scroll.ScrollDefaults
import search.SearchUiState
import search.SearchViewModel
import sheet.SheetViewModel
import y0.c3_2
import y0.d3_2
import java.util.TimeZone

/**
 * Several two-argument suspend blocks in one class; [kind] selects which block runs.
 * [value] holds the block's argument (or a captured value for blocks without one),
 * [first] and [second] hold the captured values.
 */
class CoroutineAction : i_2, uk.e_2<Any?, Any?, Any?> {
    /**
     * Selects the block in invoke, o and r; o passes it on unchanged, except that any value
     * outside 0 to 17 becomes 18.
     */
    val kind: Int
    /**
     * Mutable because o assigns the incoming argument after construction for the kinds that take
     * one; the other kinds carry a captured value here instead.
     */
    var value: Any?
    val first: Any?
    val second: Any?

    constructor(value: Any?, first: Any?, second: Any?, completion: kk.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * Leaves value null; each use of this form inside o assigns value right after construction, so
     * r does not see the null from there.
     */
    constructor(first: Any?, second: Any?, completion: kk.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = null
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind at 11 and stores callback in second, expanded in value and progress in first; o
     * for kind 11 passes them back in the same order, so the copy keeps this layout.
     */
    constructor(callback: uk.a_2<*>?, expanded: a1_2<*>?, progress: f1_2?, completion: kk.c_2?) : super(2, completion) {
        this.kind = 11
        this.second = callback
        this.value = expanded
        this.first = progress
    }

    /**
     * Kinds 5 and 6 return what r produced, the updated record; every other kind drops r's result
     * and returns the unit value, including the result of kind 8. Kinds 9 and 17 cast the first
     * argument to their own types, and all remaining kinds cast it to z_2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = fk.z_2.a
        when (kind) {
            5 -> return (o(p1 as DataStoreDownload?, p2 as kk.c_2?) as CoroutineAction).r(unit)
            6 -> return (o(p1 as SettingPreferences?, p2 as kk.c_2?) as CoroutineAction).r(unit)
            8 -> return (o(p1 as z_2?, p2 as kk.c_2?) as CoroutineAction).r(unit)
            9 -> (o(p1 as j_2<*, *>?, p2 as kk.c_2?) as CoroutineAction).r(unit)
            17 -> (o(p1 as String?, p2 as kk.c_2?) as CoroutineAction).r(unit)
            else -> (o(p1 as z_2?, p2 as kk.c_2?) as CoroutineAction).r(unit)
        }
        return unit
    }

    /**
     * Copies first and second into a new instance tied to completion; kinds 3, 4, 7 and 10 to 15
     * ignore input and reuse this instance's value, so only the kinds that assign action.value
     * take their argument from the call.
     */
    override fun o(input: Any?, completion: kk.c_2?): kk.c_2 {
        when (kind) {
            0 -> {
                val action = CoroutineAction(first as EventViewModel, second as uk.a_2<*>?, completion, 0)
                action.value = input
                return action
            }
            1 -> {
                val action = CoroutineAction(first as PromptViewModel, second as uk.a_2<*>?, completion, 1)
                action.value = input
                return action
            }
            2 -> {
                val action = CoroutineAction(first as SheetViewModel, second as uk.a_2<*>?, completion, 2)
                action.value = input
                return action
            }
            3 -> return CoroutineAction(value as ma.a_2?, first as PermissionViewModel?, second as y2_2<*>?, completion, 3)
            4 -> return CoroutineAction(value as Change?, first as CalendarViewModel?, second as uk.c_2<*, *>?, completion, 4)
            5 -> {
                val action = CoroutineAction(first as DownloadStatus?, second as Int?, completion, 5)
                action.value = input
                return action
            }
            6 -> {
                val action = CoroutineAction(first as m_2?, second as Prayer?, completion, 6)
                action.value = input
                return action
            }
            7 -> return CoroutineAction(value as uk.c_2<*, *>?, first as b0_2?, second as g1_2?, completion, 7)
            8 -> {
                val action = CoroutineAction(first as x_2?, second as i1_2?, completion, 8)
                action.value = input
                return action
            }
            9 -> {
                val action = CoroutineAction(first as AudioService?, second as AudioTrack?, completion, 9)
                action.value = input
                return action
            }
            10 -> return CoroutineAction(value as uk.c_2<*, *>?, first as List<*>?, second as f0.z_2?, completion, 10)
            11 -> return CoroutineAction(second as uk.a_2<*>?, value as a1_2<*>?, first as f1_2?, completion)
            12 -> return CoroutineAction(value as VisibilityState?, first as v.c_2?, second as z_2?, completion, 12)
            13 -> return CoroutineAction(value as a1_2<*>?, first as PlayerUiState?, second as PlaybackManager?, completion, 13)
            14 -> return CoroutineAction(value as PlayerUiState?, first as PlaybackManager?, second as g1_2?, completion, 14)
            15 -> return CoroutineAction(value as c3_2?, first as PlayerViewModel?, second as a1_2<*>?, completion, 15)
            16 -> {
                val action = CoroutineAction(first as SearchViewModel?, second as uk.a_2<*>?, completion, 16)
                action.value = input
                return action
            }
            17 -> {
                val action = CoroutineAction(first as List<*>?, second as SearchViewModel?, completion, 17)
                action.value = input
                return action
            }
            else -> {
                // Any kind not matched above is rebuilt as 18, which r handles in its else branch.
                val action = CoroutineAction(first as PickerViewModel?, second as uk.a_2<*>?, completion, 18)
                action.value = input
                return action
            }
        }
    }

    /**
     * Runs the block for kind on the fields prepared by o; each branch calls rb.a_2.e0 with result
     * before it touches the captured objects.
     */
    override fun r(result: Any?): Any? {
        val unit = fk.z_2.a
        when (kind) {
            0 -> {
                val scope = value as z_2?
                rb.a_2.e0(result)
                val events = (first as EventViewModel).events
                // The view model's events go through s_2 with a CallbackAction of kind 0 wrapping
                // the callback in second, and the result is handed to n_2.z together with the
                // scope taken from value; branches 1, 2, 16 and the else branch repeat this with
                // CallbackAction kinds 1, 2, 3 and 4.
                n_2.z(s_2(events, CallbackAction(second as uk.a_2<*>?, null, 0), 3), scope)
                return unit
            }
            1 -> {
                val scope = value as z_2?
                rb.a_2.e0(result)
                val events = (first as PromptViewModel).events
                n_2.z(s_2(events, CallbackAction(second as uk.a_2<*>?, null, 1), 3), scope)
                return unit
            }
            2 -> {
                val scope = value as z_2?
                rb.a_2.e0(result)
                val events = (first as SheetViewModel).events
                n_2.z(s_2(events, CallbackAction(second as uk.a_2<*>?, null, 2), 3), scope)
                return unit
            }
            3 -> {
                rb.a_2.e0(result)
                // setGranted(true) is called only when ck.e_2.z accepts the b() value and the
                // state held in second is not yet granted, so an already granted state is not set
                // again.
                if (ck.e_2.z((value as ma.a_2).b()) && !((second as y2_2<*>).value as PermissionUiState).granted) {
                    (first as PermissionViewModel).setGranted(true)
                }
                return unit
            }
            4 -> {
                rb.a_2.e0(result)
                val change = value as Change
                val selected = change.value
                val viewModel = first as CalendarViewModel
                // Nothing happens when the chosen value equals the current selected type, so
                // repeating the same choice neither saves settings nor calls the callback.
                if (selected != viewModel.selectedType.current()) {
                    val type = change.value as CalendarType
                    viewModel.settings.setCalendarType(type)
                    val source = viewModel.pagingSource
                    if (source != null) {
                        // The previous type is kept so the data source is updated and refreshed
                        // only when the paging source's type really changes; a source already on
                        // the chosen type just gets the same type assigned again.
                        val previousType = source.calendarType
                        source.calendarType = type
                        if (previousType != type) {
                            source.dataSource.setCalendarType(source.calendarType)
                            source.refresh()
                        }
                    }
                    val onConfig = second as uk.c_2<*, *>
                    val zone = TimeZone.getDefault()
                    // The callback receives the new type with the device's default time zone, read
                    // at this moment.
                    onConfig.invoke(CalendarConfig(type, timeZone = zone))
                }
                return unit
            }
            5 -> {
                val download = value as DataStoreDownload
                rb.a_2.e0(result)
                // Returns a copy of the download whose surah section takes the status in first and
                // the integer in second; invoke returns this copy to its caller.
                return DataStoreDownload.copyWith(
                    download,
                    DataStoreSurahSection.copyWith(download.surahSection, null, first as DownloadStatus?, second as Int?, 1),
                    null,
                    2
                )
            }
            6 -> {
                val preferences = value as SettingPreferences
                rb.a_2.e0(result)
                val adhan = preferences.adhanSetting
                val prayers = adhan.enabledPrayers
                // When prayers contains the prayer it goes through dd.c1_2.x, otherwise through
                // dd.c1_2.A, and the rebuilt preferences are returned through invoke.
                val prayer = second as Prayer?
                // Toggles the prayer in the adhan setting's set.
                return SettingPreferences.copyWith(
                    preferences, 0, 0, 0, null, null,
                    DataStoreAdhanSetting.copyWith(
                        adhan, 0, 0, false, false,
                        if (prayers.contains(prayer)) dd.c1_2.x(prayers, prayer) else dd.c1_2.A(prayers, prayer),
                        null, 0.0f, 0.0f, null, null, null,
                        8119
                    ),
                    null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388575
                )
            }
            7 -> {
                rb.a_2.e0(result)
                val onScroll = value as uk.c_2<*, *>
                val listState = first as b0_2
                val index = listState.k()
                val previous = second as g1_2
                val spec = ScrollDefaults.spec
                // previous is read before previous.k stores the list state's new k() value, so the
                // callback gets the value from the last run next to the current one; for example,
                // with 3 stored and 5 now, it gets ScrollChange(5, 3), and 5 is then stored.
                val previousIndex = previous.j()
                onScroll.invoke(ScrollChange(index, previousIndex))
                previous.k(listState.k())
                return unit
            }
            8 -> {
                rb.a_2.e0(result)
                val scope = value as z_2?
                val start = a0_2.UNDISPATCHED
                // The two calls to c0_2.y share the scope and start value and differ only in the
                // j0_2 variant, 1 then 2; the second call's result is returned, but invoke
                // discards it.
                val x_ = first as x_2?
                val i1_ = second as i1_2?
                c0_2.y(scope, null, start, j0_2(x_, i1_, null, 1), 1)
                return c0_2.y(scope, null, start, j0_2(x_, i1_, null, 2), 1)
            }
            9 -> {
                val pair = value as j_2<*, *>
                rb.a_2.e0(result)
                // The pair's first element picks a file source when true and an online source when
                // false, and its second element is the list handed to the playlist.
                val fromFile = pair.a as Boolean
                val items = pair.b as List<*>?
                val service = first as AudioService
                val fallback = second as AudioTrack?
                val tag = AudioService.TAG
                val source = if (fromFile) {
                    AudioSource.File
                } else {
                    AudioSource.Online
                }
                // The service's current track takes priority over the captured fallback track,
                // which is used only when no track is current; prepare follows load in both cases.
                if (service.currentTrack != null) {
                    service.playlist().load(items, source, service.currentTrack)
                } else {
                    service.playlist().load(items, source, fallback)
                }
                service.playlist().prepare()
                return unit
            }
            10 -> {
                // Invokes the callback with the element of the list in first at the index read
                // from second's e.b.j(); an index outside the list throws
                // IndexOutOfBoundsException.
                rb.a_2.e0(result)
                (value as uk.c_2<*, *>).invoke((first as List<*>)[(second as f0.z_2).e.b.j()])
                return unit
            }
            11 -> {
                rb.a_2.e0(result)
                // Progress is written only while the value in expanded is false; when the callback
                // returns no track, it is set to 0.0f.
                if (!((value as a1_2<*>).value as Boolean)) {
                    val progress = first as f1_2
                    val track = (second as uk.a_2<*>).invoke() as AudioTrack?
                    progress.k(if (track != null) track.progress else 0.0f)
                }
                return unit
            }
            12 -> {
                val scope = second as z_2?
                val animatable = first as v.c_2
                rb.a_2.e0(result)
                // For the Visible state, k0_2 variant 1 runs only when animatable.f() is false;
                // for any other state, including null, variant 2 runs every time.
                if ((value as VisibilityState?) is Visible) {
                    if (!animatable.f()) {
                        c0_2.y(scope, null, null, k0_2(animatable, null, 1), 3)
                    }
                } else {
                    c0_2.y(scope, null, null, k0_2(animatable, null, 2), 3)
                }
                return unit
            }
            13 -> {
                rb.a_2.e0(result)
                // The request pair holds a verse id and an autoplay flag; a null request, missing
                // timing data or a verse id without a timing does nothing.
                val request = (value as a1_2<*>).value as j_2<*, *>?
                if (request != null) {
                    val state = first as PlayerUiState
                    val manager = second as PlaybackManager
                    val verseId = (request.a as Number).toInt()
                    val autoPlay = request.b as Boolean
                    val timingData = state.timingData
                    if (timingData != null) {
                        val timing = timingData.timings.firstOrNull { it.verseId == verseId }
                        if (timing != null) {
                            val start = timing.start
                            // The timing's start goes to controller.f only when the manager is
                            // ready, but play still runs on autoplay when it is not; for example,
                            // request (12, true) with verse 12 starting at 4000 passes 4000 and
                            // then plays.
                            if (manager.isReady()) {
                                manager.controller.f(start)
                            }
                            if (autoPlay) {
                                manager.play()
                                return unit
                            }
                        }
                        return unit
                    }
                }
                return unit
            }
            14 -> {
                rb.a_2.e0(result)
                val state = value as PlayerUiState
                var verseId: Int? = null
                val timingData = state.timingData
                if (timingData != null) {
                    val manager = first as PlaybackManager
                    // The timing whose range contains the current playback position.
                    val timing = timingData.timings.firstOrNull {
                        // The position is read inside the predicate, once per timing tested, and
                        // ranges are half-open. A position equal to one timing's end therefore
                        // matches the next timing that starts there; with [0, 5000) for verse 1
                        // and [5000, 9000) for verse 2, position 5000 gives verse 2.
                        val position = manager.positionState.j()
                        it.start <= position && position < it.end
                    }
                    if (timing != null) {
                        verseId = timing.verseId
                    }
                }
                val current = second as g1_2
                // Stores the index in state.verses of the verse with that id, or -1 when no timing
                // matched or no verse has the id.
                current.k(state.verses.indexOfFirst { verseId != null && it.id == verseId })
                return unit
            }
            15 -> {
                rb.a_2.e0(result)
                // Only when the sheet state's currentValue is Hidden is second's value cleared and
                // sheetVisible.n called with null and false; any other value leaves both alone.
                if ((value as c3_2).currentValue == d3_2.Hidden) {
                    (second as a1_2<*>).value = null
                    val sheetVisible = (first as PlayerViewModel).sheetVisible
                    sheetVisible.n(null, false)
                }
                return unit
            }
            16 -> {
                val scope = value as z_2?
                rb.a_2.e0(result)
                val events = (first as SearchViewModel).events
                n_2.z(s_2(events, CallbackAction(second as uk.a_2<*>?, null, 3), 3), scope)
                return unit
            }
            17 -> {
                val items = first as List<*>
                val query = value as String?
                rb.a_2.e0(result)
                // A null query keeps every item; otherwise each item is cast to NamedItem and kept
                // when p_2.w0 accepts its name with the query and false, and an item of another
                // type throws ClassCastException.
                val filtered: List<*> = if (query != null) {
                    items.filter { p_2.w0((it as NamedItem).name, query, false) }
                } else {
                    items
                }
                val uiState = (second as SearchViewModel).uiState
                // Rereads uiState.value on every pass and builds the new state from that read,
                // repeating until uiState.l returns true, so the result is applied on top of the
                // latest value read.
                while (true) {
                    val current = uiState.value
                    if (uiState.l(current, SearchUiState.withResult(current as SearchUiState, Success(filtered)))) {
                        break
                    }
                }
                return unit
            }
            else -> {
                val scope = value as z_2?
                rb.a_2.e0(result)
                val events = (first as PickerViewModel).events
                n_2.z(s_2(events, CallbackAction(second as uk.a_2<*>?, null, 4), 3), scope)
                return unit
            }
        }
    }
}
