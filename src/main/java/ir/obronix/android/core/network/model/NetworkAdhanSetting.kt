/*
 * Serializable snapshot of adhan preferences: audio id, integer and percentage volumes, enabled
 * adhans, alarms and calculation method.
 */
package ir.obronix.android.core.network.model

import app.content.CalculationMethod
import kotlinx.serialization.Serializable

@Serializable
data class NetworkAdhanSetting(
    val adhanAudioId: Int,
    val showAdhanConfigAlert: Boolean,
    val deprecatedAdhanVolume: Int,
    val enabledAdhans: Set<String>,
    val alarms: Map<String, String>,
    val adhanVolumePercentage: Float,
    val calculationMethod: CalculationMethod,
)
