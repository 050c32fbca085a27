/*
 * Acts as a no-argument callback that first reports one selected id, then launches
 * SheetStateCoroutine with code 4 on the bottom sheet. The surah held in textSettingsState takes
 * priority, and its id goes to onTextSettingsLoaded; only when it is null does the content id from
 * surahsState go to onSurahLoaded. The sheet coroutine is launched even when neither selection is
 * set.
 */
package app.books

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.audio.SheetStateCoroutine
import app.content.BookContentAndBookChapter
import app.content.QuranSurah
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateAction(
    private val onTextSettingsLoaded: (Int) -> Unit,
    private val onSurahLoaded: (Int) -> Unit,
    private val textSettingsState: MutableState<QuranSurah?>,
    private val surahsState: MutableState<BookContentAndBookChapter?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        if (textSettingsState.value != null) {
            textSettingsState.value!!.let { textSettings ->
                onTextSettingsLoaded(textSettings.id)
            }
        } else if (surahsState.value != null) {
            surahsState.value!!.let { surahs ->
                onSurahLoaded(surahs.content.id)
            }
        }
        scope.launch(block = SheetStateCoroutine(sheetState, 4))
    }
}
