/*
 * Draws three groups of the text settings content: the diacritics colour swatches, the
 * translation's rows and the legacy background selector. Each group reads the current TextSettings
 * to decide what to mark and passes the user's choice back through a callback. The translation
 * rows also set the shared preview flag when the size changes.
 */
package app.settings.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.TextSettings
import app.ui.components.SettingsItem
import ir.obronix.android.R

/**
 * The diacritics' colour swatches of the text settings content: one box each, the stored theme's
 * swatch (by its index) framed; a tap hands that swatch's colour on.
 */
@Composable
internal fun DiacriticsColorSwatches(swatches: List<Color>, textSettings: TextSettings, onColorChange: (Color) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The frame follows position, not colour. With diacriticsThemeId 1 the second swatch is
        // framed, and the -1 that stands for no stored theme frames none.
        swatches.forEachIndexed { index, color ->
            backgroundExampleItem(color, index == textSettings.diacriticsThemeId) { onColorChange(color) }
        }
    }
}

/**
 * The translation's rows of the text settings content: the translator (its name as the summary),
 * the translation's font and its size; a size change marks the preview as touched.
 */
@Composable
internal fun TranslationSettings(
    translatorName: String?,
    onTranslatorClick: () -> Unit,
    textSettings: TextSettings,
    onTranslationFontClick: () -> Unit,
    onTranslationFontSizeChange: (Float) -> Unit,
    previewActive: MutableState<Boolean>,
) {
    Column {
        // The translator's name is shown as the summary, and the click goes to the translator
        // chooser callback.
        SettingsItem(title = stringResource(R.string.label_change_translator), summary = translatorName, onClick = onTranslatorClick)
        SettingsItem(
            title = stringResource(R.string.label_persian_font),
            summary = stringResource(textSettings.persianFont.label()),
            onClick = onTranslationFontClick,
        )
        // The preview flag is set before the size is handed on. Nothing here sets it back to
        // false.
        FontSizeSetting(R.string.label_font_size, textSettings.persianTextSize) { size ->
            previewActive.value = true
            onTranslationFontSizeChange(size)
        }
    }
}

/** The legacy style's option of the text settings content: its background, by the colour's id. */
@Composable
internal fun LegacyStyleSettings(textSettings: TextSettings, onOptionChange: (Int) -> Unit) {
    // The selector hands back a colour object, and only its id goes to the callback.
    backgroundSelector(textSettings.backgroundColor) { onOptionChange(it.id) }
}
