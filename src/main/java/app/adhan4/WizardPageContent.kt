/*
 * Chooses what the wizard pager shows for a page index: the location page for 0, the welcome page
 * for 1, the setup page for 2, and nothing for any other index. Each branch sits in its own
 * replace group with a distinct key, so moving between indices swaps the emitted content instead
 * of reusing slots from another page. Pages 0 and 1 read fields from state after casting it to
 * WizardUiState.Hero.
 */
package app.adhan4

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import location.LocationPageContent
import model.LocationPageModel

class WizardPageContent(
    val state: WizardUiState,
    val locationModel: LocationPageModel,
    val onEvent: (Any?) -> Unit,
    val onSettingsChange: (Any?) -> Unit,
    val isFirstRun: Boolean,
    val animated: Boolean,
    val allowNext: Boolean,
    val allowBack: Boolean,
    val showSkip: Boolean,
    val showHint: Boolean,
    val showProgress: Boolean
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart("ir.obronix.android.feature.settings.wizard.WizardScreen.<anonymous>.<anonymous>.<anonymous> (WizardScreen.kt:477)")
        }

        val currentState = state
        when (page) {
            0 -> {
                composer.startReplaceGroup(-836937347)
                // The cast to WizardUiState.Hero throws ClassCastException for any other state.
                // This content must therefore only be built while state is Hero, as
                // WizardScreenContent does.
                LocationPageContent(
                    (currentState as WizardUiState.Hero).location,
                    locationModel,
                    onEvent,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(-836552203)
                val hero = currentState as WizardUiState.Hero
                WizardWelcomePage(
                    hero.name,
                    hero.isLoading,
                    hero.error,
                    hero.tipIndex,
                    hero.messageKey,
                    onSettingsChange,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(-835930002)
                // The second argument is inverted: it is true exactly when isFirstRun is false.
                WizardSetupPage(
                    onSettingsChange,
                    !isFirstRun,
                    animated,
                    allowNext,
                    allowBack,
                    showSkip,
                    showHint,
                    showProgress,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            else -> {
                // An empty group still keeps the start and end calls paired for out-of-range
                // pages.
                composer.startReplaceGroup(-835149670)
                composer.endReplaceGroup()
            }
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
