/*
 * Emits the wizard's footer row: a padded horizontal layout node with a back button and a second
 * piece of content, both animated in only when the pager is past page 0, followed by a button that
 * fills the remaining width. The composer calls it as a composable lambda. The shared pagerState
 * decides what is visible and is passed to BackButtonContent and NextButtonLabel, while the click
 * handler captures every constructor value. The layout node must be opened, configured and filled
 * in that order, and closed with endNode before the trace ends.
 */
package app.adhan4

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import animation.AnimatedVisibility
import button.Button
import data.AppSettings
import footer.BackButtonContent
import footer.NextButtonLabel
import kotlinx.coroutines.CoroutineScope
import f1.*

class WizardFooterContent(
    val context: Context,
    val pagerState: PagerState,
    val scope: CoroutineScope,
    val state: WizardUiState,
    val appSettings: AppSettings,
    val onEvent: (Any?) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val isFirstRun: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The composer decides from the low bits of changed whether this pass must run. When it
        // may skip, the else branch jumps to the group end and the footer emitted last time stays
        // as it was.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // A trace event is begun only while a trace is recording. The matching end at the
            // bottom is guarded the same way, so the two stay paired.
            if (isTraceInProgress()) {
                traceEventStart("ir.obronix.android.feature.settings.wizard.WizardScreen.<anonymous>.<anonymous>.<anonymous> (WizardScreen.kt:524)")
            }

            // Row layout node, emitted inline
            val rowModifier = Modifier.padding(16.dp)
            // Children are placed left to right from the start edge and aligned to the top.
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val keyHashCode = currentCompositeKeyHashCode(composer)
            // Folds the 64-bit key hash into an Int by xoring its high half into its low half. For
            // example, 0x1_0000_0003 becomes 0x1_0000_0002, whose low 32 bits give 2.
            val compositeKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            // A new node is created only on first insertion. On later passes useNode reattaches
            // the existing node, so its layout state survives.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written to the node only when inserting or when it differs from the
            // remembered copy, so an unchanged recomposition skips the update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedModifier, ComposeUiNode.SetModifier)

            // The back button and the content after it share this test, so on page 0 neither takes
            // space and the button starts at the left edge.
            val notFirstPage = pagerState.currentPage != 0
            val backButton = rememberComposableLambda(705676970, BackButtonContent(12, scope, pagerState), composer)
            val rowScope = RowScopeInstance
            AnimatedVisibility(rowScope, notFirstPage, Modifier, null, null, null, backButton, composer, 1573254, 28)
            AnimatedVisibility(rowScope, pagerState.currentPage != 0, Modifier, null, null, null, footerSpacerContent, composer, 1573254, 28)
            // Weight 1 gives the button all the row width left after the optional back button and
            // content.
            val buttonModifier = with(rowScope) { Modifier.weight(1.0F) }

            // The non-short-circuit or runs every changed check on each pass, so the slot sequence
            // stays the same. A change to any one of the eight inputs forces a new handler.
            val invalid = composer.changed(pagerState) or
                composer.changedInstance(scope) or
                composer.changed(state) or
                composer.changedInstance(appSettings) or
                composer.changedInstance(context) or
                composer.changed(snackbarHostState) or
                composer.changed(isFirstRun) or
                composer.changed(onEvent)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is remembered yet.
            // Otherwise the stored handler is reused, so the button keeps the same click lambda
            // until an input changes.
            if (invalid || onClick === Composer.Empty) {
                onClick = NextClickHandler(context, pagerState, scope, state, appSettings, onEvent, snackbarHostState, isFirstRun)
                composer.updateRememberedValue(onClick)
            }

            @Suppress("UNCHECKED_CAST")
            Button(
                onClick as () -> Unit,
                buttonModifier,
                false,
                null,
                null,
                0L,
                0L,
                null,
                rememberComposableLambda(1597395252, NextButtonLabel(5, pagerState), composer),
                composer,
                100663296,
                252
            )
            // Closes the row node opened by startReusableNode. The AnimatedVisibility calls and
            // the button above become its children.
            composer.endNode()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
