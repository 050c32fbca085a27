/*
 * Builds the rows of a lazy list: one row per content reference, then a notes row, then optionally
 * a search bar and a bookmark-limit row. An instance is itself the list-content lambda, so the
 * list calls invoke with its scope and the rows are added in that fixed order. Every content row
 * gets the same shared settings and click callbacks and differs only by its index.
 */
package app.book.audio

import androidx.compose.foundation.lazy.LazyListScope
import app.content.TextSettings
import app.content.ContentRef
import app.content.ContentRef as Content
import app.data.lists.ListItemAccessor

/**
 * All inputs are read-only and nothing is cached, so changed settings reach the rows only through
 * a new instance.
 */
internal class ContentListBuilder(
    private val items: List<ContentRef>,
    private val showTitle: Boolean,
    private val showShareBar: Boolean,
    private val isSelectable: Boolean,
    private val isExpanded: Boolean,
    private val pageCount: Int,
    private val selectedIndex: Int?,
    private val header: TextSettings,
    private val onItemClick: (Content) -> Unit,
    private val onItemLongClick: (Content) -> Unit,
    private val isBookmarkable: Boolean,
    private val onBookmarkClick: (Content) -> Unit,
    private val showProgress: Boolean,
    private val onProgressClick: (Content) -> Unit,
    private val showNotes: Boolean,
    private val notesData: fk.j_2<*, *>,
    private val onNotesClick: (Int) -> Unit,
    private val onShare: (Int) -> Unit,
    private val onSearch: () -> Unit,
    private val searchQuery: String,
    private val onCopy: () -> Unit,
    private val isNightMode: Boolean,
    private val title: String,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // With a null key, rows are keyed by position, so reordering items moves row state with
        // the index rather than with the content.
        scope.items(
            count = items.size,
            key = null,
            contentType = ListItemAccessor(22, items),
        ) { index ->
            PageListItem(
                items,
                isSelectable,
                isExpanded,
                pageCount,
                selectedIndex,
                header,
                onItemClick,
                onItemLongClick,
                isBookmarkable,
                onBookmarkClick,
                showProgress,
                onProgressClick,
                items,
            )(this, index)
        }
        // This row is added unconditionally, so even an empty items list still yields one row.
        scope.item {
            PageStateContent(
                showNotes,
                notesData,
                onNotesClick,
                onShare,
            )
        }
        // The search bar depends on showTitle, not on searchQuery, so an empty query still shows
        // it.
        if (showTitle) {
            scope.item {
                SearchBar(
                    onSearch = onSearch,
                    query = searchQuery,
                )
            }
        }
        // When shown, this row always comes last and reports clicks through onCopy.
        if (showShareBar) {
            scope.item {
                BookmarkLimitItem(
                    onClick = onCopy,
                    isNightMode = isNightMode,
                    title = title,
                )
            }
        }
    }
}
