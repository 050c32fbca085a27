/*
 * Immutable snapshot of the adhan settings screen; the defaults describe an empty screen with no
 * adhans chosen, no volume range and personalization off.
 */
package adhan.settings.ui

import app.content.AdhanType
import app.content.PerAdhanConfig

data class AdhanSettingUiState(
    val muezzin: String = "",
    val adhanItems: Set<AdhanType> = emptySet(),
    val adhanVolume: Float = 0f,
    val volumeRange: ClosedFloatingPointRange<Float>? = null,
    val hasAdhan: Boolean = false,
    val isPersonalizeEnabled: Boolean = false,
    val perAdhanConfigs: Map<AdhanType, PerAdhanConfig> = emptyMap(),
    /** Each customized adhan's muezzin, by name. */
    val muezzins: Map<AdhanType, String> = emptyMap()
)
