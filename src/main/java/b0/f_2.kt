/*
 * Implements many unrelated flow collectors in one class, where the integer a selects the branch
 * that emit runs and b and c hold the two values that branch casts and uses. Some branches
 * transform each value and forward it to a downstream collector kept in b. Others update shared
 * state instead: interaction lists, a MutableState, a Ref owned by the caller, or an animation.
 * Some branches launch coroutines and then continue without waiting for them. The helpers a and b
 * run the mode 10 and mode 2 logic, and the secondary constructor builds the mode 4 mapper.
 */
package b0

import a2.b_2
import ui.adhan.AdhanAlarmViewModel
import adhansettings.AdhanSelectionTask
import presentation.AdhanSettingsViewModel
import android.os.Build
import android.util.Log
import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadType
import app.book.c0_2
import app.book.e2_2
import app.book.f3_2
import app.book.g0_2
import app.book.h3_2
import app.book.u1_2
import app.book.v0_2
import app.book.z_2
import app.adhan2.i1_2
import c8.a_2
import data.DefaultAdhanTask
import app.book.model.MostUsedListEntity
import entity.PrayerTimeEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.compose.lambdas.z0_2
import app.platform.PrayerTimeMapper
import mapping.MappingContext
import app.content.AdhanSetting
import app.content.AdhanType
import app.content.MostUsedItem
import player.SourceType
import repository.Repository
import app.result.Success
import app.ui.themedetail.ThemeDetailViewModel
import settings.theme.ThemeStatus
import settings.theme.ThemeUiModel
import presentation.AdhanSettingUiState
import presentation.AdhanSettingsLoader
import v.c_2

/**
 * Every branch casts b, c and the emitted value without checking them, so a caller must pair each
 * mode with the types that branch expects or a ClassCastException is thrown at the first emission.
 */
@Suppress("UNCHECKED_CAST")
class f_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : FlowCollector<Any?> {
    /**
     * Fixes the mode at 4, so b is the downstream collector and c is the suspend transform that
     * branch 4 applies.
     */
    constructor(collector: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) : this(
        4,
        collector,
        transform
    )

    /**
     * Any a outside 0 to 13 falls through to the else branch, which handles the adhan alarm
     * setting.
     */
    override suspend fun emit(value: Any?) {
        when (a) {
            0 -> {
                val interaction = value as Interaction
                // Each Focus is stored, and an Unfocus removes the Focus it points to, so the
                // state stays true while any focus is unpaired; for example Focus A, Focus B,
                // Unfocus A leaves [B] and true.
                val focusInteractions = b as ArrayList<Interaction>
                if (interaction is FocusInteraction.Focus) {
                    focusInteractions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    focusInteractions.remove(interaction.focus)
                }
                (c as MutableState<Boolean>).value = !focusInteractions.isEmpty()
            }

            1 -> u1_2.b(b as u1_2, c as LoadType, value as z_2)

            2 -> b()

            3 -> {
                val event = value as v0_2
                // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is
                // enabled for the "Paging" tag.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val presenter = b as a_2
                // withContext suspends emit until the block returns, so the next event is not
                // collected while this one is still being handled.
                withContext(
                    presenter.a,
                    b8.f_2(event, presenter, c as e2_2, null, 4) as suspend CoroutineScope.() -> Any?
                )
            }

            4 -> {
                val collector = b as FlowCollector<Any?>
                val transformed = (value as v0_2).a(c as suspend (Any?) -> Any?)
                collector.emit(transformed)
            }

            5 -> {
                val collector = b as FlowCollector<Any?>
                // Entities are mapped one at a time, with one context switch per entity for the
                // availability check, and the whole list is emitted only after every check is
                // done; a null targetId is passed on as null.
                val items = (value as List<MostUsedListEntity>).map { entity ->
                    val repository = c as Repository
                    val isAvailable = withContext(
                        repository.delegate as CoroutineDispatcher,
                        androidx.lifecycle.l_2(entity.targetId?.toLong(), repository, null, 2)
                            as suspend CoroutineScope.() -> Boolean
                    )
                    MostUsedItem(
                        entity.id,
                        entity.title,
                        entity.subtitle,
                        entity.description,
                        entity.imageUrl,
                        entity.targetId?.toLong(),
                        entity.parentId?.toLong(),
                        isAvailable
                    )
                }
                collector.emit(items)
            }

            6 -> {
                val collector = b as FlowCollector<Any?>
                // Uses the repository's delegate as the mapping context for every entity, and the
                // mapped list is emitted as a single value.
                val mapped = (value as List<PrayerTimeEntity>).map { entity ->
                    PrayerTimeMapper.toModel(entity, (c as Repository).delegate as MappingContext)
                }
                collector.emit(mapped)
            }

            7 -> {
                val viewModel = c as AdhanSettingsViewModel
                val collector = b as FlowCollector<Any?>
                val setting = value as AdhanSetting
                // Falls back to secondaryAdhanId when the key is missing, empty, not an AdhanType
                // name, or has no override entry; a known type with an override uses that
                // override's adhanId.
                val typeName = viewModel.savedStateHandle.get<String>("adhanType")
                val adhanId = if (typeName != null && typeName.length != 0) {
                    val adhanType = try {
                        AdhanType.valueOf(typeName)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (adhanType != null) {
                        setting.secondaryAdhanOverrides[adhanType]?.adhanId ?: setting.secondaryAdhanId
                    } else {
                        setting.secondaryAdhanId
                    }
                } else {
                    setting.secondaryAdhanId
                }
                // The selection task is launched in the view model scope and emit does not wait
                // for it, so the id can reach the collector before the task finishes.
                viewModel.viewModelScope.launch(
                    block = AdhanSelectionTask(viewModel, adhanId, null, 1) as suspend CoroutineScope.() -> Unit
                )
                collector.emit(adhanId)
            }

            8 -> {
                val collector = b as FlowCollector<Any?>
                val usedThemeId = (value as Number).toInt()
                val viewModel = c as ThemeDetailViewModel
                val theme = viewModel.repository.getTheme(viewModel.themeId)
                // For example, with a theme id of 5, a used id of 5 gives USED and a used id of 7
                // gives OWNED.
                val status = if (theme.id == usedThemeId) ThemeStatus.USED else ThemeStatus.OWNED
                collector.emit(Success(ThemeUiModel(theme, status)))
            }

            9 -> {
                // Values the predicate rejects are ignored. The first match is stored in the
                // caller's ObjectRef, and the abort exception carries this collector so the caller
                // can tell its own abort apart from others.
                val predicate = b as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (c as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            10 -> a((value as Number).toInt())

            11 -> {
                val interaction = value as Interaction
                val state = c as z0_2
                // Release and Cancel both remove their Press, and Exit removes its Enter, so only
                // interactions that are still active stay in the list.
                val interactions = b as MutableObjectList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press ->
                        interactions.add(interaction)

                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // bit set of active interactions: focus 1, hover 2, press 4
                var flags = 0
                // Recomputed from the whole list on every event; for example a hover Enter plus a
                // Press gives 2 or 4 = 6.
                interactions.forEach { item ->
                    if (item is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (item is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (item is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                state.b.k(flags)
            }

            12 -> {
                val collector = b as FlowCollector<Any?>
                val setting = value as AdhanSetting
                // The adhan is looked up again on each emitted setting, so a changed adhanId is
                // reflected in the emitted name.
                val adhan = (c as AdhanSettingsLoader).adhanRepository.getAdhan(setting.adhanId)
                collector.emit(AdhanSettingUiState(adhan.name, setting.selectedItems))
            }

            13 -> {
                val packed = (value as b_2).a
                val animatable = b as c_2
                // Both packed values are compared after masking with 0x7fffffff7fffffff.
                val current = (animatable.e() as b_2).a and 0x7fffffff7fffffffL
                // 9205357640488583168 is the unspecified packed value; animate only when the low 32-bit component changes
                if (current != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.e() as b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (c as CoroutineScope).launch(
                        block = i1_2(animatable, packed, null, 6) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.g(b_2(packed))
                }
            }

            else -> {
                // Follows the same override lookup as mode 7, but reads adhanOverrides and falls
                // back to adhanId.
                val viewModel = c as AdhanAlarmViewModel
                val collector = b as FlowCollector<Any?>
                val setting = value as AdhanSetting
                val typeName = viewModel.savedStateHandle.get<String>("adhanType")
                val adhanId = if (typeName != null && typeName.length != 0) {
                    val adhanType = try {
                        AdhanType.valueOf(typeName)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (adhanType != null) {
                        setting.adhanOverrides[adhanType]?.adhanId ?: setting.adhanId
                    } else {
                        setting.adhanId
                    }
                } else {
                    setting.adhanId
                }
                // An id of 1 is handed to DefaultAdhanTask, and every other id is played directly
                // from a built asset path.
                if (adhanId == 1) {
                    viewModel.viewModelScope.launch(
                        block = DefaultAdhanTask(viewModel, adhanId, null, 9) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // The sign picks the folder and only the absolute value goes into the name;
                    // for example -12 uses "user_adhans" and passes "12" with 3 to L0.
                    val assetPath = (if (adhanId < 0) "user_adhans" else "adhans") + "/" +
                        cl.p_2.L0(3, abs(adhanId).toString()) + ".mp3"
                    val uri = viewModel.assetResolver.resolve(assetPath)
                    viewModel.player.play(uri, SourceType.File)
                }
                // The id is emitted after playback has started or the task has been launched, in
                // both cases.
                collector.emit(adhanId)
            }
        }
    }

    // emits START once, when the count first becomes positive
    suspend fun a(count: Int) {
        // Zero and negative counts do nothing. The flag lives in a caller-owned BooleanRef, so
        // counts of 0, 1, 2, 0, 1 emit START only once, at the first 1.
        if (count > 0) {
            val started = b as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (c as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Takes one snapshot of the load states and then works through REFRESH, PREPEND and APPEND in
     * that order.
     */
    suspend fun b() {
        val accessor = b as u1_2
        // The snapshot read and the following state update happen inside the same lock, so no
        // other holder of that lock can change the state between them.
        val loadStates = accessor.j.let { holder ->
            holder.a.withLock {
                val state = holder.b
                val snapshot = state.m.w0()
                state.a((accessor.g.b as c0_2).d as f3_2)
                snapshot
            }
        }
        val scope = c as CoroutineScope
        // repeat the load for every load type whose state is a g0_2
        for ((loadType, loadState) in listOf(
            LoadType.REFRESH to loadStates.a,
            LoadType.PREPEND to loadStates.b,
            LoadType.APPEND to loadStates.c,
        )) {
            // Load types whose snapshot state is not a g0_2 are skipped.
            if (loadState !is g0_2) continue
            val holder = accessor.j
            // Each lock is released before the next step, so the state read later can differ from
            // the snapshot taken above.
            holder.a.withLock { accessor.m(holder.b, loadType) }
            // REFRESH is always given a null hint, while PREPEND and APPEND read theirs from the l
            // map under the lock.
            val hint = when (loadType) {
                LoadType.REFRESH -> null
                else -> accessor.j.let { current ->
                    current.a.withLock { current.b.l[loadType] as h3_2? }
                }
            }
            u1_2.c(accessor, loadType, hint)
            if (loadType == LoadType.REFRESH) {
                // The refresh state is read again after the call, and u1_2.d runs only if it is no
                // longer a g0_2.
                val refreshState = accessor.j.let { current ->
                    current.a.withLock { current.b.m.z(LoadType.REFRESH) }
                }
                if (refreshState !is g0_2) {
                    u1_2.d(accessor, scope)
                }
            }
        }
    }
}
