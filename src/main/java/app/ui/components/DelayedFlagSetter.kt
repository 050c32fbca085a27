/*
 * Suspends for 1000 ms in mode 0, or 200 ms in any other mode, then sets flagState to true.
 */
package app.ui.components

class DelayedFlagSetter(
    val flagState: f1.a1_2<Boolean>,
    val mode: Int
) {
    suspend operator fun invoke(scope: il.z_2) {
        when (mode) {
            0 -> kotlinx.coroutines.delay(1000L)
            else -> kotlinx.coroutines.delay(200L)
        }
        flagState.value = true
    }
}
