/*
 * Fills a lazy list from QuranFavoriteUiState according to the section held in themeState. SURAH
 * shows surahList through LazyItemRenderer, CONTENT shows contentList through ChapterItemRenderer
 * when a book is selected, and every other case shows one shared empty item. Each non-empty branch
 * passes the list size to items, with an item key from GestureKey and a content type from
 * ListItemAccessor. An empty list instead yields a single ScreenContentLambda item tied to
 * onRemove.
 */
package app.books

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.audio.ScreenContentLambda
import app.data.dao.DispatchFunction
import app.data.lists.ListItemAccessor
import app.gesture.GestureKey
import app.result.Success
import kotlinx.coroutines.CoroutineScope

class FavoriteListContent(
    val themeState: MutableState<*>,
    val onFavorite: MutableState<*>,
    val onShare: MutableState<*>,
    val onCopy: MutableState<*>,
    val coroutineScope: CoroutineScope,
    val chapter: QuranFavoriteUiState,
    val onRemove: Function0<*>,
    val onBack: Function1<*, *>,
    val onSelect: Function2<*, *, *>,
    val lazyListState: y0.c3_2,
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        when {
            // The cast accepts null, which falls through to the else branch. SURAH with a
            // surahList that is not Success also ends there, because the CONTENT test then fails.
            themeState.value as ListSection? == ListSection.SURAH && chapter.surahList is Success<*> -> {
                val target = (chapter.surahList as Success<*>).value as List<*>?
                if (target != null) {
                    if (target.isNotEmpty()) {
                        val key = DispatchFunction(25)
                        val size = target.size
                        val itemKey = GestureKey(8, key, target)
                        val contentType = ListItemAccessor(17, target)
                        // The list is passed twice, and the three MutableState fields plus
                        // coroutineScope and lazyListState reach each rendered row.
                        val renderer = LazyItemRenderer(
                            target,
                            onSelect,
                            coroutineScope,
                            lazyListState,
                            onBack,
                            target,
                            onFavorite,
                            onShare,
                            onCopy
                        )
                        p1.items(size, itemKey, contentType, n1.e_2(802480018, renderer, true))
                    } else {
                        // An empty but successful list shows one placeholder whose content holds
                        // onRemove instead of rows.
                        p1.item(
                            content = n1.e_2(
                                2084449910,
                                ScreenContentLambda(3, onRemove),
                                true
                            )
                        )
                    }
                }
            }
            themeState.value as ListSection? == ListSection.CONTENT -> {
                val target2 = chapter.contentList
                // This branch needs both a Success result and a non-null selectedBook. If either
                // is missing, the shared empty item is shown instead of the list.
                if (target2 is Success<*> && chapter.selectedBook != null) {
                    val target3 = target2.value as List<*>?
                    if (target3 != null) {
                        if (target3.isNotEmpty()) {
                            val key = DispatchFunction(26)
                            val size = target3.size
                            val itemKey = GestureKey(9, key, target3)
                            val contentType = ListItemAccessor(18, target3)
                            // Unlike the SURAH branch, this renderer also gets the whole chapter
                            // state, and it receives onCopy and onShare but not onFavorite or
                            // onBack.
                            val renderer = ChapterItemRenderer(
                                target3,
                                chapter,
                                onSelect,
                                coroutineScope,
                                lazyListState,
                                target3,
                                onCopy,
                                onShare
                            )
                            p1.items(size, itemKey, contentType, n1.e_2(802480018, renderer, true))
                        } else {
                            p1.item(
                                content = n1.e_2(
                                    -1646017555,
                                    ScreenContentLambda(4, onRemove),
                                    true
                                )
                            )
                        }
                    }
                } else {
                    p1.item(content = FavoriteScreenSingletons.emptyItem)
                }
            }
            else -> {
                p1.item(content = FavoriteScreenSingletons.emptyItem)
            }
        }
    }
}
