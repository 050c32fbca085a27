/*
 * Draws the top section of the book contents screen as a column: first a header that is visible
 * only while isLoading is false, then info labels when the selected page is a QuranVerse. invoke
 * is the Composer entry point that lets an instance be passed where a composable lambda is
 * expected; it either runs Content or skips the group. Content reads only four of the
 * constructor's states itself: isLoading, selectedPage, showDetails and titleText. Every other
 * state is handed unchanged to the header, and showDetails goes to the header as well. Because the
 * values are read inside Content, changes to them recompose this section.
 */
package app.book.audio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedVisibilityScope
import app.designsystem.component.composable
import app.designsystem.component.composeIn
import f1.shouldExecute
import app.book.audio.BookContentsVisibilityLambda as BookContentsHeader
import app.book.audio.TopInformationSection as BookInfoLabels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineScope
import app.content.ContentRef
import app.content.QuranVerse

class BookContentsContent(
    val isLoading: MutableState<Boolean>,
    val isTablet: Boolean,
    val onBack: Function1<*, *>,
    val scope: CoroutineScope,
    val isExpanded: State<String>,
    val showOptions: State<Boolean>,
    val showDetails: State<Boolean>,
    val selectedAyahState: State<app.content.Reciter?>,
    val bookmarks: MutableState<Boolean>,
    val content: MutableState<Boolean>,
    val highlights: MutableState<Boolean>,
    val playingAyah: MutableState<Boolean>,
    val audioState: MutableState<kotlinx.coroutines.Job?>,
    val scrollState: MutableState<kotlinx.coroutines.Job?>,
    val selectedPage: MutableState<ContentRef?>,
    val titleText: State<String>
) : (Composer, Int) -> Unit {

    /**
     * The compiled form BookContentsComposable hands to rememberComposableLambda (the sheet
     * scaffold's top bar): the composable body below, skipped when nothing changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed go to shouldExecute as bit 0 and as whether they differ from
        // binary 10. When it returns false, skipToGroupEnd keeps the output from the previous
        // composition.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) composeIn(composer) { Content() } else composer.skipToGroupEnd()
    }

    @Composable
    fun Content() {
        Column {
            // The header expands in when loading ends and shrinks away when loading starts again.
            AnimatedVisibility(
                visible = !isLoading.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // The header is cast unchecked to a three-argument function and then invoked with
                // this AnimatedVisibilityScope as receiver. If the header is not a Function3, the
                // cast throws ClassCastException.
                BookContentsHeader(
                    isTablet,
                    onBack,
                    scope,
                    isExpanded,
                    showOptions,
                    showDetails,
                    selectedAyahState,
                    bookmarks,
                    content,
                    highlights,
                    playingAyah,
                    audioState,
                    scrollState
                ).let { it as Function3<AnimatedVisibilityScope, Composer, Int, Any?> }.composable()(this)
            }

            // A null page, or any ContentRef that is not a verse, leaves only the header on
            // screen.
            val verse = selectedPage.value as? QuranVerse

            if (verse != null) {
                // Both variants hold four strings. With details on, the title leads and the juz
                // label is left out; otherwise the juz label takes its place. For example, verse 5
                // on page 2 gives formatted strings for ayeh 5 and page 2, followed by the juz and
                // hizb labels.
                val shareTemplates = if (showDetails.value) {
                    listOf(
                        titleText.value,
                        stringResource(R.string.label_ayeh_format, verse.verseNo),
                        stringResource(R.string.label_page_format, verse.page),
                        stringResource(R.string.label_hizb_format, verse.hizb)
                    )
                } else {
                    listOf(
                        stringResource(R.string.label_ayeh_format, verse.verseNo),
                        stringResource(R.string.label_page_format, verse.page),
                        stringResource(R.string.label_juz_format, verse.juz),
                        stringResource(R.string.label_hizb_format, verse.hizb)
                    )
                }

                // The composer and a changed mask of 0 are passed by hand instead of calling
                // BookInfoLabels as a normal composable.
                BookInfoLabels(shareTemplates, currentComposer, 0)
            }
        }
    }
}
