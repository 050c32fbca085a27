/*
 * Packs many small callbacks into one function class: each instance carries an id and up to two
 * captured values, and invoke casts those values and its single argument to the types the chosen
 * branch expects, then runs that branch. The branches cover UI callbacks, coroutine launches on
 * captured or view-model scopes, and database work that receives a connection and reads or writes
 * rows. Instances share no state beyond what each one captured. If an id is paired with values of
 * the wrong types, the casts throw ClassCastException before any work is done. Most branches
 * return Unit; the query and span branches return lists, and a few pass through whatever their
 * last call returned.
 */
package app.adhan2

import android.content.Context
import android.database.SQLException
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.compose.LazyItemContent
import app.compose.ListItemAccessorSeed
import app.audio.RemoteConfigViewModel
import app.converters.Converters
import app.data.dao.AppDatabaseHolder
import app.data.dao.BookDao
import app.data.dao.BookTranslationDatabase
import app.data.dao.ConfigDao
import app.data.dao.DispatchFunction
import app.data.dao.UserDao
import app.book.model.AdhanLogEntity
import app.book.model.DataVersionEntity
import app.book.model.FavoriteBookChapter
import telralor.HizbSegment
import telralor.JuzSegment
import telralor.TelralorUiState
import telralor.TelralorViewModel
import telralor.LoadingState
import telralor.PageSegment
import telralor.ReadingSegment
import app.model.DataType
import app.content.Telralor
import app.content.PlayerDisplayMode
import app.content.QuranAudioType
import app.content.ReciteSettings2
import app.data.lists.ChooseReciterUiState
import app.data.lists.ListItemAccessor
import adhan.ui.AdhanReminderViewModel
import app.settings.social.SocialUiState
import app.settings.support.SocialSeed
import app.shared.CampaignNavigation
import app.shared.GridExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import q8.*

/** Function bodies chosen by [id]; [first] and [second] are the values each body captured. */
class MultiBlockLambda(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    // Ids 0 to 28 have their own branches. Any other id falls to the else branch, which treats
    // first as an SQL string and second as a list of ids.
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val close = first as () -> Unit
            val vm = second as HomeViewModel
            val isAuthorized = p1 as Boolean
            // close() runs before the flag is checked, so the caller is closed whatever p1 holds;
            // the view model is reset only when p1 is true.
            close()
            if (isAuthorized) {
                vm.resetAdhanState()
            }
            Unit
        }
        1 -> {
            val selectedMode = first as PlayerDisplayMode
            val onModeSelected = second as Function1<PlayerDisplayMode, Unit>
            val row = p1 as f0.j_2
            // values() returns the enum constants in declaration order. The seed and the item
            // content are built over this same array, so its size matches the count handed to
            // row.o. Ids 2 and 3 repeat this pattern with other enums, and the tag passed to both
            // helpers tells them which enum they hold.
            val modes = PlayerDisplayMode.values()
            val count = modes.size
            val contentType = ListItemAccessorSeed(0, modes)
            val itemContent = LazyItemContent(modes, selectedMode, onModeSelected, 0)
            row.o(count, null, contentType, n1.e_2(-1781742563, itemContent, true))
            Unit
        }
        2 -> {
            val selectedMode = first as ReciteSettings2
            val onModeSelected = second as Function1<ReciteSettings2, Unit>
            val row = p1 as f0.j_2
            val modes = ReciteSettings2.values()
            val count = modes.size
            // Same as id 1, but over ReciteSettings2 with tag 1.
            val contentType = ListItemAccessorSeed(1, modes)
            val itemContent = LazyItemContent(modes, selectedMode, onModeSelected, 1)
            row.o(count, null, contentType, n1.e_2(-1781742563, itemContent, true))
            Unit
        }
        3 -> {
            val selectedMode = first as QuranAudioType
            val onModeSelected = second as Function1<QuranAudioType, Unit>
            val row = p1 as f0.j_2
            val modes = QuranAudioType.values()
            val count = modes.size
            // Same as id 1, but over QuranAudioType with tag 2.
            val contentType = ListItemAccessorSeed(2, modes)
            val itemContent = LazyItemContent(modes, selectedMode, onModeSelected, 2)
            row.o(count, null, contentType, n1.e_2(-1781742563, itemContent, true))
            Unit
        }
        4 -> {
            val data = first as c1.z1_2
            val animatedValue = second as v.c_2
            val scope = p1 as b2.o0_2
            val baseline = data.d.j.j()
            // the lower 32 bits of the packed size hold the height
            val height = java.lang.Float.intBitsToFloat((0xFFFFFFFFL and scope.n).toInt())
            // A zero or NaN height would make the ratio below meaningless, so the block is skipped
            // then. Example: baseline 10 and height 40 give (10 + 40) / 40 = 1.25 as the second
            // argument.
            if (!baseline.isNaN() && !height.isNaN() && height != 0.0f) {
                // The animated value is read on every call, so each invocation uses the current
                // fraction.
                val fraction = (animatedValue.e() as Number).toFloat()
                scope.g(c1.r0_2.d(scope, fraction))
                scope.h(c1.r0_2.e(scope, fraction))
                scope.n(b2.q_2.h(0.5f, (baseline + height) / height))
            }
            Unit
        }
        5 -> {
            val minutes = first as String
            val onMinutesChange = second as () -> Unit
            val sm = p1 as c3.x_2
            sm.b(c3.s_2.t, 1.0f)
            c3.u_2.b(sm, minutes)
            // The change callback is not handed over directly; it is wrapped in CallbackLambda
            // with tag 4 and then passed on inside a c3.a_2.
            val action = CallbackLambda(4, onMinutesChange)
            sm.b(c3.l_2.b, c3.a_2(null, action))
            Unit
        }
        6 -> {
            val holder = first as d1.d0_2
            val start = second as d0.o2_2
            val end = p1 as d0.o2_2
            // The range is built from the captured start and the incoming end. Each call
            // overwrites the previous value in holder.a.
            val range = d0.i0_2(start, end)
            holder.a.setValue(range)
            Unit
        }
        7 -> {
            val onBlockSelected = first as DispatchFunction
            val prayerTimes = second as c8.b_2
            val index = p1 as Int
            // The index is looked up in the current value of prayerTimes.c. When the lookup
            // returns null the callback is not called, and the branch returns c8.e_2.a instead of
            // Unit.
            val block = (prayerTimes.c.getValue() as b8.f0_2).get(index)
            if (block == null) {
                c8.e_2.a
            } else {
                onBlockSelected.invoke(block)
                Unit
            }
        }
        8 -> {
            val onBlockSelected = first as DispatchFunction
            val prayerTimes = second as c8.b_2
            val index = p1 as Int
            val block = (prayerTimes.c.getValue() as b8.f0_2).get(index)
            // Same lookup as id 7, but a null result returns a c8.g_2 built from the index, and a
            // found block returns whatever the callback returns.
            if (block == null) c8.g_2(index) else onBlockSelected.invoke(block)
        }
        9 -> {
            val node = first as d0.t1
            val placeable = second as s2.l1_2
            val scope = p1 as s2.k1_2
            // The offset is packed into a Long: the high 32 bits are x and the low 32 bits are y.
            // Example: 0x0000000A00000014 gives x 10 and y 20.
            val packedOffset = (node.o.invoke(scope) as r3.j_2).a
            // placeRelativeWithLayer mirrors x in right-to-left layouts and placeWithLayer does
            // not, so node.p decides whether the layout direction is honoured.
            if (node.p) {
                with(scope) { placeable.placeRelativeWithLayer((packedOffset shr 32).toInt(), (0xFFFFFFFFL and packedOffset).toInt()) }
            } else {
                with(scope) { placeable.placeWithLayer((packedOffset shr 32).toInt(), (0xFFFFFFFFL and packedOffset).toInt()) }
            }
            Unit
        }
        10 -> {
            val coroutineScope = first as CoroutineScope
            val theme = second as c1.s2_2
            val reminderSettings = p1 as z1.z_2
            // launch returns at once, so this callback finishes before the launched block runs.
            coroutineScope.launch(block = b0.g_2(reminderSettings, theme, null, 22))
            Unit
        }
        11 -> {
            val viewModel = first as RemoteConfigViewModel
            val showDialog = second as f1.a1_2<*>
            val refresh = p1 as Boolean
            // The dialog flag is cleared on both outcomes; the config is reloaded only when
            // refresh is true.
            showDialog.setValue(false)
            if (refresh) {
                viewModel.reloadConfig(true)
            }
            Unit
        }
        12 -> {
            val state = first as ChooseReciterUiState
            val onReciterClick = second as (Any?) -> Unit
            val scope = p1 as f0.j_2
            val reciters = state.reciters
            val count = reciters.size
            // Same pattern as ids 1 to 3, but over the reciter list from state, with tag 0 for the
            // accessor and tag 3 for the item content.
            val contentType = ListItemAccessor(0, reciters)
            val itemContent = LazyItemContent(reciters, state, onReciterClick, 3)
            scope.o(count, null, contentType, n1.e_2(802480018, itemContent, true))
            Unit
        }
        13 -> {
            val viewModel = first as AdhanReminderViewModel
            val appContext = second as Context
            val uri = p1 as Uri?
            if (uri != null) {
                viewModel.viewModelScope.launch(block = b8.f_2(viewModel, appContext, uri, null, 15))
            }
            Unit
        }
        14 -> {
            val recomposer = first as f1.a2_2
            var failedOneOrMore = second as Throwable?
            var t = p1 as Throwable?
            synchronized(recomposer.c) {
                if (failedOneOrMore != null) {
                    if (t != null) {
                        // CancellationException is dropped rather than recorded. Example: a first
                        // failure A with an incoming IOException B stores A with B suppressed; if
                        // B is a cancellation, A is stored alone; with no first failure, null is
                        // stored.
                        if (t is CancellationException) {
                            t = null
                        }
                        if (t != null) {
                            failedOneOrMore.addSuppressed(t)
                        }
                    }
                } else {
                    failedOneOrMore = null
                }
                recomposer.e = failedOneOrMore
                recomposer.u.value = f1.w1_2.ShutDown
            }
            Unit
        }
        15 -> {
            val state = first as f1.f1_2
            val maxScrollPx: f1.y2_2<*> = second as f1.a1_2<*>
            val scrollChange = p1 as Float
            // The new value is the current value plus the scroll change, passed along with 0 and
            // the integer from the high 32 bits of maxScrollPx's packed value.
            state.k(wf.p0_2.g(state.j() + scrollChange, 0.0f, ((maxScrollPx.getValue() as r3.l_2).a shr 32).toInt().toFloat()))
            Unit
        }
        16 -> {
            val submit = first as () -> Unit
            val focusManager = second as v2.h2_2?
            submit()
            if (focusManager != null) {
                (focusManager as v2.k1_2).a()
            }
            Unit
        }
        17 -> {
            val vm = first as TelralorViewModel
            val navigateToSegment = second as uk.j_2
            val telralor = p1 as Telralor
            // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
            vm.viewModelScope.launch(block = CampaignNavigation(telralor, vm, navigateToSegment, null))
            Unit
        }
        18 -> {
            val vm = first as TelralorViewModel
            val loadState = second as f1.a1_2<*>
            val telralor = p1 as Telralor
            val sessionsPerDay = telralor.sessionsPerDay
            val amountEachTime = telralor.amountEachTime
            val amountPerDay = telralor.amountPerDay
            val selectedType = telralor.segmentType
            // Any segmentType other than the three known strings falls back to PageSegment, the
            // same as "PAGE".
            val readingSegment: ReadingSegment = when (selectedType) {
                "PAGE" -> PageSegment()
                "HIZB" -> HizbSegment()
                "JUZ" -> JuzSegment()
                else -> PageSegment()
            }
            val mutableState = vm.uiState
            var currentState: TelralorUiState
            var newState: TelralorUiState
            // Compare-and-set loop: if another writer changes uiState between the read and the
            // write, the copy is rebuilt from the newer state, so that writer's fields are not
            // lost. The telralor values were read once, above the loop.
            do {
                currentState = mutableState.value as TelralorUiState
                val telralorId = telralor.telralorId
                val telralorName = telralor.telralorName
                val isPage = readingSegment is PageSegment
                // Only the amounts of the chosen segment type take the telralor values; the other two
                // keep what the current state held.
                val newPagesPerDay = if (isPage) amountPerDay else currentState.pagesPerDay
                val newPagesEachTime = if (isPage) amountEachTime else currentState.pagesEachTime
                val newPagesSessions = if (isPage) sessionsPerDay else currentState.pagesSessions
                val isJuz = readingSegment is JuzSegment
                val newJuzPerDay = if (isJuz) amountPerDay else currentState.juzPerDay
                val newJuzEachTime = if (isJuz) amountEachTime else currentState.juzEachTime
                val newJuzSessions = if (isJuz) sessionsPerDay else currentState.juzSessions
                val isHizb = readingSegment is HizbSegment
                val newHizbPerDay = if (isHizb) amountPerDay else currentState.hizbPerDay
                val newHizbEachTime = if (isHizb) amountEachTime else currentState.hizbEachTime
                val newHizbSessions = if (isHizb) sessionsPerDay else currentState.hizbSessions
                val startDateMillis = telralor.startDateMillis
                val isReminderEnabled = telralor.isReminderEnabled
                val isFajrReminderEnabled = telralor.isFajrReminderEnabled
                val isDhuhrReminderEnabled = telralor.isDhuhrReminderEnabled
                val isAsrReminderEnabled = telralor.isAsrReminderEnabled
                val isMaghribReminderEnabled = telralor.isMaghribReminderEnabled
                val isIshaReminderEnabled = telralor.isIshaReminderEnabled
                val fajrReminderMinutes = telralor.fajrReminderMinutes
                val dhuhrReminderMinutes = telralor.dhuhrReminderMinutes
                val asrReminderMinutes = telralor.asrReminderMinutes
                val maghribReminderMinutes = telralor.maghribReminderMinutes
                val ishaReminderMinutes = telralor.ishaReminderMinutes
                // the last argument is the mask of parameters that keep their defaults
                newState = TelralorUiState.copyWithDefaults(currentState, null, null, telralorId, readingSegment, isReminderEnabled, isFajrReminderEnabled, isDhuhrReminderEnabled, isAsrReminderEnabled, isMaghribReminderEnabled, isIshaReminderEnabled, fajrReminderMinutes, dhuhrReminderMinutes, asrReminderMinutes, maghribReminderMinutes, ishaReminderMinutes, telralorName, startDateMillis, newPagesPerDay, newPagesEachTime, newJuzPerDay, newJuzEachTime, newHizbPerDay, newHizbEachTime, newPagesSessions, newJuzSessions, newHizbSessions, false, 402653191)
            } while (!mutableState.compareAndSet(currentState, newState))
            // Loading is set to Idle only after the new state has been committed.
            loadState.setValue(LoadingState.Idle)
            Unit
        }
        19 -> {
            val uiState = first as SocialUiState
            val onSupportClick = second as Function1<String, Unit>
            val scope = p1 as g0.g_2
            // The grid count comes from uiState.supports; SocialSeed with tag 1 builds each item
            // from the same uiState.
            val count = uiState.supports.size
            val itemContent = SocialSeed(uiState, onSupportClick, 1)
            GridExtensions.gridItems(scope, count, n1.e_2(425087131, itemContent, true))
            Unit
        }
        20 -> {
            val source = first as g0.v_2
            val scopes = second as g0.l_2
            // Pairs each span of the planned line with an item index, counting from plan.a, and
            // passes the offset reached so far to scopes.a. Example: plan.a 5 and spans [2, 1]
            // give (5, from scopes.a(0, 2)) and (6, from scopes.a(2, 1)).
            val plan = source.b(p1 as Int)
            var runningIndex = plan.a
            val spans = plan.b
            val list = ArrayList<Any?>(spans.size)
            val size = spans.size
            var startOffset = 0
            for (index in 0 until size) {
                val span = (spans[index] as g0.b_2).a.toInt()
                val startIndex: Int = runningIndex
                val constraints = scopes.a(startOffset, span)
                list.add(Pair(startIndex, r3.a_2(constraints)))
                runningIndex++
                startOffset += span
            }
            list
        }
        21 -> {
            val source = first as g0.l_2
            val scopes = second as g0.k
            val i = p1 as Int
            val spanSource = source.f
            val slotCount = spanSource.i
            // The span for item i is passed both to source.a and as a plain argument, and r0's
            // result is returned as is.
            val span = spanSource.e(i)
            scopes.r0(i, source.a(0, span), 0, span, scopes.d)
        }
        22 -> {
            val `this_` = first as UserDao
            val entities = second as ArrayList<*>
            val `_connection` = p1 as q8.a_2
            // The adapter's result is returned as is, not replaced by Unit.
            `this_`.insertAdapter.K(`_connection`, entities)
        }
        23 -> {
            val `this_` = first as UserDao
            val entity = second as AdhanLogEntity
            val `_connection` = p1 as q8.a_2
            `this_`.updateAdapter.R(`_connection`, entity)
            Unit
        }
        24 -> {
            val `this_` = first as BookDao
            val connection = second as q8.a_2
            val `_tmpMap` = p1 as s.q_2
            `this_`.loadChapters(connection, `_tmpMap`)
            Unit
        }
        25 -> {
            val `this_` = first as AppDatabaseHolder
            val offlineBooks = second as ArrayList<*>
            val `_connection` = p1 as q8.a_2
            `this_`.insertAdapter.v(`_connection`, offlineBooks)
            Unit
        }
        26 -> {
            val `this_` = first as BookTranslationDatabase
            val preset = second as ArrayList<*>
            val `_connection` = p1 as q8.a_2
            val adapter = `this_`.upsertAdapter
            // Each entity is first passed to adapter.a's w. If that throws SQLException, the error
            // goes to o9.c_2.m and the same entity is passed to adapter.b's J, so one failing row
            // does not stop the loop. Other exceptions still end the loop.
            for (entity in preset) {
                try {
                    (adapter.a as wk.a_2).w(`_connection`, entity)
                } catch (e: SQLException) {
                    o9.c_2.m(e)
                    (adapter.b as rb.a_2).J(`_connection`, entity)
                }
            }
            Unit
        }
        27 -> {
            val `this_` = first as ConfigDao
            val value = second as DataVersionEntity
            val `_connection` = p1 as q8.a_2
            `this_`.insertAdapter.R(`_connection`, value)
            Unit
        }
        28 -> {
            val dataKey = first as String
            val `this_` = second as ConfigDao
            val `_connection` = p1 as q8.a_2
            // The key is bound as a parameter. Index 1 is the first placeholder, because SQLite
            // bindings count from 1.
            val _stmt = `_connection`.R0("SELECT * FROM data_version WHERE data_key = ?")
            try {
                _stmt.P(1, dataKey)
                // Columns are located by name, so SELECT * keeps working whatever order the
                // table's columns are in.
                val _columnIndexOfDataKey = m8.i_2.i(_stmt, "data_key")
                val _columnIndexOfType = m8.i_2.i(_stmt, "type")
                val _columnIndexOfVersion = m8.i_2.i(_stmt, "version")
                val _result = ArrayList<DataVersionEntity>()
                // Each step moves to the next row; no matching row leaves the result an empty
                // list.
                while (_stmt.L0()) {
                    val _item: DataVersionEntity
                    val _tmpDataKey: String
                    _tmpDataKey = _stmt.s0(_columnIndexOfDataKey)
                    val _tmpTypeText = _stmt.s0(_columnIndexOfType)
                    val converters = `this_`.converters
                    val _tmpType: DataType
                    _tmpType = Converters.toDataType(_tmpTypeText)
                    val _tmpVersion: Int
                    // The version is read as a Long and truncated to Int.
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _item = DataVersionEntity(_tmpDataKey, _tmpType, _tmpVersion)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // The SQL string must have one placeholder per id. Example: ids [3, 7] bind 3 at index
            // 1 and 7 at index 2.
            val sql = first as String
            val ids = second as ArrayList<*>
            val `_connection` = p1 as q8.a_2
            val _stmt = `_connection`.R0(sql)
            try {
                var _argIndex = 1
                for (number in ids) {
                    // Each id is narrowed to Int before being widened to Long, so values outside
                    // the Int range wrap.
                    _stmt.e(_argIndex, (number as Number).toInt().toLong())
                    _argIndex++
                }
                val _columnIndexOfChapterId = m8.i_2.i(_stmt, "chapter_id")
                val _columnIndexOfBookId = m8.i_2.i(_stmt, "book_id")
                val _result = ArrayList<FavoriteBookChapter>()
                while (_stmt.L0()) {
                    val _item: FavoriteBookChapter
                    val _tmpChapterId: Int
                    _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId).toInt()
                    val _tmpBookId: Int
                    _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
                    _item = FavoriteBookChapter(_tmpChapterId, _tmpBookId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
