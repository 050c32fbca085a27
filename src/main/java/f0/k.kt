/*
 * Re-invokes CustomSnackbar with the snackbar data and handler captured at first composition, for
 * use when that scope recomposes.
 */
package f0

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import app.book.audio.CustomSnackbar

/**
 * The restart lambda of BookContentScreenKt's CustomSnackbar (kind 9 of this merged lambda,
 * written from that call): a recomposition calls it again with the captured arguments.
 */
class k(
    private val data: SnackbarData,
    private val actioner: Function1<*, *>,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The second parameter is ignored. The captured flags always go on with their lowest bit
        // set.
        CustomSnackbar(data, actioner, composer, f1.z_2.G(changed or 1))
    }
}
