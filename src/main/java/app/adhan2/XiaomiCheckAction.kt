/*
 * Runs one of three zero-argument actions chosen by caseIndex. Case 0 hands the stored Boolean to
 * callback, while cases 1 and 2 either flag the state or forward a fixed item.
 */
package app.adhan2

import androidx.compose.runtime.MutableState
import app.adhan4.SimpleAction
import presentation.ScreenSectionItem

class XiaomiCheckAction(
    private val callback: (Any?) -> Any?,
    private val stateHolder: MutableState<Any?>,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val value = stateHolder.value as Boolean
                callback.invoke(value)
                return Unit
            }

            1 -> {
                // An exact, case-sensitive manufacturer match sets the state to true instead of
                // calling back; every other device gets the callback.
                if (android.os.Build.MANUFACTURER == "Xiaomi") {
                    stateHolder.value = true
                } else callback.invoke(SimpleAction.Loading)
                return Unit
            }

            else -> {
                if (android.os.Build.MANUFACTURER == "Xiaomi") {
                    stateHolder.value = true
                } else callback.invoke(ScreenSectionItem.ITEM_B)
                return Unit
            }
        }
    }
}
