/*
 * Returns the lambda for a scaffold's content slot, which lays out a verse preview above a
 * vertically scrolling list of text settings. Each row reads its current value from textSettings
 * and reports changes only through the callbacks. A row therefore shows a new value only after the
 * caller passes an updated textSettings. The one local state, previewActive, is set by font-size
 * changes and handed to both the preview and the translation section. The tajweed colour,
 * translation and legacy style sections appear only while their toggles are on.
 */
package app.settings.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SettingsItem
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.TextSettings
import app.content.VersePreview
import app.designsystem.component.AppDivider
import app.result.Resource
import app.result.data

// Scaffold content of the text settings screen: preview on top, scrollable settings below.
internal fun textSettingsContent(
    previewContent: Resource<VersePreview>,
    previewIndex: MutableIntState,
    textSettings: TextSettings,
    onArabicFontClick: () -> Unit,
    onFontSizeChange: (Float) -> Unit,
    onColoredTajweedChange: (Boolean) -> Unit,
    onSeparateKasraShaddaChange: (Boolean) -> Unit,
    onShowTranslationChange: (Boolean) -> Unit,
    onShowLegacyStyleChange: (Boolean) -> Unit,
    diacriticsColorSwatches: List<Color>,
    onDiacriticsColorChange: (Color) -> Unit,
    translatorName: String?,
    onTranslatorClick: () -> Unit,
    onTranslationFontClick: () -> Unit,
    onTranslationFontSizeChange: (Float) -> Unit,
    onLegacyStyleOptionChange: (Int) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(modifier = Modifier.padding(paddingValues)) {
        // This state is remembered across recompositions and starts false. The shown code only
        // ever sets it to true. The same state object is also passed to TranslationSettings.
        val previewActive = remember { mutableStateOf(false) }
        // The preview is composed only when the resource carries data. Without data it is left
        // out, and the settings list moves up to the top.
        val previewVerse = previewContent.data
        if (previewVerse != null) {
            TextSettingPreview(textSettings, previewActive.value, previewVerse, previewIndex.intValue)
        }
        // Only the settings list scrolls; the preview stays fixed above it.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The summary resolves a string resource id from the current Arabic font through
            // arabicFontLabel. A tap is handed straight to the caller, which decides what opens.
            SettingsItem(
                title = stringResource(R.string.label_arabic_font),
                summary = stringResource(arabicFontLabel(textSettings.getArabicFont())),
                onClick = onArabicFontClick,
            )
            FontSizeSetting(
                R.string.label_font_size,
                textSettings.fontSize,
                { fontSize ->
                    previewActive.value = true
                    onFontSizeChange(fontSize)
                },
            )
            // The switch and the row click drive the same callback. The row click passes the
            // negation of the current value, so tapping anywhere on the row toggles it. The
            // toggles below follow the same pattern.
            SettingsItem(
                title = stringResource(R.string.label_show_colored_tajweed),
                trailing = {
                    Switch(
                        checked = textSettings.showColoredTajweed,
                        onCheckedChange = onColoredTajweedChange,
                    )
                },
                onClick = { onColoredTajweedChange(!textSettings.showColoredTajweed) },
            )
            // The colour swatches animate in and out with the tajweed toggle and receive
            // textSettings to show the current choice.
            AnimatedVisibility(visible = textSettings.showColoredTajweed) {
                DiacriticsColorSwatches(diacriticsColorSwatches, textSettings, onDiacriticsColorChange)
            }
            SettingsItem(
                title = stringResource(R.string.separate_kasra_shadda),
                trailing = {
                    Switch(
                        checked = textSettings.separateKasraShadda,
                        onCheckedChange = onSeparateKasraShaddaChange,
                    )
                },
                onClick = { onSeparateKasraShaddaChange(!textSettings.separateKasraShadda) },
            )
            // The padding comes before the background in the modifier chain, so the divider colour
            // fills only the area inside the 16dp inset. The dividers split the list into three
            // groups: Arabic text, translation and legacy style.
            AppDivider(
                modifier = Modifier
                    .padding(16.dp)
                    .background(ObronixTheme.colors.divider),
            )
            SettingsItem(
                title = stringResource(R.string.label_show_translation),
                trailing = {
                    Switch(
                        checked = textSettings.showTranslation,
                        onCheckedChange = onShowTranslationChange,
                    )
                },
                onClick = { onShowTranslationChange(!textSettings.showTranslation) },
            )
            // The translation section gets previewActive as well, so its font-size control can
            // share the same preview flag.
            AnimatedVisibility(visible = textSettings.showTranslation) {
                TranslationSettings(
                    translatorName,
                    onTranslatorClick,
                    textSettings,
                    onTranslationFontClick,
                    onTranslationFontSizeChange,
                    previewActive,
                )
            }
            AppDivider(
                modifier = Modifier
                    .padding(16.dp)
                    .background(ObronixTheme.colors.divider),
            )
            SettingsItem(
                title = stringResource(R.string.label_show_legacy_style),
                trailing = {
                    Switch(
                        checked = textSettings.showLegacyStyle,
                        onCheckedChange = onShowLegacyStyleChange,
                    )
                },
                onClick = { onShowLegacyStyleChange(!textSettings.showLegacyStyle) },
            )
            // The legacy style options appear only while that toggle is on; a chosen option is
            // reported as an Int through the callback.
            AnimatedVisibility(visible = textSettings.showLegacyStyle) {
                LegacyStyleSettings(textSettings, onLegacyStyleOptionChange)
            }
            // The bottom spacer keeps the last item from sitting flush against the end of the
            // scroll area.
            Spacer(Modifier.height(16.dp))
        }
    }
}
