package telralor

import androidx.compose.runtime.Composer
import app.settings.text.rememberTelralorProgressDisplay

/**
 * The content of the telralor's progress bar (BookContentScreenKt.TelralorProgressBar): the first
 * commit's display of the fraction, the percent and the label (rememberTelralorProgressDisplay).
 * The bar makes it anew for each value, so it always draws (the force bit of its changed flags).
 */
class TelralorProgressContent(fraction: Float, percent: Int, label: String) : (Composer, Int) -> Unit {
    private val display = rememberTelralorProgressDisplay(fraction, percent, label)

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (display as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
