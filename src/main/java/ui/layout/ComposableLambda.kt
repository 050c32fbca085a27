/*
 * Composable callback that forwards its holder, content and flags to
 * ViewModelHolder.SubcomposeLayout and ignores the int it is invoked with.
 */
package ui.layout

import f1.Composer
import f1.updateChangedFlags
import u1.Modifier

class ComposableLambda(
    private val holder: Modifier,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        val changed = updateChangedFlags(this.changedFlags or 1)
        ViewModelHolder.SubcomposeLayout(holder, content, composer, changed, flags)
    }
}
