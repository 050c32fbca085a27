package app.book.audio

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.ContentRef
import app.content.TextSettings
import app.designsystem.component.ObronixTopAppBar
import app.designsystem.component.composable
import screen.SheetContent
import app.fonts.persianFontFamily
import app.fonts.textFontFamily
import app.result.Success
import connection.ServiceConnectionHolder
import ir.obronix.android.feature.book.content.AudioService
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.launch

/**
 * The part of BookContentScreenKt.kt that is built: the book content screen (BookContentRoute) as
 * far as its built pieces reach. The top bar shows the chapter's name (a surah's, a juz's or a
 * hizb's) and goes back, and its play button plays the chapter through the audio service (bound
 * when the view model asks, ServiceConnectionHolder handing the service to it); the list shows the contents as the view model loads them, opened at the
 * route's content, each with its number and, while the text settings show translations, its
 * translation, and a surah's list ends with the next surah's banner (TelralorEndBannerContent),
 * which opens it ([openChapter]). A long press on a content opens the first commit's share sheet
 * (SheetContent's ShareBottomSheet), whose share and copy are the first commit's ShareAction and
 * CopyTextAction (its buildShareText's text) and, for the Quran, its favourite mark and play;
 * while the service plays the chapter its timeline (AudioTimeline) shows under the top bar, and
 * inside a telralor its progress bar (TelralorProgressBar).
 * BookContentScreenKt.kt, out of the build, holds the whole screen: the player
 * sheet, the dialogs, the telralor progress, the share sheet and the auto scroll, whose compiled
 * lambdas (BookContentScreenContent, BookContentsBody, BookContentListContent, SheetContent, the
 * StateLambda selectors, ...) stand nowhere. It replaces this file once it builds.
 */
@Composable
internal fun BookContentScreen(onBackClick: () -> Unit, openChapter: (Int) -> Unit, viewModel: QuranChapterViewModel) {
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    val context = LocalContext.current
    val serviceBound = remember { mutableStateOf<Any?>(false) }
    val connection = remember { ServiceConnectionHolder(viewModel, serviceBound) }
    // A play asked for before the service was bound waits for the connection.
    val playWhenBound = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        viewModel.requests.collect { event ->
            playWhenBound.value = event == ChapterUpdateEvent.BindAudioServiceAndPlay
            context.bindService(Intent(context, AudioService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }
    LaunchedEffect(serviceBound.value) {
        if (serviceBound.value == true && playWhenBound.value) {
            playWhenBound.value = false
            viewModel.togglePlayback()
        }
    }
    DisposableEffect(connection) {
        onDispose { if (serviceBound.value == true) context.unbindService(connection) }
    }
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The sheet is the first commit's SheetContent, on the screen's state parts as BookContentScreenKt
    // hands them: the selected content with its favourite mark (the view model's selectedContent,
    // which a long press sets), the Quran and juz flags, the text and recite settings; its copy and
    // share are CopyTextAction and ShareAction, its favourite mark and play from the content go to
    // the view model; their CopyEvent hides the sheet.
    val sheet = remember(viewModel) {
        val part = { read: (BookContentUiState) -> Any? -> derivedStateOf { read(stateHolder.value) } }
        val actioner: (Any?) -> Unit = { event ->
            when (event) {
                CopyEvent -> scope.launch { sheetState.hide() }
                is FavoriteContent -> viewModel.setFavoriteContent(event.contentId, true)
                is RemoveFavoriteContent -> viewModel.setFavoriteContent(event.id, false)
                is SelectAudio -> viewModel.seekToPosition(event.index)
            }
        }
        @Suppress("UNCHECKED_CAST")
        SheetContent(
            stateHolder as MutableState<Any?>, actioner, context, scope, sheetState, part { it.selectedContent }, part { it.isQuran },
            part { it.isJuz }, part { it.textSettings }, part { it.reciteSettings }, part { it.isShowDeleteBottomSheet },
        )
    }
    ModalBottomSheetLayout(
        // Wrapped as the first commit's screen wraps it (its key), so its reads of the state recompose it.
        sheetContent = erased<Function3<ColumnScope, Composer, Int, Any?>>(n1.f_2.d(-818513981, sheet, currentComposer)).composable(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    ) {
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.background)) {
        ObronixTopAppBar(
            title = state.topBarChapterName,
            titleAlign = TextAlign.Center,
            navigationIcon = painterResource(R.drawable.ic_back_navigation),
            navigationContentDescription = stringResource(R.string.navigate_up),
            onNavigationClick = onBackClick,
            actions = {
                IconButton(onClick = { viewModel.togglePlayback() }) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.play))
                }
            },
        )
        // Inside a telralor, the first commit's progress bar (TelralorProgressBar) shows how far the
        // reader is through the telralor's span.
        if (state.telralorId > 0) {
            TelralorProgressBar(
                state.telralorType, state.telralorFromValue, state.telralorToValue, state.currentReadingPage,
                state.currentReadingJuz, state.currentReadingHizb, Modifier, currentComposer, 0,
            )
        }
        // While the service plays this chapter, the first commit's timeline (AudioTimeline) shows
        // its position, and moving it seeks the player.
        if (state.playerState != null) {
            AudioTimeline({ viewModel.state.value.playerState }, { position: Float -> viewModel.seekAudio(position) }, Modifier, currentComposer, 0)
        }
        val settings = state.textSettings
        @Suppress("UNCHECKED_CAST")
        val contents = (state.contents as? Success)?.value as List<ContentRef>?
        if (settings != null && contents != null) {
            // The list opens at the route's content (or the chapter's last-read one), once the
            // contents are there.
            val listState = rememberLazyListState(state.initialFirstVisibleItemIndex ?: 0)
            LazyColumn(Modifier.fillMaxSize(), listState) {
                items(contents, key = { it.id }) { content ->
                    ContentText(content, settings) { scope.launch { viewModel.selectContent(content); sheetState.show() } }
                }
                state.nextSurah?.let { next ->
                    item { SearchBar({ openChapter(next.id) }, next.name) }
                }
            }
        }
    }
    }
}

/**
 * One content: a verse (with a translation) in the chosen Arabic font and size, a passage in the
 * chosen Persian font, then its number; the translation below it while the settings show it. A
 * long press opens its share sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ContentText(content: ContentRef, settings: TextSettings, onLongClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = {}).padding(horizontal = 20.dp, vertical = 16.dp)) {
        val translation = content.translation
        Text(
            text = content.text + " " + stringResource(R.string.book_content_format, content.verseNo),
            modifier = Modifier.fillMaxWidth(),
            color = ObronixTheme.colors.onBackground,
            fontFamily = if (translation != null) textFontFamily(settings.font) else persianFontFamily(settings.persianFont),
            fontSize = settings.textSize.sp,
            lineHeight = (settings.textSize * 2).sp,
            textAlign = TextAlign.Justify,
        )
        if (translation != null && settings.showTranslation) {
            Text(
                text = translation,
                modifier = Modifier.fillMaxWidth(),
                color = ObronixTheme.colors.onBackground,
                fontFamily = persianFontFamily(settings.persianFont),
                fontSize = settings.persianTextSize.sp,
            )
        }
    }
}

/** A compiled lambda under the function type it is (an erased cast: Kotlin's own checks the arity a ComposableLambda reports). */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T
