/*
 * Builds the text settings screen: a stateful entry composable collects the view model's UI state
 * and, once text settings are loaded, passes them with callbacks to a stateless screen that lays
 * out a top bar and the settings content. Choosing a font goes through a local dialog state: one
 * font picker is shown at a time, and the chosen index is mapped back through the enum's values to
 * a view model call before the dialog closes. Font size sliders keep a local position and report a
 * value only when a drag ends. The preview animates the two font sizes, resolves the background by
 * id and scrolls to its end when translation is switched on. Ordinal-based extensions turn font
 * enums into the string resource ids the dialogs list.
 */
package app.settings.text

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.ArabicFont
import app.content.ContentRef
import app.content.PersianFont
import app.content.TextSettings
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import app.fonts.BackgroundColor
import app.designsystem.theme.toColor
import app.locale.appLanguage
import app.preview.PreviewContent
import app.text.previewLabel
import app.designsystem.component.ColorBox
import settings.ObronixSingleChoiceDialog as SingleChoiceDialog
import ir.obronix.android.R
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import app.fonts.titleSmall

/**
 * Until uiState.textSetting is non-null the screen body is skipped, and the font dialogs can only
 * be opened from that body's callbacks.
 */
@Composable
fun TextSettingScreen(
    onBackClick: () -> Unit,
    onNavigateToTranslator: (Boolean) -> Unit,
    viewModel: TextSettingViewModel = koinViewModel(),
) {
    // collectAsState recomposes this function on every new state the view model emits.
    val uiState by viewModel.uiState.collectAsState()
    // Null means no dialog is shown; the two font callbacks set it, and dismissing or choosing
    // resets it to null, all within this composition.
    val fontDialog = remember { mutableStateOf<FontSelectionDialog?>(null) }
    uiState.textSetting?.let { textSetting ->
        TextSettingScreen(
            textSetting = textSetting,
            translationName = uiState.translationName,
            previewContent = uiState.previewContent,
            onChangeArabicFont = { fontDialog.value = FontSelectionDialog.ARABIC_FONT },
            onChangePersianFont = { fontDialog.value = FontSelectionDialog.PERSIAN_FONT },
            onChangeTranslation = { onNavigateToTranslator(true) },
            onChangeShowTranslation = viewModel::setShowTranslation,
            onChangeShowColoredText = viewModel::setColoredTajweed,
            onFontSizeChange = viewModel::changeFontSize,
            onPersianFontSizeChange = viewModel::changePersianTextSize,
            onChangeBackgroundColor = viewModel::changeBackgroundColor,
            onChangeIsShowLegacyBackground = viewModel::changeIsShowLegacyStyle,
            onChangeSeparateKasraShadda = viewModel::setSeparateKasraShadda,
            onBackClick = onBackClick,
            diacriticsThemes = uiState.diacriticsThemes,
            onDiacriticsThemeChange = viewModel::setDiacriticsTheme,
        )
    }
    // Because one nullable value drives both branches, at most one font dialog is visible at a
    // time.
    when (fontDialog.value) {
        FontSelectionDialog.ARABIC_FONT -> {
            // Only resource ids are remembered, since stringResource is composable and cannot run
            // inside remember's calculation; the ids are resolved to strings on each composition
            // below.
            val fontLabels = remember { ArabicFont.values().map { it.label() } }
            // Keyed on the current Arabic font so the highlighted row follows a change; indexOf
            // returns -1 when the value is null or not among the enum values.
            val selectedIndex = remember(uiState.textSettings?.getArabicFont()) {
                ArabicFont.values().indexOf(uiState.textSettings?.getArabicFont())
            }
            // Arguments are, in order: title, selected index, test tag, labels, dismiss action and
            // selection action.
            SingleChoiceDialog(
                stringResource(R.string.label_arabic_font),
                selectedIndex,
                "SELECT_ARABIC_FONT",
                ArrayList(fontLabels.map { stringResource(it) }),
                { fontDialog.value = null },
                { index: Int ->
                    viewModel.changeArabicFont(ArabicFont.values()[index])
                    // Closing after the change removes the dialog as soon as a font is picked.
                    fontDialog.value = null
                },
            )
        }

        FontSelectionDialog.PERSIAN_FONT -> {
            val fontLabels = remember { PersianFont.values().map { it.label() } }
            // Same as the Arabic case, keyed on the Persian font taken from textSetting.
            val selectedIndex = remember(uiState.textSetting?.persianFont) {
                PersianFont.values().indexOf(uiState.textSetting?.persianFont)
            }
            SingleChoiceDialog(
                stringResource(R.string.label_persian_font),
                selectedIndex,
                "SELECT_PERSIAN_FONT",
                ArrayList(fontLabels.map { stringResource(it) }),
                { fontDialog.value = null },
                { index: Int ->
                    viewModel.changePersianFont(PersianFont.values()[index])
                    fontDialog.value = null
                },
            )
        }

        // No dialog requested, so nothing extra is drawn.
        null -> Unit
    }
}

/**
 * Stateless form of the screen: all data comes in as parameters and every change goes out through
 * the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextSettingScreen(
    textSetting: TextSettings,
    translationName: String?,
    previewContent: PreviewContent,
    onChangeArabicFont: () -> Unit,
    onChangePersianFont: () -> Unit,
    onChangeTranslation: () -> Unit,
    onChangeShowTranslation: (Boolean) -> Unit,
    onChangeShowColoredText: (Boolean) -> Unit,
    onFontSizeChange: (Float) -> Unit,
    onPersianFontSizeChange: (Float) -> Unit,
    onChangeBackgroundColor: (BackgroundColor) -> Unit,
    onChangeIsShowLegacyBackground: (Boolean) -> Unit,
    onChangeSeparateKasraShadda: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    diacriticsThemes: List<Color>?,
    onDiacriticsThemeChange: ((Int?) -> Unit)?,
) {
    // The tab index lives here, starting at 0, and is handed to the content as a state object so
    // the content can both read and update it.
    val selectedTab = remember { mutableIntStateOf(0) }
    // The diacritics color callback reports the color's position in diacriticsThemes (indexOf
    // gives -1 if absent) and does nothing when the callback is null; the background callback
    // looks the id up with first, which throws NoSuchElementException if no BackgroundColor has
    // that id.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        containerColor = AppTheme.colors.background,
        // The first commit's content: the preview over the fonts', switches' and translation's rows.
        content = textSettingsContent(
            previewContent, selectedTab, textSetting, onChangeArabicFont, onFontSizeChange,
            onChangeShowColoredText, onChangeSeparateKasraShadda, onChangeShowTranslation,
            onChangeIsShowLegacyBackground, diacriticsThemes.orEmpty(),
            { color -> onDiacriticsThemeChange?.invoke(diacriticsThemes.orEmpty().indexOf(color)) },
            translationName, onChangeTranslation, onChangePersianFont, onPersianFontSizeChange,
            { id -> onChangeBackgroundColor(BackgroundColor.values().first { it.id == id }) },
        ),
    )
}

/**
 * index is compared with each BackgroundColor's id, not with its position in the enum.
 */
@Composable
fun backgroundSelector(index: Int, onItemSelected: (BackgroundColor) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.label_background),
            color = AppTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.titleSmall,
        )
        Row {
            // One swatch per enum value in declaration order; each takes an equal share of the row
            // width through weight.
            for (item in BackgroundColor.values()) {
                backgroundExampleItem(
                    color = item.toColor(),
                    isSelected = item.id == index,
                    onClick = { onItemSelected(item) },
                )
            }
        }
    }
}

/**
 * Slider row for a font size in the range 18 to 72, with the small and large labels on either
 * side.
 */
@Composable
private fun fontSlider(titleRes: Int, fontSize: Float, onChange: (Float) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // Local slider position; only reported on release
        val sliderPosition = remember(fontSize) { mutableFloatStateOf(fontSize) }
        Text(
            text = stringResource(titleRes),
            color = AppTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.titleSmall,
        )
        // The slider takes the leftover width between the two labels because of weight(1f).
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(31.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.small),
                color = AppTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.titleSmall,
            )
            // Dragging only updates the local position, so the caller hears once per gesture: drag
            // from 24 to 40 and release, and onChange(40f) runs once; a new fontSize from outside
            // resets the position because remember is keyed on it.
            Slider(
                value = sliderPosition.floatValue,
                onValueChange = { sliderPosition.floatValue = it },
                modifier = Modifier
                    .testTag("changePersianFontSizeSliderTag")
                    .weight(1f),
                valueRange = 18f..72f,
                onValueChangeFinished = { onChange(sliderPosition.floatValue) },
                colors = SliderDefaults.colors(
                    thumbColor = AppTheme.colors.primary,
                    activeTickColor = AppTheme.colors.primary,
                    inactiveTrackColor = AppTheme.colors.outline,
                ),
            )
            Text(
                text = stringResource(R.string.large),
                color = AppTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.titleSmall,
            )
        }
    }
}

/**
 * The RowScope receiver supplies weight; aspectRatio(1f) keeps each swatch square at its share of
 * the row.
 */
@Composable
fun RowScope.backgroundExampleItem(color: Color, isSelected: Boolean, onClick: () -> Unit) {
    var modifier = Modifier
        .weight(1f)
        .aspectRatio(1f)
    // The border is added before padding and clip, so it surrounds the whole cell with a 6dp gap
    // around the rounded swatch.
    if (isSelected) {
        modifier = modifier.border(2.dp, AppTheme.colors.primary, RoundedCornerShape(12))
    }
    // toggleable gives the swatch button semantics; the new value is ignored and onClick runs on
    // every tap, even on the already selected swatch.
    ColorBox(
        modifier
            .padding(6.dp)
            .clip(AppTheme.shapes.medium)
            .toggleable(value = isSelected, role = Role.Button, onValueChange = { onClick() })
            .testTag("backgroundItemTag"),
        color,
    ) {
    }
}

/**
 * Shows the sample label in the chosen fonts and sizes on the chosen background inside a
 * scrollable box.
 */
@Composable
private fun textPreview(
    textSetting: TextSettings,
    showTranslation: Boolean,
    content: ContentRef,
    diacriticsTheme: Int,
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The label text depends on both the settings and the app language read from the context.
    val fontLabel = textSetting.previewLabel(appLanguage(context))
    val coroutineScope = rememberCoroutineScope()
    // The effect restarts each time showTranslation changes, and only a change to true scrolls,
    // animating to the scroll state's maxValue as it stands when the coroutine runs.
    LaunchedEffect(showTranslation) {
        if (showTranslation) {
            coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
        }
    }
    // Animating the sizes makes a released slider value grow or shrink the preview smoothly
    // instead of jumping.
    val arabicFontSize by animateFloatAsState(textSetting.arabicFontSize, label = "")
    val persianFontSize by animateFloatAsState(textSetting.persianFontSize, label = "persianFontSize")
    // Unknown ids fall back to the default background
    val backgroundColor = BackgroundColor.values()
        .firstOrNull { textSetting.backgroundColorId == it.id }
        ?.toColor()
        ?: BackgroundColor.DEFAULT.toColor()
    // The small shape clip rounds the background box, and the padding keeps 16dp around it.
    ColorBox(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(AppTheme.shapes.small),
        backgroundColor,
    ) {
        Column(
            Modifier
                .verticalScroll(scrollState)
                .padding(16.dp),
        ) {
            // The same label is drawn twice, once at the Arabic size and once at the Persian size.
            Text(text = fontLabel, fontSize = arabicFontSize.sp)
            Text(text = fontLabel, fontSize = persianFontSize.sp)
        }
    }
}

/**
 * Labels depend on enum declaration order: ordinal 2 gives label_arabic_font_galam, and any
 * ordinal past 6 throws NoWhenBranchMatchedException.
 */
fun ArabicFont.label(): Int = when (ordinal) {
    0 -> R.string.label_arabic_font_uthman_taha
    1 -> R.string.label_arabic_font_thuluth
    2 -> R.string.label_arabic_font_galam
    3 -> R.string.label_arabic_font_nabi
    4 -> R.string.label_arabic_font_neirizi
    5 -> R.string.label_arabic_font_quran_taha
    6 -> R.string.label_persian_font_iran_yekan
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Same ordinal mapping for Persian fonts; ordinals past 5 throw NoWhenBranchMatchedException.
 */
fun PersianFont.label(): Int = when (ordinal) {
    0 -> R.string.label_persian_font_iran_yekan
    1 -> R.string.label_persian_font_nazanin
    2 -> R.string.label_persian_font_parastoo
    3 -> R.string.label_persian_font_iran_sans
    4 -> R.string.label_persian_font_uthman_taha
    5 -> R.string.label_persian_font_quran_taha
    else -> throw NoWhenBranchMatchedException()
}

/** A font size's slider row, as the text settings content names it: [fontSlider]. */
@Composable
internal fun FontSizeSetting(titleRes: Int, fontSize: Float, onChange: (Float) -> Unit) = fontSlider(titleRes, fontSize, onChange)

/**
 * The text settings content's preview: [textPreview] of the preview verse, which comes as the
 * loaded result's value ([app.result.Resource] holds it untyped).
 */
@Composable
internal fun TextSettingPreview(textSetting: TextSettings, showTranslation: Boolean, verse: Any, diacriticsTheme: Int) =
    textPreview(textSetting, showTranslation, verse as ContentRef, diacriticsTheme)

/** The Arabic font's label (its name's string), as the text settings content reads it. */
fun arabicFontLabel(font: ArabicFont): Int = font.label()
