/*
 * Draws one row of the paged search list. It reads the result at the given index from the paging
 * items and, for a title, verse or translation result, draws the matching SearchItems entry with a
 * click callback that it remembers in the composition. The instance holds the list's callbacks,
 * trackers and state, and the lazy list calls invoke once for each index it shows. The skip check
 * runs before any result is read.
 */
package app.search.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.paging.compose.LazyPagingItems
import callbacks.IndexedCallback
import clicks.SearchItemClick
import navigation.OpenTitleAction
import searchitems.SearchItems
import app.fonts.LocalColorScheme as LocalThemeColors
import tracking.SearchTracker
import f1.*

class SearchResultItemLambda(
    val results: LazyPagingItems<SearchResult>,
    val onNavigate: (Any?) -> Unit,
    val pageTracker: SearchTracker,
    val state: SearchState,
    val tracker: SearchTracker,
    val onTitleLongClick: (Any?, Any?) -> Unit,
    val onItemOpen: (Any?, Any?) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    // Draws one result row in a fixed order: first the skip check, then the fetch, then at most
    // one type branch, each in its own replace group. The casts to () -> Unit assume the
    // remembered callback objects can be invoked with no arguments.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's flags hold nothing in the 0x30 bits, the index is compared here and
        // recorded as 32 if it changed or 16 if not. For example, changed 0 with the same index
        // gives dirty 16, and 16 and 0x91 is 16, not 144, so shouldExecute gets true.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // When shouldExecute returns false, the body is skipped and skipToGroupEnd keeps what the
        // previous pass emitted for this index.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    0,
                    -1,
                    -1,
                    "ir.obronix.android.feature.book.chapters.search.BookSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookSearchScreen.kt:259)",
                )
            }
            // The paging items return null for a row whose page is not loaded yet; that row draws
            // nothing and only closes its trace section.
            val result = results[index]
            if (result == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // An Int argument makes the corners 12 percent of the shape's size; the shape is
                // built for every non-null row but only the title branch uses it.
                val shape = RoundedCornerShape(12)
                val empty = Composer.Empty
                // Each result type has a replace group with its own key, so if a different type
                // lands at this index its remembered callbacks are dropped, not read as the other
                // branch's slots.
                if (result is TitleResult) {
                    composer.startReplaceGroup(-1449538447)
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            0,
                            -1,
                            -1,
                            "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)",
                        )
                    }
                    // Reading the theme colors from the composition local makes the row recompose
                    // when the provided colors change; the nested trace pair only brackets that
                    // read.
                    val colors = composer.consume(LocalThemeColors)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val modifier = fullWidth.background(colors.surface, shape).clip(shape)
                    val title = result.item.title
                    // `or` instead of `||` makes every changed call run and store its value on
                    // each pass; stopping early would leave later slots stale. state is compared
                    // by instance, the rest by equality.
                    val invalid = composer.changed(onNavigate) or composer.changed(result) or
                        composer.changed(pageTracker) or composer.changedInstance(state) or
                        composer.changed(tracker)
                    var onClick = composer.rememberedValue()
                    // The first pass reads Composer.Empty, so the open action is built once and
                    // rebuilt only when one of the five inputs above changes.
                    if (invalid || onClick === empty) {
                        val action = OpenTitleAction(onNavigate, result, pageTracker, state, tracker)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    // This is the second remembered slot in the group, and it must stay after the
                    // click slot, because slots are matched by call order.
                    val longClickInvalid = composer.changed(onTitleLongClick) or composer.changed(result)
                    var onLongClick = composer.rememberedValue()
                    if (longClickInvalid || onLongClick === empty) {
                        onLongClick = IndexedCallback(6, onTitleLongClick, result)
                        composer.updateRememberedValue(onLongClick)
                    }
                    SearchItems.titleItem(
                        modifier,
                        title,
                        onClick as () -> Unit,
                        true,
                        onLongClick as () -> Unit,
                        composer,
                        3072,
                    )
                    composer.endReplaceGroup()
                } else if (result is VerseResult) {
                    composer.startReplaceGroup(-1447567994)
                    val verse = result.verse
                    // Font size and reader settings are read on every pass but are not keys of the
                    // remembered click, so changing them redraws the verse without rebuilding the
                    // callback.
                    val fontSize = state.fontSize
                    val readerSettings = state.readerSettings
                    val invalid = composer.changed(onNavigate) or composer.changedInstance(verse) or
                        composer.changed(onItemOpen) or composer.changed(tracker)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        val action = SearchItemClick(onNavigate, verse, onItemOpen, tracker, 10)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    SearchItems.verseItem(fontSize, verse, readerSettings, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else if (result is TranslationResult) {
                    composer.startReplaceGroup(-1445972858)
                    val translation = result.translation
                    val fontSize = state.fontSize
                    val readerSettings = state.readerSettings
                    // These are the same keys as the verse branch, with the translation in place
                    // of the verse.
                    val invalid = composer.changed(onNavigate) or composer.changedInstance(translation) or
                        composer.changed(onItemOpen) or composer.changed(tracker)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        val action = SearchItemClick(onNavigate, translation, onItemOpen, tracker, 11)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    SearchItems.translationItem(
                        fontSize,
                        translation,
                        readerSettings,
                        onClick as () -> Unit,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                } else {
                    // Any other result type still opens and closes an empty group, so nothing is
                    // drawn and the group structure for this index stays the same.
                    composer.startReplaceGroup(1893076756)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
