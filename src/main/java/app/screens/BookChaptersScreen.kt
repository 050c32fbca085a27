/*
 * Draws a book's chapter list and turns taps into navigation. BookChaptersRoute collects the view
 * model's state and maps the screen's callbacks onto the caller's navigation lambdas and a share
 * intent. BookChaptersScreen lays out a top bar, an optional breadcrumb path, an optional
 * continue-reading card and the chapter rows. Every composable here reads only the state it is
 * handed, so each emission of the view model's state flow recomposes the screen with the new
 * values.
 */
package app.screens

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.fonts.ColorSchemeLocal

@Composable
fun BookChaptersRoute(
    navigateUp: () -> Unit,
    navigateToChapters: (Int, Int) -> Unit,
    navigateToSearch: (Int, Int?) -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToBookReader: (Int) -> Unit,
    navigateToContent: (Int, Int) -> Unit,
    viewModel: BookChaptersViewModel = hiltViewModel()
) {

    // Each new value of uiState triggers a recomposition, and the lambdas below read the book name
    // from it.
    val chaptersUiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    BookChaptersScreen(
        uiState = chaptersUiState,
        navigateUp = navigateUp,
        navigateToBookContent = { bookId, chapterId, hasSubChapters ->
            if (hasSubChapters) {
                // A chapter with sub-chapters goes to navigateToChapters with both ids, so a tap
                // on chapter 12 of book 3 calls navigateToChapters(3, 12).
                navigateToChapters(bookId, chapterId)
            } else {
                // A chapter without sub-chapters opens the reader with the chapter id only, and
                // the book id is dropped.
                navigateToBookReader(chapterId)
            }
        },
        navigateToSupportScreen = navigateToSupportScreen,
        navigateToSearch = navigateToSearch,
        onContentClick = { bookId, contentId ->
            navigateToContent(bookId, contentId)
        },
        onShareClick = { text ->
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The plain-text type offers the text to apps that accept shared text.
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            context.startActivity(Intent.createChooser(shareIntent, chaptersUiState.name))
        }
    )

}

/**
 * When navigateUp is null, the top bar has no back button. When onContentClick is null, the
 * continue-reading card is still shown but cannot be clicked.
 */
@Composable
fun BookChaptersScreen(
    uiState: BookChaptersUiState,
    navigateUp: (() -> Unit)? = null,
    navigateToBookContent: (Int, Int, Boolean) -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToSearch: (Int, Int?) -> Unit,
    onContentClick: ((Int, Int) -> Unit)?,
    onShareClick: (String) -> Unit
) {
    // systemBarsPadding keeps the content clear of the system bars, and the Scaffold's padding
    // then offsets the column below the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBarWithNavigator(
                uiState = uiState,
                navigateUp = navigateUp,
                navigateToSupportScreen = navigateToSupportScreen
            )
        },
        backgroundColor = Color.Transparent
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            ContentDivider()
            // The path from the book down to the open chapter, once it has loaded.
            (uiState.navigationChapters as? app.result.Success)?.let { ChapterNavigator(it.value as List<String>) }
            // Where the book was last read: its chapter and the start of its text; the card opens that content.
            uiState.lastReadContentId?.let { lastRead ->
                Column(modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = onContentClick != null) { onContentClick?.invoke(uiState.bookId, lastRead.content.id) }
                    .padding(16.dp)) {
                    Text(text = androidx.compose.ui.res.stringResource(ir.obronix.android.R.string.label_continue_reading))
                    Text(text = lastRead.chapter.name)
                    // maxLines = 1 keeps the card to one line of text, however long the content
                    // is.
                    Text(text = lastRead.content.text, maxLines = 1)
                }
                ContentDivider()
            }
            // One row a chapter; a row opens its sub-chapters, or the chapter's content.
            val chapters = (uiState.chapters as? app.result.Success)?.value as List<app.content.IndexedItem>?
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // orEmpty turns the null from any non-Success result into an empty list, so no
                // rows are drawn while chapters are still loading.
                items(chapters.orEmpty()) { chapter ->
                    Text(
                        text = chapter.name,
                        modifier = Modifier.fillMaxWidth()
                            .clickable { navigateToBookContent(uiState.bookId, chapter.id, (chapter as? app.content.BookChapter)?.hasChildren == true) }
                            .padding(16.dp)
                    )
                }
            }
        }
    }
    
}

/**
 * Shows the path names in the given order, and the row scrolls sideways when they are wider than
 * the screen.
 */
@Composable
fun ChapterNavigator(path: List<String>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ){
        LazyRow {
            items(path) { name ->
                Text(text = name)
            }
        }
    }
}

@Composable
fun TopAppBarWithNavigator(
    uiState: BookChaptersUiState,
    navigateUp: (() -> Unit)?,
    navigateToSupportScreen: () -> Unit
) {

    Surface(
        color = ColorSchemeLocal.current.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (navigateUp != null) {
                    IconButton(onClick = navigateUp) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
                // weight(1f) gives the title the leftover width, which pushes the info button to
                // the right edge.
                Text(
                    text = uiState.name,
                    modifier = Modifier.weight(1f)
                )
                IconButton(onClick = navigateToSupportScreen) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
        }
    }

}

/**
 * The first background fills the full 1 dp row with the screen colour. The padding then insets the
 * second background by 16 dp on each side, so on a 360 dp row the divider colour covers the middle
 * 328 dp.
 */
@Composable
fun ContentDivider() {
    Spacer(
        modifier = Modifier.fillMaxWidth()
            .height(1.dp)
            .background(ColorSchemeLocal.current.background)
            .padding(horizontal = 16.dp)
            .background(ColorSchemeLocal.current.divider)
    )
}
