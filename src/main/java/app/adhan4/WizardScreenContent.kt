/*
 * Lays out the wizard screen inside the padding it is given: a Box that holds either the paged
 * wizard or a full-size progress spinner, with a footer surface pinned to its bottom. When state
 * is WizardUiState.Hero, a remembered previous-page holder and a remembered PageChangeEffect are
 * run by a LaunchedEffect keyed on the current page. A HorizontalPager then renders each page
 * through WizardPageContent. For any other state, only the spinner appears. In both cases the
 * footer is built from WizardFooterContent with the same pagerState, scope and callbacks, so the
 * pager and the footer buttons act on one shared pager position.
 */
package app.adhan4

import android.content.Context
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import data.AppSettings
import effects.PageChangeEffect
import kotlinx.coroutines.CoroutineScope
import model.LocationPageModel
import pager.HorizontalPager
import progress.CircularProgressIndicator
import app.di.Surface
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import f1.*

class WizardScreenContent(
    val state: WizardUiState,
    val pagerState: PagerState,
    val onEvent: (Any?) -> Unit,
    val locationModel: LocationPageModel,
    val onSettingsChange: (Any?) -> Unit,
    val isFirstRun: Boolean,
    val animated: Boolean,
    val allowNext: Boolean,
    val allowBack: Boolean,
    val showSkip: Boolean,
    val showHint: Boolean,
    val showProgress: Boolean,
    val scope: CoroutineScope,
    val appSettings: AppSettings,
    val context: Context,
    val snackbarHostState: SnackbarHostState
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // When the caller's flags give no verdict on padding (bits 2 and 4 both clear), the
            // composer is asked directly and records 4 if padding changed or 2 if not. For
            // example, changed = 0 with equal padding yields dirty = 2.
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }

        // The body runs when shouldExecute, fed from dirty's low bits, says so. Otherwise the else
        // branch skips to the group end and keeps the earlier output.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (isTraceInProgress()) {
                traceEventStart("ir.obronix.android.feature.settings.wizard.WizardScreen.<anonymous> (WizardScreen.kt:456)")
            }

            // Box layout node, emitted inline
            val boxModifier = Modifier.padding(padding).consumeWindowInsets(padding)
            // Children default to the top-start corner, and false leaves minimum constraints
            // unpropagated to them.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHashCode = currentCompositeKeyHashCode(composer)
            // Same 64-bit to Int fold as the footer row: the high half is xored into the low half,
            // then the result is truncated.
            val compositeKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, boxModifier)
            val constructor = ComposeUiNode.Constructor
            // A node is created only on first insertion; later passes reattach the existing one.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is applied only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedModifier, ComposeUiNode.SetModifier)

            val currentState = state
            // Only the Hero state carries what the pages need. WizardPageContent casts to it, so
            // the pager must stay inside this branch.
            if (currentState is WizardUiState.Hero) {
                composer.startReplaceGroup(-902623047)
                // The previous-page holder is remembered in this group's slot and starts at -1,
                // below every page index. It survives recomposition and is handed to the effect.
                var previousPage = composer.rememberedValue()
                if (previousPage === Composer.Empty) {
                    previousPage = mutableIntStateOf(-1)
                    composer.updateRememberedValue(previousPage)
                }
                val currentPage: Int = pagerState.currentPage
                // The non-short-circuit or runs both changed checks on every pass. A new onEvent
                // or pagerState rebuilds the effect, so it never holds an old callback.
                val invalid = composer.changed(onEvent) or composer.changed(pagerState)
                var pageEffect = composer.rememberedValue()
                if (invalid || pageEffect === Composer.Empty) {
                    pageEffect = PageChangeEffect(onEvent, pagerState, previousPage as MutableIntState, null, 7)
                    composer.updateRememberedValue(pageEffect)
                }
                // Keyed on currentPage, the effect is cancelled and relaunched each time the pager
                // reports a different current page. A rebuilt effect object alone does not restart
                // it.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(composer, currentPage, pageEffect as suspend CoroutineScope.() -> Unit)

                // Each page is rendered by WizardPageContent with the already cast Hero state and
                // the wizard flags, and the pager fills the Box.
                HorizontalPager(
                    0.0F,
                    100663344,
                    16124,
                    null,
                    null,
                    null,
                    composer,
                    null,
                    pagerState,
                    rememberComposableLambda(
                        111703622,
                        WizardPageContent(
                            currentState,
                            locationModel,
                            onEvent,
                            onSettingsChange,
                            isFirstRun,
                            animated,
                            allowNext,
                            allowBack,
                            showSkip,
                            showHint,
                            showProgress
                        ),
                        composer
                    ),
                    null,
                    null,
                    Modifier.fillMaxSize(),
                    null,
                    false
                )
                composer.endReplaceGroup()
            } else {
                // Any non-Hero state shows a full-size spinner in place of the pager.
                composer.startReplaceGroup(-900093354)
                CircularProgressIndicator(
                    Modifier.fillMaxSize(),
                    0L,
                    0.0F,
                    null,
                    composer,
                    6,
                    14
                )
                composer.endReplaceGroup()
            }

            if (isTraceInProgress()) {
                traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            // The background color comes from the LocalAppColors composition local, so a provider
            // higher in the tree decides it. The cast assumes the provided value is AppColors.
            val colors = composer.consume(LocalAppColors) as AppColors
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val background = colors.background
            val footerModifier = Modifier.fillMaxWidth(1.0F)
            val bottomCenter = Alignment.BottomCenter
            // Emitted after the pager or spinner, the footer Surface is drawn above them in the
            // Box, stretched to full width and aligned to the bottom center. It receives
            // currentState whether or not that state is Hero.
            Surface(
                with(BoxScopeInstance) { footerModifier.align(bottomCenter) },
                null,
                background,
                0L,
                null,
                36,
                rememberComposableLambda(
                    249696870,
                    WizardFooterContent(
                        context,
                        pagerState,
                        scope,
                        currentState,
                        appSettings,
                        onEvent,
                        snackbarHostState,
                        isFirstRun
                    ),
                    composer
                ),
                composer,
                1769472,
                26
            )
            // Closes the Box node, whose children are the pager or spinner and the footer.
            composer.endNode()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
