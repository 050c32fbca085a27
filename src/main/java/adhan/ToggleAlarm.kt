/*
 * Action carrying one adhan alarm's target enabled state.
 */
package adhan

import app.content.AdhanType

data class ToggleAlarm(val type: AdhanType, val isEnable: Boolean) : AdhanSettingAction()
