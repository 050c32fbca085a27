/*
 * Action asking to set one adhan type's alarm time.
 */
package adhan

import app.content.AdhanType

data class SetAlarmTime(val type: AdhanType, val time: Int) : AdhanSettingAction()
