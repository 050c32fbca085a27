/*
 * An AdhanAction carrying one adhan type; as a data class, its equality compares that type.
 */
package app.adhan4

import app.content.AdhanType

data class ToggleAdhanAction(
    val adhanType: AdhanType
) : AdhanAction()
