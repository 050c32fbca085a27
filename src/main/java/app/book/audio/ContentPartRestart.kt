/*
 * Stores every argument of one ContentPart call so that the call can be run again later with
 * exactly the same values. invoke ignores the int it is handed and reuses the captured changed
 * value.
 */
package app.book.audio

import androidx.compose.runtime.Composer
import app.content.ContentRef
import app.content.TextSettings

/**
 * The restart lambda of one part of the book's content (BookContentScreenKt.ContentPart): a
 * recomposition calls it again with the captured arguments.
 */
class ContentPartRestart(
    private val isSelected: Boolean,
    private val isFocused: Boolean,
    private val content: ContentRef,
    private val textSettings: TextSettings,
    private val isEnabled: Boolean,
    private val onClick: uk.a_2<*>,
    private val onLongClick: uk.a_2<*>,
    private val onDoubleClick: uk.a_2<*>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The captured flags are passed on with their lowest bit set (changed or 1), through
        // f1.z_2.G. The other bits stay as they were when the lambda was built.
        ContentPart(
            isSelected, isFocused, content, textSettings, isEnabled, onClick, onLongClick, onDoubleClick, composer,
            f1.z_2.G(changed or 1),
        )
    }
}
