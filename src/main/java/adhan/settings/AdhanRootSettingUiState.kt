/*
 * Holds the immutable snapshot the root settings screen draws, rebuilt by mapUiState whenever the
 * settings flows, method override or alert flag emit.
 */
package adhan.settings

import app.content.CalculationMethod

data class AdhanRootSettingUiState(
    val autoFindLocation: Boolean? = null,
    val enabledAdhans: Set<String> = emptySet(),
    val showNotificationDate: Boolean? = null,
    val adhanCalculationMethod: CalculationMethod = CalculationMethod.Tehran,
    val hasReminderOrAdhan: Boolean = false,
    val actionResult: AdhanActionResult? = null,
    val showAdhanConfigAlert: Boolean = false,
)
