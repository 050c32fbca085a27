/*
 * Acts as a compose lambda taking scope, composer and changed flags. For kind 15 it fills one
 * adhan's settings row from the screen state, falling back to the general muezzin and volume.
 */
package items

import adhan.settings.ui.AdhanSettingUiState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.adhan4.NavigationAction
import app.adhan4.VolumeActionFactory
import app.app.adhan4.ForecastEntry
import app.app.adhan4.WizardPerAdhanConfig
import app.content.AdhanType
import app.designsystem.component.composeIn

/**
 * An adhan's own settings, the animated content that the first commit's adhans body
 * (app/book/audio/ScreenContent.kt) shows under a turned-on adhan while each is customized: [kind] 15
 * (app/audio/ComposeLambda.kt's kind 15, out of the build, under the name that body calls) draws
 * [adhan]'s muezzin and volume (the general ones where it has none of its own); its muezzin row is
 * NavigationAction kind 3 and its slider VolumeActionFactory kind 1, on [onEvent].
 */
@Suppress("UNCHECKED_CAST")
class ItemContent(val uiState: Any?, val adhan: AdhanType, val onEvent: (Any?) -> Unit, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        when (kind) {
            15 -> {
                val state = uiState as AdhanSettingUiState
                // Keyed on onEvent and adhan, the actions are rebuilt only when those change, so
                // the row gets the same callbacks across recompositions.
                val onMuezzin = remember(onEvent, adhan) { NavigationAction(onEvent, adhan, 3) as () -> Unit }
                val onVolume = remember(onEvent, adhan) { VolumeActionFactory(onEvent, adhan, 1) as (Float) -> Unit }
                // A missing config, or one with no volumePercentage, falls back to adhanVolume.
                // For example, with no entry for this adhan and adhanVolume 70, the slider shows
                // 70.
                WizardPerAdhanConfig(ForecastEntry(adhan, state.muezzins[adhan] ?: state.muezzin,
                    state.perAdhanConfigs[adhan]?.volumePercentage ?: state.adhanVolume), onMuezzin, onVolume)
            }
        }
    }
}
