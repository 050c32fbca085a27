/*
 * Provides two composable bodies behind one untyped four-argument function, chosen by kind. Kind 0
 * draws a chapter row of the paged search list for an index, with a remembered click callback. Any
 * other kind draws a bottom sheet footer that shows either a close button or a full-width outlined
 * action button, depending on a boolean. callback, subject and extra hold different inputs per
 * kind and are cast back in invoke, so callers must put each input in the slot its branch reads.
 */
package app.search.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import clicks.ChapterItemClick
import components.Buttons
import components.SheetComponents
import ir.obronix.android.R
import searchitems.SearchItems
import sheet.CloseSheetAction
import app.fonts.LocalColorScheme as LocalThemeColors
import f1.*

class ShortcutContentLambda(
    val kind: Int,
    val callback: Function<*>,
    val subject: Any?,
    val extra: Any?,
) : (Any?, Any?, Any?, Any?) -> Unit {

    // value carries the row index for kind 0 and the show-close flag for other kinds; composerArg
    // and changedArg are cast to Composer and Int.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, value: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val results = subject as LazyPagingItems<SearchResult>
                val onNavigate = callback as (Any?) -> Unit
                val onItemOpen = extra as (Any?, Any?) -> Unit
                val index = value as Int
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                // This uses the same index bookkeeping as the search row renderer. If the 0x30
                // bits are empty, the index is compared and recorded as 32 or 16 before
                // shouldExecute decides whether to skip.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            0,
                            -1,
                            -1,
                            "ir.obronix.android.feature.book.chapters.search.BookSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookSearchScreen.kt:240)",
                        )
                    }
                    // Null means the page holding this index is not loaded yet; the row then emits
                    // nothing and only closes its trace section.
                    val result = results[index]
                    if (result == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        // Both branches open a replace group with their own key, and the shared
                        // endReplaceGroup below closes whichever one was opened; non-chapter
                        // results leave that group empty.
                        if (result is ChapterResult) {
                            composer.startReplaceGroup(-859590971)
                            val chapter = result.chapter
                            // The keys are the navigation callback, the result and the open
                            // callback, joined with `or` so that each changed call records its
                            // value. The chapter is not a separate key because it comes from the
                            // result.
                            val invalid = composer.changed(onNavigate) or composer.changed(result) or
                                composer.changed(onItemOpen)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                onClick = ChapterItemClick(onNavigate, result, onItemOpen, 25)
                                composer.updateRememberedValue(onClick)
                            }
                            SearchItems.chapterItem(chapter, onClick as () -> Unit, composer, 0)
                        } else {
                            composer.startReplaceGroup(-870688940)
                        }
                        composer.endReplaceGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                } else {
                    // When the row is skipped, the previously emitted row is kept as it is.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onCloseClick = subject as () -> Unit
                val onAction = callback as () -> Unit
                val sheetState = extra as MutableState<Boolean>
                // This branch has no skip check and ignores changedArg, so it runs its body on
                // every invocation.
                val showClose = value as Boolean
                val composer = composerArg as Composer
                if (isTraceInProgress()) {
                    traceEventStart(
                        0,
                        -1,
                        -1,
                        "ir.obronix.android.feature.book.chapters.shortcut.SurahContent.<anonymous>.<anonymous> (ShortcutBottomSheet.kt:254)",
                    )
                }
                // Each layout has its own replace group, so switching showClose drops the other
                // branch's remembered close action.
                if (showClose) {
                    composer.startReplaceGroup(-1833930479)
                    // Only onAction keys the remembered close action; sheetState is captured when
                    // the action is created and kept until onAction changes.
                    val invalid = composer.changed(onAction)
                    var onSecondaryClick = composer.rememberedValue()
                    if (invalid || onSecondaryClick === Composer.Empty) {
                        onSecondaryClick = CloseSheetAction(sheetState, onAction)
                        composer.updateRememberedValue(onSecondaryClick)
                    }
                    // onCloseClick and the remembered CloseSheetAction are passed as the button's
                    // two callbacks, beside the close string resource.
                    SheetComponents.textButton(
                        null,
                        R.string.close,
                        false,
                        false,
                        onCloseClick,
                        onSecondaryClick as () -> Unit,
                        composer,
                        0,
                        25,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1833373192)
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            0,
                            -1,
                            -1,
                            "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)",
                        )
                    }
                    val localColors = LocalThemeColors
                    // The colors are read twice from the same composition local, each read in its
                    // own trace pair. Within one pass both reads return the same provided colors,
                    // so onAccent and accent come from one scheme.
                    val colors = composer.consume(localColors)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val contentColor = colors.onAccent
                    if (isTraceInProgress()) {
                        traceEventStart(
                            0,
                            -1,
                            -1,
                            "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)",
                        )
                    }
                    val buttonColors = composer.consume(localColors)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The outlined button calls onAction directly, takes accent then onAccent as
                    // its two colors, and uses SheetComponents.actionLabel as its label.
                    Buttons.outlinedButton(
                        onAction,
                        fullWidth,
                        false,
                        null,
                        null,
                        buttonColors.accent,
                        contentColor,
                        null,
                        SheetComponents.actionLabel,
                        composer,
                        100663344,
                        156,
                    )
                    composer.endReplaceGroup()
                }
                // Closes the trace section opened at the start of this branch, after whichever
                // button was drawn.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
