/*
 * Acts as several composable lambdas at once. It implements both a plain composable signature and
 * a RowScope one, and index picks the body that runs. Each signature accepts only its own indices.
 */
package app.audio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.designsystem.component.composeIn
import ir.obronix.android.R

/**
 * Composable lambda bodies shared by several screens; [index] selects which body runs: 25 the
 * mention sheet's reset icon, 26 the reminder sheet's confirm label.
 */
class ComposableLambdas(val index: Int) : (Composer, Int) -> Any?, (RowScope, Composer, Int) -> Any? {
    /**
     * Only index 25 has a body without a RowScope; 26 or any other index throws here.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (index) {
        25 -> composeIn(composer) { Icon(painterResource(R.drawable.ic_refresh), null) }
        else -> error("ComposableLambdas index $index")
    }

    /**
     * Only index 26 has a body, used as row content such as a button's label. The changed flags
     * are not read.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any? = when (index) {
        26 -> composeIn(composer) { Text(stringResource(R.string.label_confirm)) }
        else -> error("ComposableLambdas index $index")
    }
}
