/*
 * Builds the reader's menu items: three always, plus a fourth when showExtra is true. Every item's
 * click object is built from onShare together with that item's own callback and is rebuilt when
 * composer.f reports a change in either. Otherwise the stored object from composer.L() is reused.
 * Items are emitted in a fixed order: bookmark, options, extra, delete.
 */
package app.book2

import actions.MenuAction
import f1.*

class ReaderMenuContent(
    val onShare: () -> Any?,
    val onBookmark: () -> Any?,
    val readingOptions: MenuAction,
    val showExtra: Boolean,
    val onExtra: () -> Any?,
    val onDelete: () -> Any?
) : (d0.d0_2, f1.r_2, Int) -> Unit {
    override fun invoke(
        scope: d0.d0_2,
        composer: f1.r_2,
        changed: Int
    ) {
        // The mask 0x11 keeps bits 1 and 16, so a mask of 16 alone skips to composer.R(), while 0
        // or 1 runs the body.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (f1.t_2.c()) {
                f1.t_2.e(
                    "ir.obronix.android.feature.book.reader.BookReaderMenu.<anonymous> (BookReaderScreen.kt:810)"
                )
            }
            val share = onShare
            val shareChanged = composer.f(share)
            val bookmark = onBookmark
            val bookmarkChanged = shareChanged or composer.f(bookmark)
            var bookmarkClick = composer.L()
            val empty = f1.m_2.a
            if (bookmarkChanged || bookmarkClick === empty) {
                // MenuItemClick kinds 1, 2 and 3 tell bookmark, extra and delete apart, while
                // options uses r0.d_2 instead.
                bookmarkClick = MenuItemClick(share, bookmark, 1)
                composer.i0(bookmarkClick)
            }
            y0.m_2.b(bookmarkClick as () -> Any?, null, false, null, ReaderScreen.bookmarkLabel, composer, 196608)
            val shareChangedForOptions = composer.f(share)
            val options = readingOptions
            val optionsChanged = shareChangedForOptions or composer.f(options)
            var optionsClick = composer.L()
            if (optionsChanged || optionsClick === empty) {
                optionsClick = r0.d_2(share, options)
                composer.i0(optionsClick)
            }
            y0.m_2.b(optionsClick as () -> Any?, null, false, null, ReaderScreen.optionsLabel, composer, 196608)
            // Both branches open with composer.X, each with its own key, and share the
            // composer.p(false) that follows.
            if (showExtra) {
                composer.X(-99858866)
                val shareChangedForExtra = composer.f(share)
                val extra = onExtra
                val extraChanged = shareChangedForExtra or composer.f(extra)
                var extraClick = composer.L()
                if (extraChanged || extraClick === empty) {
                    extraClick = MenuItemClick(share, extra, 2)
                    composer.i0(extraClick)
                }
                y0.m_2.b(extraClick as () -> Any?, null, false, null, ReaderScreen.extraLabel, composer, 196608)
            } else {
                composer.X(-135496373)
            }
            composer.p(false)
            val shareChangedForDelete = composer.f(share)
            val delete = onDelete
            val deleteChanged = shareChangedForDelete or composer.f(delete)
            var deleteClick = composer.L()
            if (deleteChanged || deleteClick === empty) {
                deleteClick = MenuItemClick(share, delete, 3)
                composer.i0(deleteClick)
            }
            y0.m_2.b(deleteClick as () -> Any?, null, false, null, ReaderScreen.deleteLabel, composer, 196608)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            // When the check fails, no items are emitted and no click objects are read or built.
            composer.R()
        }
    }
}
