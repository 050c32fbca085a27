/*
 * Gathers pieces of the book content screen's sheet: one sheet function, and two button labels
 * held as plain function values.
 */
package book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.book.audio.ShareBottomSheet
import app.designsystem.component.composeIn
import ir.obronix.android.R

/**
 * The book content screen's pieces that its sheet (TelralorContentLambda kind 1) calls, written
 * from those calls: the content's sheet is the built ShareBottomSheet, whose shape it has, and
 * the delete-download buttons' labels.
 */
object BookContentComposables {
    /**
     * Passes every argument unchanged, and in the same order, to ShareBottomSheet; it adds no
     * state of its own.
     */
    fun TranslationAudioPlayerSheet(
        isPlaying: Boolean, isFavorite: Boolean, onCopyClick: Function0<*>, onShareClick: Function0<*>,
        onFavoriteClick: Function0<*>, onPlayClick: Function0<*>, composer: Composer, changed: Int,
    ) = ShareBottomSheet(isPlaying, isFavorite, onCopyClick, onShareClick, onFavoriteClick, onPlayClick, composer, changed)

    /**
     * Typed as a three-argument function so that it fits a row-content slot. The RowScope and the
     * Int are ignored, and the label comes from the delete string resource.
     */
    val confirmDeleteContent: Function3<RowScope, Composer, Int, Any?> =
        { _: RowScope, composer: Composer, _: Int -> composeIn(composer) { Text(stringResource(R.string.delete)) } }

    val cancelDeleteContent: Function3<RowScope, Composer, Int, Any?> =
        { _: RowScope, composer: Composer, _: Int -> composeIn(composer) { Text(stringResource(R.string.cancel)) } }
}
