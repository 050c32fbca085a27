/*
 * Writes an integer into the shared state's intValue, chosen by lock. Locks 0 and 7 (and any other
 * unlisted lock) pass a Float through wf.p0_2.h with bounds -120 and 120. Locks 1 to 3 store the
 * Int unchanged, locks 4 and 5 store it plus one, and lock 6 stores a layout height.
 */
package telralor

import f1.g1_2

class ReminderValueCallback(
    val lock: Int,
    val htmlText: g1_2,
) : uk.c_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (lock) {
            0 -> {
                // slider position rounded and clamped to the range -120..120
                val h = wf.p0_2.h(wk.a_2.G(p1 as Float), -120, 120)
                htmlText.intValue = h
            }
            1 -> {
                val p = p1 as Int
                htmlText.intValue = p
            }
            2 -> {
                val p = p1 as Int
                htmlText.intValue = p
            }
            3 -> {
                val p = p1 as Int
                htmlText.intValue = p
            }
            4 -> {
                // Locks 4 and 5 shift the value by one; for example, an input of 0 stores 1 and an
                // input of 9 stores 10.
                val i = (p1 as Int) + 1
                htmlText.intValue = i
            }
            5 -> {
                val i = (p1 as Int) + 1
                htmlText.intValue = i
            }
            6 -> {
                // lower 32 bits of the packed value
                val i = (p1 as androidx.compose.ui.layout.LayoutCoordinates).size.height
                htmlText.intValue = i
            }
            else -> {
                val h = wf.p0_2.h(wk.a_2.G(p1 as Float), -120, 120)
                htmlText.intValue = h
            }
        }
        return fk.z_2.a
    }
}
