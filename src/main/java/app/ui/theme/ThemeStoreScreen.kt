/*
 * Shows the store's themes from the view model's state flow inside a modal bottom sheet layout,
 * whose sheet is chosen by a remembered ThemeSettingType. Two effects keep the sheet's visibility
 * and that choice in step: setting the choice shows the sheet, and the sheet reaching Hidden
 * clears the choice. Each theme row gets two click handlers: one opens the theme by its id through
 * onThemeClick, and the other passes the row's model to the view model's onThemeAction.
 * ChangeThemeDialog is the sheet's body and ThemeItem draws one row.
 */
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.CityInfo
import app.content.PrayerSettings
import app.designsystem.component.ObronixTopAppBar
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import settings.theme.ThemeStatus
import settings.theme.ThemeUiModel
import theme.ThemeStoreViewModel

/** The sheets that the theme store opens over its list. */
enum class ThemeSettingType {
    /** The display mode: light, dark or as the system. */
    ThemeMode,
}

/**
 * The theme store (the settings' themes row): the stored themes, each with its button (activate,
 * activated, or its price), and the display-mode sheet that the top bar's action opens. A theme's
 * row hands its id to [onThemeClick].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ThemeStoreScreen(
    onBackClick: () -> Unit,
    onThemeClick: (Int) -> Unit,
    viewModel: ThemeStoreViewModel = hiltViewModel(),
) {
    // Each new state from the view model recomposes both the list and the sheet's current mode.
    val uiState by viewModel.uiState.collectAsState()
    // The sheet starts hidden, and only the effects below move it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val selectedSheet = remember { mutableStateOf<ThemeSettingType?>(null) }
    // Keyed on the choice, the effect reruns on each change: a type shows the sheet and null hides
    // it. Choosing the same type twice in a row is no change, so the effect does not rerun.
    LaunchedEffect(selectedSheet.value) {
        if (selectedSheet.value != null) sheetState.show() else sheetState.hide()
    }
    // A swipe or an outside tap hides the sheet: the choice is cleared so it opens again.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) selectedSheet.value = null
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            when (selectedSheet.value) {
                // Picking a mode passes it to the view model and clears the choice, which hides
                // the sheet through the effect above.
                ThemeSettingType.ThemeMode -> ChangeThemeDialog(
                    selected = uiState.themeMode,
                    onItemSelected = { viewModel.onThemeModeSelected(it); selectedSheet.value = null },
                    onDismiss = { selectedSheet.value = null },
                )
                // With no choice made, the sheet holds only an empty text.
                null -> Text("")
            }
        },
    ) {
        // The scaffold's background is transparent, so whatever lies behind the screen shows
        // through.
        Scaffold(
            topBar = {
                ObronixTopAppBar(
                    title = stringResource(R.string.label_themes),
                    titleAlign = TextAlign.Start,
                    navigationIcon = painterResource(R.drawable.ic_back_navigation),
                    navigationContentDescription = "Back",
                    onNavigationClick = onBackClick,
                    // The display-mode action is the moon icon, as the first commit's compiled bar
                    // (adhan2.ScreenLambda kind 11) and its icon (SwitchLambda kind 26) draw it.
                    actions = {
                        IconButton(onClick = { selectedSheet.value = ThemeSettingType.ThemeMode }) {
                            Icon(painterResource(R.drawable.ic_moon), null, tint = ObronixTheme.colors.onErrorContainer)
                        }
                    },
                )
            },
            backgroundColor = Color.Transparent,
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                // The colour dots follow the system's dark setting, not the mode chosen in the
                // sheet.
                val isDark = isSystemInDarkTheme()
                // The row's and the button's clicks are the first commit's ActionLambda: kind 0 hands
                // the row's theme on (its detail opens by the theme's id), kind 1 the row's model.
                val onItemClick: (PrayerSettings) -> Unit = { onThemeClick(it.themeId) }
                // Every theme is laid out at once in the scrolling column, in the state's order.
                uiState.themes.forEach { theme ->
                    @Suppress("UNCHECKED_CAST")
                    ThemeItem(theme, isDark, ActionLambda(onItemClick, theme, 0) as () -> Unit, ActionLambda(viewModel::onThemeAction, theme, 1) as () -> Unit)
                }
            }
        }
    }
}

/** The store's display-mode sheet: the settings' choice of light, dark or as the system. */
@Composable
fun ChangeThemeDialog(selected: CityInfo, onItemSelected: (CityInfo) -> Unit, onDismiss: () -> Unit) {
    // The sheet's body is the settings' own dialog, passed the same arguments.
    settings.ChangeThemeDialog(selected, onItemSelected, onDismiss)
}

/**
 * One theme of the store: its colour (the dark side's when [isDark]), name and label, and its
 * button, which is off while the theme is in use.
 */
@Composable
fun ThemeItem(
    themeUiModel: ThemeUiModel,
    isDark: Boolean,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    val theme = themeUiModel.item
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot is 40dp and filled with the chosen side's text colour; for example, when isDark
        // is true it takes theme.darkColors.textColor.
        Box(Modifier.size(40.dp).background(Color((if (isDark) theme.darkColors else theme.lightColors).textColor), CircleShape))
        Column(Modifier.weight(1f)) {
            Text(theme.name, color = ObronixTheme.colors.textPrimary, style = ObronixTheme.typography.body1)
            // A theme without a label shows its name alone.
            if (theme.label != null) {
                Text(theme.label, color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.caption)
            }
        }
        // The button is disabled only for the USED status, and its colour and text come from the
        // model for every status.
        Button(
            onClick = onButtonClick,
            enabled = themeUiModel.themePurchaseState != ThemeStatus.USED,
            colors = ButtonDefaults.buttonColors(backgroundColor = themeUiModel.getButtonBackgroundColor()),
        ) {
            Text(themeUiModel.getButtonText(), color = ObronixTheme.colors.textPrimary, style = ObronixTheme.typography.button)
        }
    }
}
