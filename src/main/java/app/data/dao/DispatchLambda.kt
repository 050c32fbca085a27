/*
 * Routes one callback argument to one of many small behaviours chosen by the kind integer, so one
 * class can serve as the callback for DAO writes, lazy list and layout building, dialogs, sharing,
 * media playback and view tracking. Each branch casts first, second and the argument to the types
 * it expects, so a caller that pairs a kind with the wrong values fails with ClassCastException
 * inside invoke. Kinds 0 to 10 pass a connection argument, together with a captured entity or
 * list, to a DAO's adapter. The later kinds work with UI state holders, view models, placement
 * scopes and views. Most branches return Unit, but kinds 8, 17, 21, 26 and 27 return the value
 * their last call produces.
 */
package app.data.dao

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.view.View
import android.view.Window
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.book.model.AdhanAudioEntity
import app.book.model.BookEntity
import app.book.model.ChapterEntity
import app.book.model.FavoriteBookChapter
import app.book.model.FavoriteBookContent
import app.book.model.RecentSearchEntity
import app.book.model.SearchDataVersionEntity
import app.audio.BackgroundTaskLambda
import app.common.BannerType
import app.content.BookChapter
import app.content.SelectedItem
import app.content.SwitchItem
import app.data.lists.ListItemAccessor
import app.effects.EffectDisposer
import app.lambdas.CapturingLambda
import app.lambdas.ViewCapturingLambda
import app.mediacontrol.LazyItemContent
import app.mediacontrol.LibraryScreenSingletons
import app.mediacontrol.ListState
import app.mediacontrol.SuccessState
import app.screens.BookChaptersUiState
import app.ui.components.ResumableTask
import adhan.settings.ui.VideoPreparedListener
import app.video.VideoViewModel
import app.viewmodels.ConfirmationViewModel
import calendar.CalendarDate
import calendar.model.DayUiModel
import calendar.screen.CalendarScreenModel
import composable.lambdas.LazyItemsContent
import kotlinx.coroutines.launch
import settings.OpenInvitationShare
import settings.SettingUiState
import settings.SettingsViewModel
import settings.SupportBannerClicked

/**
 * Single-argument callback whose behaviour is selected by [kind]; [first] and [second]
 * hold the values captured for that behaviour.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * The selection argument is not stored: only text and controller are kept, as first and second
     * of kind 18, which reads them in that order.
     */
    constructor(selection: m0.a2_2, text: f3.e_2, controller: m0.z0_2) : this(18, text, controller)

    /**
     * Dispatch depends on kind alone, and every value outside 0 to 28, negative ones included,
     * reaches the final else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val dao = first as AdhanAudioDao
                val entity = second as AdhanAudioEntity
                val connection = arg as q8.a_2
                // Kinds 0 to 3 and 10 share this shape, passing the connection first and the
                // single entity second to the adapter's w.
                dao.adapter.w(connection, entity)
                Unit
            }
            1 -> {
                val dao = first as FavoriteBookChapterDao
                val entity = second as FavoriteBookChapter
                val connection = arg as q8.a_2
                dao.adapter.w(connection, entity)
                Unit
            }
            2 -> {
                val dao = first as FavoriteBookContentDao
                val entity = second as FavoriteBookContent
                val connection = arg as q8.a_2
                dao.adapter.w(connection, entity)
                Unit
            }
            3 -> {
                val dao = first as RecentSearchDao
                val entity = second as RecentSearchEntity
                val connection = arg as q8.a_2
                dao.adapter.w(connection, entity)
                Unit
            }
            4 -> {
                val dao = first as SearchDataVersionDao
                val entity = second as SearchDataVersionEntity
                val connection = arg as q8.a_2
                // Unlike kinds 0 to 3, this kind calls the adapter's R rather than w.
                dao.adapter.R(connection, entity)
                Unit
            }
            5 -> {
                val dao = first as HistoryDao
                val entities = second as ArrayList<*>
                val connection = arg as q8.a_2
                // Kinds 5, 6, 7 and 9 pass a whole collection to the adapter's v in one call, so
                // an empty list still results in one call.
                dao.adapter.v(connection, entities)
                Unit
            }
            6 -> {
                val dao = first as FilterDao
                val entities = second as ArrayList<*>
                val connection = arg as q8.a_2
                dao.adapter.v(connection, entities)
                Unit
            }
            7 -> {
                val dao = first as SyncRequestDao
                val entities = second as ArrayList<*>
                val connection = arg as q8.a_2
                dao.adapter.v(connection, entities)
                Unit
            }
            8 -> {
                val dao = first as BookDao
                val entity = second as BookEntity
                val connection = arg as q8.a_2
                // With no trailing Unit, whatever x returns becomes the result of invoke, so a
                // caller of kind 8 receives that value.
                dao.adapter.x(connection, entity)
            }
            9 -> {
                val dao = first as BookTranslationDao
                val entities = second as List<*>
                val connection = arg as q8.a_2
                dao.adapter.v(connection, entities)
                Unit
            }
            10 -> {
                val dao = first as ChapterDao
                val entity = second as ChapterEntity
                val connection = arg as q8.a_2
                dao.adapter.w(connection, entity)
                Unit
            }
            11 -> {
                val screenModel = first as CalendarScreenModel
                val onDateSelected = second as (Any?) -> Any?
                val clickedDay = arg as DayUiModel
                // Year, month, day and weekday come from the clicked cell, so a day from an
                // adjacent month keeps its own month and year.
                onDateSelected(
                    CalendarDate(
                        clickedDay.year,
                        clickedDay.month,
                        clickedDay.day,
                        clickedDay.dayOfWeek,
                        null,
                        496,
                    )
                )
                // The captured screen model is only cast and never used, so only the callback
                // decides what the selection does.
                Unit
            }
            12 -> {
                val state = first as ListState
                val onItemClick = second as (Any?) -> Any?
                val scope = arg as f0.j_2
                // The header goes in before the items, so it always sits at index 0 ahead of the
                // first item.
                f0.c_2.c(scope, LibraryScreenSingletons.header)
                // Only a SuccessState has items, so invoking this kind with any other ListState
                // throws ClassCastException.
                val items = (state as SuccessState).items
                val size = items.size
                val contentType = ListItemAccessor(4, items)
                val itemContent = LazyItemContent(items, onItemClick, 0)
                // The key argument is null, and the content type comes from accessor variant 4
                // over the same list used for the count.
                scope.o(size, null, contentType, n1.e_2(802480018, itemContent, true))
                Unit
            }
            13 -> {
                val onCheckedChange = first as (Any?) -> Any?
                val item = second as SwitchItem
                // The callback receives the opposite of the current checked flag, for example
                // false when the item is checked; the item itself is left unchanged.
                onCheckedChange(!item.checked)
                Unit
            }
            14 -> {
                val items = first as List<*>
                val onItemClick = second as uk.e_2<*, *, *>
                val scope = arg as f0.j_2
                val size = items.size
                val contentType = ListItemAccessor(5, items)
                val itemContent = LazyItemsContent(items, onItemClick, 0)
                // Same pattern as kind 12 but with no header, accessor variant 5 and a
                // caller-supplied items list.
                scope.o(size, null, contentType, n1.e_2(802480018, itemContent, true))
                Unit
            }
            15 -> {
                val viewModel = first as ConfirmationViewModel
                val dialogVisible = second as f1.a1_2<*>
                val confirmed = arg as Boolean
                // The dialog state is cleared before the coroutine starts, so the dialog closes
                // whether the answer was true or false.
                dialogVisible.value = false
                // The answer is passed to ResumableTask variant 2, so the work runs in the view
                // model's scope and is cancelled along with it.
                viewModel.viewModelScope.launch(block = ResumableTask(2, viewModel, null, confirmed))
                Unit
            }
            16 -> {
                val placeables = first as List<*>
                val measureResult = second as m0.a1_2
                val placementScope = arg as s2.k1_2
                // When the resolver returns null, nothing is placed at all; otherwise each pair
                // holds a placeable and an optional offset provider.
                val resolved = h8.b0_2.g(placeables, measureResult.b as () -> Any?)
                if (resolved != null) {
                    val size = resolved.size
                    for (i in 0 until size) {
                        val pair = resolved[i] as Pair<*, *>
                        val placeable = pair.first as s2.l1_2
                        val offsetProvider = pair.second as (() -> Any?)?
                        with(placementScope) {
                            // The provider is called during placement rather than earlier, so the
                            // offset is read each time placement runs, and a missing provider puts
                            // the placeable at Zero.
                            placeable.place(
                                if (offsetProvider != null) (offsetProvider() as r3.j_2) else r3.j_2.Zero,
                            )
                        }
                    }
                }
                Unit
            }
            17 -> {
                val state = first as f1.a1_2<*>
                val interaction = second as b0.k
                // Whatever m0.q1_2 returns for variant 0 with the state and interaction becomes
                // the result of invoke.
                m0.q1_2(0, state, interaction)
            }
            18 -> {
                val text = first as f3.e_2
                // flags.j() is read as a bit set: bit 1 adds style b, bit 2 adds style c and bit 4
                // adds style d from styles.a().
                val flags = (second as m0.z0_2).b
                val scope = arg as m0.f1_2
                val styles = text.a as f3.m_2
                val baseStyle: f3.f0_2? = styles.a()?.a
                var focusedStyle: f3.f0_2? = if ((flags.j() and 1) != 0) styles.a()?.b else null
                if (baseStyle != null) {
                    // Each non-null style reached so far is combined with the next stage's value
                    // through its d call; when it is null, the next stage keeps its own value
                    // unchanged.
                    focusedStyle = baseStyle.d(focusedStyle)
                }
                var hoveredStyle: f3.f0_2? = if ((2 and flags.j()) != 0) styles.a()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.d(hoveredStyle)
                }
                var pressedStyle: f3.f0_2? = null
                if ((flags.j() and 4) != 0) {
                    val current = styles.a()
                    if (current != null) {
                        pressedStyle = current.d
                    }
                }
                // Example with flags 5: focused is style b combined with the base, hovered stays
                // null as bit 2 is clear and then becomes focused combined with null, pressed is
                // style d, and the result is hovered combined with pressed.
                val mergedStyle: Any? = if (hoveredStyle != null) hoveredStyle.d(pressedStyle) else pressedStyle
                val ref = kotlin.jvm.internal.t_2()
                // The lambda built with the text and the final style is passed to scope.a's c, and
                // its result is stored in scope.b.
                scope.b = scope.a.c(CapturingLambda(ref, text, mergedStyle, 11))
                Unit
            }
            19 -> {
                val selection = first as m0.a2_2
                val range = second as f3.e_2
                val drawScope = arg as b2.o0_2
                val selectionText = selection.b
                val layoutState = selection.a
                val current = layoutState.value as f3.k0_2?
                val currentText = current?.a?.a
                var path: b2.j_2? = null
                // A path is built only while the current layout belongs to the same text as the
                // selection, so a stale layout draws nothing.
                if (selectionText == currentText) {
                    val result = layoutState.value as f3.k0_2?
                    if (result != null) {
                        val paragraphs = result.b
                        // When no adjusted range comes back for this layout, no path is built and
                        // nothing is drawn.
                        val adjusted = m0.a2_2.c(range, result)
                        if (adjusted != null) {
                            val end = adjusted.c
                            val start = adjusted.b
                            val rangePath = result.j(start, end)
                            val startBox = result.b(start)
                            // last is the index of the final character, because end is exclusive;
                            // for start 3 and end 8 the boxes of characters 3 and 7 are used.
                            val last = end - 1
                            val endBox = result.b(last)
                            // When paragraphs.d gives the same value for the first and last
                            // character, left is the smaller left edge of their two boxes;
                            // otherwise it falls back to 0.
                            val left = if (paragraphs.d(start) == paragraphs.d(last)) Math.min(endBox.a, startBox.a) else 0.0f
                            val top = startBox.b
                            val packedLeft = java.lang.Float.floatToRawIntBits(left).toLong()
                            // Offset packed as two floats in one long and negated in both halves.
                            rangePath.e(
                                ((java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or (packedLeft shl 32)) xor
                                    -0x7fffffff80000000L
                            )
                            // The path is kept only after it has been offset by the packed value,
                            // so what is drawn is the moved path.
                            path = rangePath
                        }
                    }
                }
                if (path != null) {
                    val outline = m0.z1_2(path)
                    drawScope.l(outline)
                    // l receives the outline first and d(true) is called only afterwards, and
                    // neither call happens when no path was built.
                    drawScope.d(true)
                }
                Unit
            }
            20 -> {
                val placedWithOffsets = first as List<*>?
                val placedWithProviders = second as List<*>?
                val placementScope = arg as s2.k1_2
                // Either list may be null and is then skipped; pairs with fixed offsets are all
                // placed before pairs with providers.
                if (placedWithOffsets != null) {
                    val size = placedWithOffsets.size
                    for (i in 0 until size) {
                        val pair = placedWithOffsets[i] as Pair<*, *>
                        with(placementScope) { (pair.first as s2.l1_2).place((pair.second as r3.j_2)) }
                    }
                }
                if (placedWithProviders != null) {
                    val size = placedWithProviders.size
                    for (i in 0 until size) {
                        val pair = placedWithProviders[i] as Pair<*, *>
                        val placeable = pair.first as s2.l1_2
                        val offsetProvider = pair.second as (() -> Any?)?
                        with(placementScope) {
                            // A null provider places the item at Zero, matching kind 16.
                            placeable.place(
                                if (offsetProvider != null) (offsetProvider() as r3.j_2) else r3.j_2.Zero,
                            )
                        }
                    }
                }
                Unit
            }
            21 -> {
                val player = first as ExoPlayer
                val url = second as kotlin.jvm.internal.x_2
                // The captured holder's a field must hold a String when this runs; that string is
                // turned into the media item.
                val mediaItem = m5.g0_2.c(url.a as String)
                val basePlayer = player as h0.p0_2
                (basePlayer as w5.v_2).Y(kc.i0_2.r(mediaItem))
                (player as w5.v_2).b()
                // The returned EffectDisposer variant 4 keeps the player, so whatever disposes the
                // effect acts on this same player.
                EffectDisposer(4, player)
            }
            22 -> {
                val context = first as Context
                val uiState: f1.y2_2<*> = second as f1.a1_2<*>
                val chapter = arg as BookChapter
                // The chapter id is appended to a fixed base, so each chapter gets its own link.
                val link = "https://books.example/app/books/-/chapters/" + chapter.id
                val message = StringBuilder()
                    .append("\u0645\u0634\u0627\u0647\u062f\u0647 ")
                    .append(chapter.title)
                    .append(" ")
                    .append((uiState.value as BookChaptersUiState).bookTitle)
                    .append(" \u062f\u0631 \u06a9\u062a\u0627\u0628\u062e\u0627\u0646\u0647\n")
                    .append(link)
                    .toString()
                // ACTION_SEND with a text/plain type carries only the composed message in
                // EXTRA_TEXT.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, message)
                context.startActivity(intent)
                Unit
            }
            23 -> {
                val expanded: f1.y2_2<*> = first as f1.a1_2<*>
                val overflowState = second as f1.a1_2<*>
                val layoutResult = arg as f3.k0_2
                // The overflow result is recorded only while collapsed, so once expanded the last
                // collapsed value is kept.
                if (!(expanded.value as Boolean)) {
                    overflowState.value = layoutResult.d()
                }
                Unit
            }
            24 -> {
                val onEvent = first as (Any?) -> Any?
                val uiState = second as SettingUiState
                val banner = arg as BannerType
                // Example: ordinal 0 opens the invitation share with the link from the settings
                // state, ordinal 1 reports a support banner click, and any other ordinal throws
                // NoWhenBranchMatchedException.
                val ordinal = banner.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    onEvent(SupportBannerClicked)
                } else {
                    onEvent(OpenInvitationShare(uiState.invitationLink))
                }
                Unit
            }
            25 -> {
                val viewModel = first as SettingsViewModel
                val dialogVisible = second as f1.a1_2<*>
                val confirmed = arg as Boolean
                dialogVisible.value = false
                // Same flow as kind 15 but with ResumableTask variant 3 on the settings view
                // model.
                viewModel.viewModelScope.launch(block = ResumableTask(3, viewModel, null, confirmed))
                Unit
            }
            26 -> {
                val parcel = first as Parcel
                val loader = second as ClassLoader?
                parcel.readValue(loader)
            }
            27 -> {
                val url = first as String
                val onPrepared = second as f1.f1_2
                val context = arg as Context
                val view = VideoView(context)
                view.setVideoURI(Uri.parse(url))
                // The listener keeps both the view and the callback, and the view is returned as
                // the result so the caller can host it.
                view.setOnPreparedListener(VideoPreparedListener(view, onPrepared))
                view
            }
            28 -> {
                val viewModel = first as VideoViewModel
                val pending = second as f1.a1_2<*>
                // Only a true answer starts work, and the non-null assertion throws when no item
                // is pending at that point.
                if (arg as Boolean) {
                    val selected = (pending.value as SelectedItem?)!!
                    viewModel.viewModelScope.launch(block = BackgroundTaskLambda(viewModel, selected, null, 28))
                }
                // The pending item is cleared on both answers, so a later call never reuses an old
                // selection.
                pending.value = null
                Unit
            }
            else -> {
                val recorder = first as te.h_2
                val options = recorder.b
                val window = second as Window
                val decorView = arg as View
                // Any Throwable during registration is logged with options.w and not rethrown, so
                // invoke still returns Unit.
                try {
                    val recorderState = ue.f_2()
                    val debugMeta = recorder.c
                    val dateProvider = options.K
                    val onDraw = ViewCapturingLambda(recorder, decorView, recorderState, 23)
                    val onLayout = ViewCapturingLambda(recorder, decorView, window, 24)
                    val drawListener = ue.b_2(decorView, debugMeta, dateProvider, onDraw, onLayout)
                    // The draw listener is attached only when a.a_2.L accepts the decor view,
                    // while the layout listener below is attached every time.
                    if (a.a_2.L(decorView)) {
                        decorView.viewTreeObserver?.addOnDrawListener(drawListener)
                    }
                    val layoutListener = te.d_2(recorderState)
                    decorView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
                    val registration = ue.e_2(drawListener, layoutListener, recorderState)
                    // The registration is stored under the decor view, so registering the same
                    // view again replaces the entry kept for it.
                    recorder.d_3.put(decorView, registration)
                } catch (e: Throwable) {
                    k3.o_2.p("Session Replay onDecorViewReady failed: ", e, '.', options.w)
                }
                Unit
            }
        }
    }
}
