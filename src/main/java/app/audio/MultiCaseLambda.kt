/*
 * Bundles many unrelated one-argument callbacks into one class. Four untyped slots, arg1 to arg4,
 * are cast back to their real types inside the branch chosen by kind, and the input is cast per
 * branch too. Two secondary constructors fill the slots for kinds 2 and 8; the second uses a
 * swapped order that branch 8 reads back the same way. The branches cover retry decisions after a
 * connectivity check, summing measured item sizes, and handing item lists with key functions to a
 * scope. They also start an input session, close a sheet before a click, and step a scroll
 * animation. Only kind 5 returns something other than Unit.
 */
package app.audio

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.actions.ActionCallbackHolder
import app.compose.LazyItemContent
import app.content.CatalogItem
import app.content.ContentEntry
import app.content.TextSettings
import app.download.status.isConnected
import app.entries.SectionRowContent
import app.handlers.EntryClickHandler
import app.items.ContentListItem
import app.keys.ItemKeyFunction
import app.lambdas.EditCommandHandler
import app.lambdas.HeaderItemContent
import app.lists.ItemListState
import app.results.LoadResult
import app.rows.ItemRowContent
import app.screens.ContentUiState
import app.scroll.StopPredicate
import app.sections.SectionListState
import app.sheet.closeSheet
import app.util.useAlternateVariant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Lambda that dispatches on [kind] to one of several bodies.
 */
class MultiCaseLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * flags is accepted but dropped; the slots become sizes, counter, items and listState, with
     * kind 2.
     */
    constructor(
        sizes: ArrayList<Int>?,
        counter: Ref.IntRef,
        items: List<*>,
        flags: Int,
        listState: g0.n_2
    ) : this(sizes, counter, items, listState, 2)

    /**
     * Stores onItemClick in arg2 and selection in arg3, the reverse of the parameter order. Branch
     * 8 casts arg2 and arg3 back the same way, so both places must change together.
     */
    constructor(
        sections: SectionListState,
        selection: f1.a1_2<*>,
        onItemClick: (Any?) -> Any?,
        onItemAction: (Any?) -> Any?
    ) : this(sections, onItemClick, selection, onItemAction, 8)

    /**
     * Slot types are checked only by the casts inside each branch. An instance built for one kind
     * but holding a different kind fails there with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = arg1 as ActionCallbackHolder?
                val viewModel = arg2 as RemoteConfigViewModel
                val showOfflineDialog = arg3 as f1.a1_2<Boolean>
                val showDeclinedDialog = arg4 as f1.a1_2<Boolean>
                if (input as Boolean) {
                    // A null holder skips the connectivity check and counts as online, so the
                    // reload runs.
                    if (holder != null && !isConnected(holder.state)) {
                        showOfflineDialog.value = true
                    } else {
                        viewModel.reloadConfig(true)
                    }
                } else {
                    // A false input never reloads; it only raises the declined dialog.
                    showDeclinedDialog.value = true
                }
            }

            1 -> {
                val holder = arg1 as ActionCallbackHolder?
                val stateHolder = arg2 as BookReaderStateHolder
                val campaignIdState: f1.y2_2<*> = arg3 as f1.a1_2<*>
                val showOfflineDialog = arg4 as f1.a1_2<Boolean>
                val enabled = input as Boolean
                if (holder != null && !isConnected(holder.state)) {
                    showOfflineDialog.value = true
                } else {
                    // The campaign id is read before launch, so the coroutine uses the value at
                    // call time even if the state changes later. The cast fails if the state holds
                    // anything but a String.
                    val value = campaignIdState.value as String
                    stateHolder.viewModelScope.launch { CampaignStart(value, stateHolder, enabled) }
                }
            }

            2 -> {
                val sizes = arg1 as MutableList<Int>?
                val counter = arg2 as Ref.IntRef
                val items = arg3 as List<*>
                val listState = arg4 as g0.n_2
                val result = input as h0.k1_2
                val measured = result.e
                // A null measurement gives count 0, so the loop is skipped and a total of 0 is
                // still added to sizes.
                val count = measured?.d() ?: 0

                var total = 0
                // For a packed 0x00000064000000C8, a vertical list adds 200 and any other
                // orientation adds 100.
                for (index in 0..<count) {
                    // Each entry packs two sizes: vertical lists use the low half, others the high half.
                    total += (if (listState.q == z.z0_2.Vertical)
                        (result.e?.c(index) ?: 0L) and 0xFFFFFFFFL
                    else
                        (result.e?.c(index) ?: 0L) shr 32).toInt()
                }
                sizes?.add(total)

                // Starting below items.size, counter grows by one per call until it equals
                // items.size, then stays there.
                if (counter.element != items.size) {
                    counter.element++
                }
            }

            3 -> {
                val catalog = arg1 as List<CatalogItem>
                val context = arg2 as Context
                val textSettings = arg3 as TextSettings
                val onItemClick = arg4 as (Any?) -> Any?
                val scope = input as f0.j_2
                // useAlternateVariant(context) is evaluated per item and decides which variant's
                // id is paired with the item id.
                val list = catalog.map { item ->
                    Pair(
                        item.id,
                        (if (useAlternateVariant(context)) item.alternateVariant else item.defaultVariant).id
                    )
                }
                val size = list.size
                val key = f1.e_2(2, list)
                val content = LazyItemContent(list, textSettings, onItemClick, 4)
                // One list backs the count, the key function f1.e_2(2, list) and the content, so
                // all three agree on indices.
                scope.o(size, null, key, n1.e_2(2039820996, content, true))
            }

            4 -> {
                val listState = arg1 as ItemListState
                val rowState = arg2 as r1.q_2
                val selected = arg3 as f1.a1_2<*>
                val onItemClick = arg4 as (Any?) -> Any?
                val scope = input as f0.j_2
                // items is read once, so the size, ItemKeyFunction and ItemRowContent all see the
                // same list.
                val items = listState.items
                val size = items.size
                val key = ItemKeyFunction(7, items)
                val row = ItemRowContent(selected, items, rowState, onItemClick)
                scope.o(size, null, key, n1.e_2(802480018, row, true))
            }

            5 -> {
                val state = arg1 as m0.y0_2
                val inputService = arg2 as k3.z_2
                val value = arg3 as k3.y_2
                val imeOptions = arg4 as k3.l_2
                input as f1.k0_2
                // Nothing is started when state.b() is false, but the branch still returns a new
                // m0.h0_2.
                if (state.b()) {
                    val editProcessor = state.d
                    val onValueChange = state.v
                    val onImeAction = state.w
                    // The handler is built before the session exists. It gets sessionRef and sees
                    // the session only after the assignment below.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = EditCommandHandler(editProcessor, onValueChange, sessionRef, 12)
                    val platformService = inputService.a
                    platformService.g(value, imeOptions, onEditCommand, onImeAction)
                    val session = k3.e0_2(inputService, platformService)
                    // The new session is kept in three places: inputService.b, the handler's
                    // sessionRef and state.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                return m0.h0_2()
            }

            6 -> {
                val uiState = arg1 as ContentUiState
                val onEntryClick = arg2 as (Any?, Any?) -> Any?
                val onEntryMenu = arg3 as (Any?, Any?, Any?) -> Any?
                val onEntrySelect = arg4 as (Any?) -> Any?
                val scope = input as f0.j_2
                // The header item is added only when headerOverride is null, ahead of the list
                // items.
                if (uiState.headerOverride == null) {
                    val header = HeaderItemContent(9, uiState)
                    f0.c_2.c(scope, n1.e_2(-85319916, header, true))
                }
                // Throws ClassCastException if result is not a LoadResult and NullPointerException
                // if its data is null. The data must also be a List for the next cast.
                val data = (uiState.result as LoadResult).data!!
                val list = data as List<*>
                val size = list.size
                val key = ItemKeyFunction(14, list)
                // The list is passed twice, together with uiState and the three entry callbacks.
                val item = ContentListItem(list, list, onEntryClick, uiState, onEntryMenu, onEntrySelect)
                scope.o(size, null, key, n1.e_2(2039820996, item, true))
            }

            7 -> {
                val clickHandler = arg1 as EntryClickHandler
                val scope = arg2 as il.z_2
                val firstState = arg3 as f1.a1_2<*>
                val secondState = arg4 as f1.a1_2<*>
                val entry = input as ContentEntry
                // The sheet is closed before the click handler runs, so the handler acts after
                // closeSheet has updated both states.
                closeSheet(scope, firstState, secondState)
                clickHandler.invoke(entry)
            }

            8 -> {
                val sections = arg1 as SectionListState
                val selection = arg3 as f1.a1_2<*>
                val onItemClick = arg2 as (Any?) -> Any?
                val onItemAction = arg4 as (Any?) -> Any?
                val scope = input as f0.j_2
                val items = sections.items
                val size = items.size
                val key = ItemKeyFunction(26, items)
                val row = SectionRowContent(items, sections, selection, onItemClick, onItemAction)
                scope.o(size, null, key, n1.e_2(802480018, row, true))
            }

            else -> {
                val offset = arg1 as Ref.FloatRef
                val scrollScope = arg2 as z.y0_2
                val scrollLogic = arg3 as z.z1_2
                val shouldStop = arg4 as StopPredicate
                val animation = input as v.i_2<*, *>
                // delta is the part of the animated value not yet applied; for example, offset 10
                // and value 25 give 15.
                val delta = (animation.e.value as Number).toFloat() - offset.element
                if (!z.r0_2.a(delta)) {
                    // Stop when the scroll could not consume the whole step.
                    if (!z.r0_2.a(delta - scrollScope.c(scrollLogic, delta))) {
                        animation.a()
                        return Unit
                    }
                    // offset advances by the whole delta only after the scroll call accepted it,
                    // so the next frame measures from here.
                    offset.element += delta
                }
                // shouldStop runs on every frame, including frames where delta was skipped, and
                // its result must be a Boolean.
                if (shouldStop.invoke(offset.element) as Boolean) {
                    animation.a()
                }
            }
        }

        return Unit
    }
}
