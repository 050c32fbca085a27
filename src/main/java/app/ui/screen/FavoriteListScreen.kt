package app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.component.SelectionCheckbox
import app.content.BookChapter as Chapter
import app.navigation.Navigator
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import app.ui.components.AppSurface as ScreenContainer
import app.fonts.body
import app.fonts.title
import ir.obronix.android.R
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel

/** Header row of the favorite list: optional select-all checkbox, title and item count. */
@Composable
internal fun RowScope.FavoriteHeader(
    title: String,
    items: List<*>,
    showCheckbox: Boolean,
    allSelected: Boolean,
    onSelectAllChange: (Boolean) -> Unit,
) {
    // Clicking the checkbox asks for the opposite of allSelected, so a partly selected list moves
    // to all selected.
    if (showCheckbox) {
        SelectionCheckbox(
            state = if (allSelected) ToggleableState.On else ToggleableState.Off,
            onClick = { onSelectAllChange(!allSelected) },
        )
        Spacer(Modifier.width(12.dp))
    }
    Text(
        text = title,
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.title,
    )
    // Pushes the item count to the far end of the row, whatever the title's length.
    Spacer(Modifier.weight(1f))
    Text(
        text = items.size.toString(),
        modifier = Modifier.padding(horizontal = 4.dp),
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.title,
    )
}

/** Whether the list is in its selection mode, where a row's click checks it (ToggleFavoriteAction). */
fun isChecked(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun FavoriteItem(
    chapter: app.content.IndexedItem,
    isDeleteMode: Boolean = false,
    isChecked: Boolean = false,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(AppTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In delete mode the checkbox takes no clicks of its own, so a tap anywhere on the row
        // goes through the row's onClick.
        if (isDeleteMode) {
            // Display only; the row handles the click
            Checkbox(
                checked = isChecked,
                onCheckedChange = null,
                enabled = false,
                colors = CheckboxDefaults.colors(
                    checkedColor = AppTheme.colors.primary,
                    uncheckedColor = AppTheme.colors.textSecondary,
                    checkmarkColor = AppTheme.colors.surface,
                ),
            )
            Spacer(Modifier.width(12.dp))
        }
        // Weight 1 lets the name take the leftover width and end in an ellipsis, keeping the arrow
        // icon visible for long names.
        Text(
            text = chapter.name,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
        // Keeps at least 8 dp between a long name and the arrow icon.
        Spacer(Modifier.widthIn(min = 8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_arrows_left),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.textSecondary,
        )
    }
}

@Composable
private fun FavoriteListScreen(
    state: FavoriteListUiState,
    onBack: () -> Unit,
    onDelete: (List<Chapter>) -> Unit,
    onItemCheckClick: Navigator,
    onItemClick: (Chapter) -> Unit,
) {
    // The menu's state and the selection mode live here so they survive recomposition but reset
    // when the screen leaves composition (FavoriteListContent takes isSearchOpen as its selection
    // mode and isDeleteMode as its menu, as the first commit's compiled bar and rows read them).
    val isDeleteMode = remember { mutableStateOf(false) }
    val isSearchOpen = remember { mutableStateOf(false) }
    // Holds the ids of the chapters picked for deletion; a state list so checking or unchecking an
    // item recomposes the rows that read it.
    val scrollState = remember { mutableStateListOf<Int>() }
    // Back leaves selection mode only while it is on; otherwise the press falls through to the
    // default back handling.
    BackHandler(enabled = isSearchOpen.value, onBack = { isSearchOpen.value = false })
    ScreenContainer {
        FavoriteListContent(scrollState, onBack, isSearchOpen, onDelete, onItemCheckClick, isDeleteMode, state, onItemClick)
    }
}

@Composable
fun FavoriteListScreen(
    onBackClick: () -> Unit,
    onItemCheckClick: Navigator,
    onItemClick: Navigator,
    viewModel: FavoriteChaptersViewModel = koinViewModel(),
) {
    // Reading the collected value here recomposes this function on every emission of the view
    // model's items.
    val state = viewModel.favoritesStateView.collectAsState().value
    FavoriteListScreen(
        state = state,
        onBack = onBackClick,
        onDelete = viewModel::deleteItems,
        onItemCheckClick = onItemCheckClick,
        onItemClick = { chapter -> onItemClick.navigate(chapter) },
    )
}
