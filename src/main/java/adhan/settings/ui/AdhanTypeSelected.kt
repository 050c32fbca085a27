/*
 * Event carrying the adhan type the user picked, handled by the settings event handler.
 */
package adhan.settings.ui

import app.content.AdhanType

class AdhanTypeSelected(val type: AdhanType) : UiState()
