/*
 * Draws or redraws the information section's labels, picked by kind, from a captured item list.
 */
package cl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.book.audio.TopInformationSection
import app.designsystem.component.composeIn
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The app's lambdas of BookContentScreenKt's TopInformationSection under this merged short name
 * (written from its two calls there): kind 2 the content of its card, the section's labels (the
 * selected verse's surah, ayah, page, juz and hizb, as BookContentsContent hands them) in one row,
 * spread evenly; kind 3 its restart lambda (a recomposition calls it again with the captured
 * arguments).
 */
class x_2 private constructor(private val items: List<*>, private val kind: Int, private val changed: Int) : (Composer, Int) -> Unit {

    /** Kind 2: the card's content. */
    constructor(kind: Int, items: List<*>) : this(items, kind, 0)

    /** Kind 3: the restart, with the section's changed bits. */
    constructor(changed: Int, items: List<*>, kind: Int) : this(items, kind, changed)

    /**
     * The Int argument is never read: kind 3 uses the captured changed value instead, and kind 2
     * uses neither.
     */
    override fun invoke(composer: Composer, changedBits: Int) {
        when (kind) {
            // Sets bit 0 of the captured flags and passes them through z_2.G, then calls the
            // section again with the same items.
            3 -> TopInformationSection(items, composer, f1.z_2.G(changed or 1))
            else -> composeIn(composer) {
                // Every kind other than 3 draws the row, so an unexpected kind still shows the
                // labels rather than failing.
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Labels appear in list order through toString, so a null item shows as "null"
                    // and an empty list gives an empty row.
                    for (item in items) {
                        Text(item.toString(), style = ObronixTheme.typography.caption)
                    }
                }
            }
        }
    }
}
