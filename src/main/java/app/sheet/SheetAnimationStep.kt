package app.sheet

import app.sheet.z1_2
import kotlinx.coroutines.CoroutineScope

// Suspending block run in a coroutine scope; the step picks which suspending call is made on the sheet state.
class SheetAnimationStep(
    val sheetState: z1_2,
    val step: Int                     // switch selector, 8 and above share the last branch
) : suspend (CoroutineScope) -> Unit {

    /**
     * Steps 1, 3 and 8 upward call d(); the pairs 0/7, 2/5 and 4/6 each share a call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (step) {
            0 -> sheetState.f()
            1 -> sheetState.d()
            2 -> sheetState.g()
            3 -> sheetState.d()
            4 -> sheetState.b()
            5 -> sheetState.g()
            6 -> sheetState.b()
            7 -> sheetState.f()
            else -> sheetState.d()
        }
    }
}
