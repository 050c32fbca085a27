/*
 * Renders one telralor destination inside an AnimatedContent. invoke receives the target
 * destination and branches on its type into the loading, detail, list or editor screen, and each
 * branch sits in its own replaceable Compose group. Every callback handed to a screen is cached in
 * the composer's remembered slots and rebuilt only when the inputs it checks change, mostly the
 * view model instance, so recompositions pass the same lambda objects down. The shared
 * MutableState fields are either read during composition or captured by callbacks that write them
 * later. Only the editor branch may swap the back handler before passing it on.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package telralor

import actions.BoundCallback
import actions.SelectionCallback
import actions.StateAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import callbacks.IndexedCallback
import effects.ViewModelEffect
import kotlin.NoWhenBranchMatchedException
import state.StateCallback
import tasks.ViewModelCallback

/** Content of the telralor screen's AnimatedContent, one branch per destination. */
class TelralorContentRenderer(
    val onBack: () -> Unit,
    val viewModel: TelralorViewModel,
    val onNavigate: uk.j_2<Int, Boolean, Boolean, Any?, Any?, Any?, Any?, Any?, Unit>,
    val canReturnToList: Boolean,
    val uiState: MutableState<TelralorUiState>,
    val permissionState: com.google.accompanist.permissions.PermissionState,
    val destination: MutableState<TelralorDestination>,
    val dialogState: MutableState<*>,
    val selectionState: MutableState<*>
) : (AnimatedContentScope, TelralorDestination, Composer, Int) -> Unit {

    /**
     * Whatever branch runs, each call must close exactly the groups it opens. The distinct key
     * constants let Compose tell the branches apart, so a change of destination replaces the
     * subtree instead of updating it in place.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        screen: TelralorDestination,
        composer: Composer,
        changed: Int
    ) {
        // Starts as the caller's onBack. Only the editor branch may replace it with a
        // return-to-list action before it reaches a screen.
        var back: () -> Unit = onBack
        if (screen is LoadingDestination) {
            composer.startReplaceGroup(355691221)
            TelralorLoadingScreen(back, composer, 0)
            composer.endReplaceGroup()
        } else if (screen is DetailDestination) {
            composer.startReplaceGroup(355840889)
            // The telralor is looked up by id in the current list. An unknown id renders nothing
            // instead of throwing.
            val telralor = uiState.value.khatms.firstOrNull { it.telralorId == screen.telralorId }
            if (telralor != null) {
                composer.startReplaceGroup(355968144)
                // Remembered values are read back by position from the composer's slot table. The
                // sequence of rememberedValue calls in each branch must not be reordered or made
                // conditional, or a callback would be read from another callback's slot.
                var onClose = composer.rememberedValue()
                // Built once with no change check. It captures only the destination state, so a
                // later, different destination instance would not reach it.
                if (onClose === Composer.Empty) {
                    onClose = DestinationSetter(destination, 0)
                    composer.updateRememberedValue(onClose)
                }
                // changedInstance compares the view model by identity. A new view model instance
                // rebuilds the callback, so it does not keep calling the old one.
                val actionChanged = composer.changedInstance(viewModel)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction === Composer.Empty) {
                    onAction = ViewModelCallback(6, viewModel)
                    composer.updateRememberedValue(onAction)
                }
                TelralorDetailScreen(telralor, onClose as () -> Unit, onAction as (Any?, Any?) -> Unit, composer, 48)
            } else {
                composer.startReplaceGroup(345682282)
            }
            // Both outcomes above open an inner group: a real one when the telralor is found, an
            // empty one with another key when it is not. That way these two calls always balance,
            // one closing the inner group and one closing the detail group.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else if (screen is ListDestination) {
            composer.startReplaceGroup(356485255)
            // uiState is read once here, so the overview screen gets a snapshot of the value
            // current at this composition.
            val state = uiState.value
            // A non-short-circuit or is needed here. composer.changed records its argument in a
            // slot, so skipping the second call once the first reports a change would shift every
            // later slot read.
            val openChanged = composer.changedInstance(viewModel) or composer.changed(onNavigate)
            var onTelralorOpen = composer.rememberedValue()
            if (openChanged || onTelralorOpen === Composer.Empty) {
                onTelralorOpen = BoundCallback(17, viewModel, onNavigate)
                composer.updateRememberedValue(onTelralorOpen)
            }
            val editChanged = composer.changedInstance(viewModel)
            var onTelralorEdit = composer.rememberedValue()
            if (editChanged || onTelralorEdit === Composer.Empty) {
                // This callback also captures destination, but only the view model is checked. The
                // remembered callback therefore keeps the first destination state it was built
                // with.
                onTelralorEdit = BoundCallback(18, viewModel, destination)
                composer.updateRememberedValue(onTelralorEdit)
            }
            var onTelralorSelect = composer.rememberedValue()
            if (onTelralorSelect === Composer.Empty) {
                // Writes into the destination state through StateCallback and does not involve the
                // view model, so no change check guards it.
                onTelralorSelect = StateCallback(destination as MutableState<Any?>, 4)
                composer.updateRememberedValue(onTelralorSelect)
            }
            val deleteChanged = composer.changedInstance(viewModel)
            var onTelralorDelete = composer.rememberedValue()
            if (deleteChanged || onTelralorDelete === Composer.Empty) {
                onTelralorDelete = IndexedCallback(20, viewModel)
                composer.updateRememberedValue(onTelralorDelete)
            }
            val createChanged = composer.changedInstance(viewModel)
            var onCreateTelralor = composer.rememberedValue()
            if (createChanged || onCreateTelralor === Composer.Empty) {
                onCreateTelralor = ToggleStateAction(viewModel, destination, 0)
                composer.updateRememberedValue(onCreateTelralor)
            }
            val refreshChanged = composer.changedInstance(viewModel)
            var onRefresh = composer.rememberedValue()
            if (refreshChanged || onRefresh === Composer.Empty) {
                onRefresh = ViewModelEffect(14, viewModel)
                composer.updateRememberedValue(onRefresh)
            }
            // back here is still the unmodified onBack, because only the editor branch reassigns
            // it.
            TelralorOverviewScreen(
                state,
                back,
                onTelralorOpen as (Any?) -> Unit,
                onTelralorEdit as (Any?) -> Unit,
                onTelralorSelect as (Any?) -> Unit,
                onTelralorDelete as (Any?) -> Unit,
                onCreateTelralor as () -> Unit,
                onRefresh as () -> Unit,
                null,
                composer,
                24576
            )
            composer.endReplaceGroup()
        } else {
            // Any destination that is none of the four handled types opens and closes an empty
            // group, which keeps the composer balanced, then throws.
            if (screen !is OverviewDestination) {
                composer.startReplaceGroup(-1373996663)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
            composer.startReplaceGroup(357607641)
            val state = uiState.value
            // Editing mode follows from a non-null editingTelralorId, the same field
            // TelralorUpdateAction variant 0 reads to choose between updating and creating.
            val isEditing = uiState.value.editingTelralorId != null
            // Without a list to return to, back leaves the telralor screen.
            if (!canReturnToList && uiState.value.khatms.isEmpty()) {
                // The empty group makes both sides of the if occupy one group, so the slots that
                // follow line up the same way either way.
                composer.startReplaceGroup(-1373928477)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(357754147)
                val returnChanged = composer.changedInstance(viewModel)
                var onReturn = composer.rememberedValue()
                if (returnChanged || onReturn === Composer.Empty) {
                    // For example, canReturnToList false with an empty list keeps onBack.
                    // canReturnToList true, or at least one telralor in the list, makes back run
                    // ToggleStateAction built with 1, where the list branch's create callback uses
                    // 0.
                    onReturn = ToggleStateAction(viewModel, destination, 1)
                    composer.updateRememberedValue(onReturn)
                }
                back = onReturn as () -> Unit
                composer.endReplaceGroup()
            }
            var showInfoDialog = composer.rememberedValue()
            if (showInfoDialog === Composer.Empty) {
                // Each dialog opener is a StateAction over the shared dialogState with its own
                // code. They are built only once, since dialogState is never checked for changes.
                showInfoDialog = StateAction(dialogState, 14)
                composer.updateRememberedValue(showInfoDialog)
            }
            var showStartDateDialog = composer.rememberedValue()
            if (showStartDateDialog === Composer.Empty) {
                showStartDateDialog = StateAction(dialogState, 9)
                composer.updateRememberedValue(showStartDateDialog)
            }
            var showEndDateDialog = composer.rememberedValue()
            if (showEndDateDialog === Composer.Empty) {
                showEndDateDialog = StateAction(dialogState, 10)
                composer.updateRememberedValue(showEndDateDialog)
            }
            var showStartPageDialog = composer.rememberedValue()
            if (showStartPageDialog === Composer.Empty) {
                showStartPageDialog = StateAction(dialogState, 11)
                composer.updateRememberedValue(showStartPageDialog)
            }
            var showDurationDialog = composer.rememberedValue()
            if (showDurationDialog === Composer.Empty) {
                showDurationDialog = StateAction(dialogState, 12)
                composer.updateRememberedValue(showDurationDialog)
            }
            // uiState is checked as well, because TelralorUpdateAction reads it on save. A new
            // state holder therefore yields a new action instead of one bound to the old holder.
            val saveChanged = composer.changed(uiState) or composer.changedInstance(viewModel)
            var onSave = composer.rememberedValue()
            if (saveChanged || onSave === Composer.Empty) {
                onSave = TelralorUpdateAction(viewModel, uiState, destination, 0)
                composer.updateRememberedValue(onSave)
            }
            val typeChanged = composer.changedInstance(viewModel)
            var selectType = composer.rememberedValue()
            if (typeChanged || selectType === Composer.Empty) {
                // Bound member references capture the current view model, so each one is rebuilt
                // when the instance changes. Otherwise it keeps the cached reference, and no new
                // one is allocated per recomposition.
                selectType = viewModel::selectTelralorType
                composer.updateRememberedValue(selectType)
            }
            val permissionChanged = composer.changed(permissionState) or composer.changedInstance(viewModel)
            var onReminderSelect = composer.rememberedValue()
            if (permissionChanged || onReminderSelect === Composer.Empty) {
                // Rebuilt when the permission state object or the view model changes. The
                // selectionState it also captures is not checked.
                onReminderSelect = SelectionCallback(permissionState, viewModel, selectionState, 6)
                composer.updateRememberedValue(onReminderSelect)
            }
            val fajrChanged = composer.changedInstance(viewModel)
            var toggleFajr = composer.rememberedValue()
            if (fajrChanged || toggleFajr === Composer.Empty) {
                toggleFajr = viewModel::toggleFajrReminder
                composer.updateRememberedValue(toggleFajr)
            }
            val dhuhrChanged = composer.changedInstance(viewModel)
            var toggleDhuhr = composer.rememberedValue()
            if (dhuhrChanged || toggleDhuhr === Composer.Empty) {
                toggleDhuhr = viewModel::toggleDhuhrReminder
                composer.updateRememberedValue(toggleDhuhr)
            }
            val asrChanged = composer.changedInstance(viewModel)
            var toggleAsr = composer.rememberedValue()
            if (asrChanged || toggleAsr === Composer.Empty) {
                toggleAsr = viewModel::toggleAsrReminder
                composer.updateRememberedValue(toggleAsr)
            }
            val maghribChanged = composer.changedInstance(viewModel)
            var toggleMaghrib = composer.rememberedValue()
            if (maghribChanged || toggleMaghrib === Composer.Empty) {
                toggleMaghrib = viewModel::toggleMaghribReminder
                composer.updateRememberedValue(toggleMaghrib)
            }
            val ishaChanged = composer.changedInstance(viewModel)
            var toggleIsha = composer.rememberedValue()
            if (ishaChanged || toggleIsha === Composer.Empty) {
                toggleIsha = viewModel::toggleIshaReminder
                composer.updateRememberedValue(toggleIsha)
            }
            val fajrMinutesChanged = composer.changedInstance(viewModel)
            var updateFajrMinutes = composer.rememberedValue()
            if (fajrMinutesChanged || updateFajrMinutes === Composer.Empty) {
                updateFajrMinutes = viewModel::updateFajrReminderMinutes
                composer.updateRememberedValue(updateFajrMinutes)
            }
            val dhuhrMinutesChanged = composer.changedInstance(viewModel)
            var updateDhuhrMinutes = composer.rememberedValue()
            if (dhuhrMinutesChanged || updateDhuhrMinutes === Composer.Empty) {
                updateDhuhrMinutes = viewModel::updateDhuhrReminderMinutes
                composer.updateRememberedValue(updateDhuhrMinutes)
            }
            val asrMinutesChanged = composer.changedInstance(viewModel)
            var updateAsrMinutes = composer.rememberedValue()
            if (asrMinutesChanged || updateAsrMinutes === Composer.Empty) {
                updateAsrMinutes = viewModel::updateAsrReminderMinutes
                composer.updateRememberedValue(updateAsrMinutes)
            }
            val maghribMinutesChanged = composer.changedInstance(viewModel)
            var updateMaghribMinutes = composer.rememberedValue()
            if (maghribMinutesChanged || updateMaghribMinutes === Composer.Empty) {
                updateMaghribMinutes = viewModel::updateMaghribReminderMinutes
                composer.updateRememberedValue(updateMaghribMinutes)
            }
            val ishaMinutesChanged = composer.changedInstance(viewModel)
            var updateIshaMinutes = composer.rememberedValue()
            if (ishaMinutesChanged || updateIshaMinutes === Composer.Empty) {
                updateIshaMinutes = viewModel::updateIshaReminderMinutes
                composer.updateRememberedValue(updateIshaMinutes)
            }
            var showCancelDialog = composer.rememberedValue()
            if (showCancelDialog === Composer.Empty) {
                // Like the other dialog openers, this is created once and writes its own code into
                // dialogState.
                showCancelDialog = StateAction(dialogState, 13)
                composer.updateRememberedValue(showCancelDialog)
            }
            // Many callbacks share the types () -> Unit or (Int) -> Unit. A swapped argument would
            // still compile, so the order must follow TelralorScreen's parameters exactly.
            TelralorScreen(
                state,
                isEditing,
                back,
                showInfoDialog as () -> Unit,
                showStartDateDialog as () -> Unit,
                showEndDateDialog as () -> Unit,
                showStartPageDialog as () -> Unit,
                showDurationDialog as () -> Unit,
                onSave as () -> Unit,
                selectType as (ReadingSegment) -> Unit,
                onReminderSelect as (Any?) -> Unit,
                toggleFajr as () -> Unit,
                toggleDhuhr as () -> Unit,
                toggleAsr as () -> Unit,
                toggleMaghrib as () -> Unit,
                toggleIsha as () -> Unit,
                updateFajrMinutes as (Int) -> Unit,
                updateDhuhrMinutes as (Int) -> Unit,
                updateAsrMinutes as (Int) -> Unit,
                updateMaghribMinutes as (Int) -> Unit,
                updateIshaMinutes as (Int) -> Unit,
                showCancelDialog as () -> Unit,
                composer,
                14380032,
                0,
                48
            )
            // Closes the editor group opened before the back-handler check.
            composer.endReplaceGroup()
        }
    }
}
