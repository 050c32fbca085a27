package app.settings.text

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.content.ArabicFont
import app.content.PersianFont

// Applies the Arabic font picked at the given index and closes the dialog.
class FontSelectionHandler(
    private val viewModel: TextSettingViewModel,
    private val dialogState: MutableState<Any?>,
) : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
        // The index must be a valid ArabicFont ordinal; an out-of-range index throws before
        // anything is launched.
        val selectedFont = ArabicFont.values()[selectedIndex]
        viewModel.viewModelScope.launch {
            viewModel.setArabicFont(selectedFont)
        }
        // The dialog closes at once, without waiting for the launched save to finish.
        dialogState.value = null
    }
}

// Applies the Persian font picked at the given index and closes the dialog.
class PersianFontSelectionHandler(
    private val viewModel: TextSettingViewModel,
    private val dialogState: MutableState<Any?>,
) : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
        // The index must be a valid PersianFont ordinal; an out-of-range index throws here.
        val selectedFont = PersianFont.values()[selectedIndex]
        viewModel.viewModelScope.launch {
            viewModel.setPersianFont(selectedFont)
        }
        dialogState.value = null
    }
}
