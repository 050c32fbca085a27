/*
 * Draws the favourites screen from state.favoriteBookItems and three pieces of state that the
 * caller owns: the selected ids, the selection-mode flag and the menu's open flag. The composable
 * reads and writes these directly, so each click recomposes both the bar and the list. Control
 * runs from the menu entry to selection mode, then to row or header checks that fill selected,
 * then to the trash. The trash hands the chosen chapters to onDelete before it clears everything.
 * The close icon is the other way out of selection mode.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.BookChapter as Chapter
import app.designsystem.component.AppDivider
import app.designsystem.component.ObronixTopAppBar
import app.navigation.Navigator
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The favourites list's bar and groups, as the first commit's compiled pieces draw them: each
 * book's title (with its count) over its favourite chapters. In selection mode ([selectionMode])
 * the bar counts the [selected] chapters (their ids) and, once one is checked, offers their
 * removal (the trash), a row's click checks or unchecks it (ToggleFavoriteAction) and a header's
 * checkbox the whole group; else a row's click opens its chapter ([onItemClick]) and the bar offers
 * the search ([onItemCheckClick], the graph's navigator to the favourites' search) and a menu
 * ([menuExpanded]) whose entry turns selection mode on.
 */
@Composable
internal fun FavoriteListContent(
    selected: SnapshotStateList<Int>,
    onBack: () -> Unit,
    selectionMode: MutableState<Boolean>,
    onDelete: (List<Chapter>) -> Unit,
    onItemCheckClick: Navigator,
    menuExpanded: MutableState<Boolean>,
    state: FavoriteListUiState,
    onItemClick: (Chapter) -> Unit,
) {
    // The cast is unchecked: element types are not tested here, so a list of another shape fails
    // only when a group is destructured in the list below.
    @Suppress("UNCHECKED_CAST")
    val groups = state.favoriteBookItems as List<Pair<String, List<Chapter>>>
    Column(Modifier.fillMaxSize()) {
        // In selection mode the title formats the number of checked ids, so three checked chapters
        // give selected_format with 3; otherwise it is the fixed saved-list title.
        ObronixTopAppBar(
            title = if (selectionMode.value) stringResource(R.string.selected_format, selected.size) else stringResource(R.string.saved_list_screen),
            titleAlign = TextAlign.Start,
            navigationIcon = painterResource(if (selectionMode.value) R.drawable.ic_close else R.drawable.ic_back_navigation),
            navigationContentDescription = stringResource(R.string.navigate_up),
            onNavigationClick = {
                // The close icon leaves selection mode, its choices dropped; the back icon leaves the screen.
                if (selectionMode.value) {
                    selectionMode.value = false
                    selected.clear()
                } else onBack()
            },
            actions = {
                if (selectionMode.value && selected.isNotEmpty()) {
                    // The chapters are picked from every group before selected is cleared; in the
                    // reverse order the filter would find nothing. For example, groups [1, 2] and
                    // [3] with 2 and 3 selected hand chapters 2 and 3 to onDelete.
                    IconButton(onClick = {
                        onDelete(groups.flatMap { it.second }.filter { it.id in selected })
                        selected.clear()
                        selectionMode.value = false
                    }) {
                        Icon(painterResource(R.drawable.ic_trash), stringResource(R.string.remove_from_saved), tint = ObronixTheme.colors.onErrorContainer)
                    }
                } else {
                    // The graph's navigator is its Function1 too: the search takes no chapter.
                    @Suppress("UNCHECKED_CAST")
                    IconButton(onClick = { (onItemCheckClick as (Any?) -> Unit)(null) }) {
                        Icon(painterResource(R.drawable.ic_search), stringResource(R.string.search), tint = ObronixTheme.colors.onErrorContainer)
                    }
                    // Opens the overflow menu below, which closes itself on its entry or on a
                    // dismiss.
                    IconButton(onClick = { menuExpanded.value = true }) {
                        Icon(painterResource(R.drawable.ic_more_vertical), stringResource(R.string.remove_from_saved), tint = ObronixTheme.colors.onErrorContainer)
                    }
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false },
                        modifier = Modifier.widthIn(min = 130.dp).background(ObronixTheme.colors.accent),
                    ) {
                        // Choosing the entry closes the menu and only enters selection mode; the
                        // trash shows once a chapter is checked.
                        DropdownMenuItem(onClick = {
                            menuExpanded.value = false
                            selectionMode.value = true
                        }) { Text(stringResource(R.string.remove_from_saved), color = ObronixTheme.colors.textPrimary) }
                    }
                }
            },
        )
        // The test tag lets UI tests find the list.
        LazyColumn(Modifier.fillMaxSize().testTag("saved"), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)) {
            items(groups) { (title, chapters) ->
                Column(Modifier.padding(bottom = 16.dp)) {
                    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // containsAll is true for an empty group, so a group without chapters
                        // shows as all selected. Checking the header adds only the missing ids, so
                        // selected never holds an id twice, and unchecking removes every id of the
                        // group. For example, in group [4, 5] with 4 selected, checking adds 5 and
                        // unchecking removes both.
                        FavoriteHeader(
                            title = title,
                            items = chapters,
                            showCheckbox = selectionMode.value,
                            allSelected = selected.containsAll(chapters.map { it.id }),
                            onSelectAllChange = { all ->
                                val ids = chapters.map { it.id }
                                if (all) ids.filterNot { it in selected }.forEach { selected.add(it) } else selected.removeAll(ids)
                            },
                        )
                    }
                    // The lambda maps the id it receives back to this group's chapter with first,
                    // and then onItemClick opens that chapter.
                    chapters.forEachIndexed { index, chapter ->
                        val checked = chapter.id in selected
                        // Out of selection mode the click hands the chapter's id on: its chapter opens.
                        FavoriteItem(chapter, selectionMode.value, checked, ToggleFavoriteAction(checked, selected, chapter, { id: Any? -> onItemClick(chapters.first { it.id == id }) }, selectionMode)::invoke)
                        // A divider between rows, none after the last.
                        if (index < chapters.lastIndex) AppDivider()
                    }
                }
            }
        }
    }
}
