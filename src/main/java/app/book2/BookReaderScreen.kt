/*
 * Renders a book chapter as a scrolling list of parts, with a share sheet, a top-bar menu,
 * automatic scrolling and a bar for the chapter's audio. The stateful entry collects the view
 * model's flows and wraps the stateless overload in a modal bottom sheet. The stateless overload
 * renders only a successful state, optionally over a themed background. BookReaderContents keeps
 * local flags for menu, scrolling, auto scroll and player, and from them derives which of the top
 * bar, player bar, chapter-name strip and speed controller show. Long-pressing a part highlights
 * it and hands it up, and the sheet shares that part.
 */
package app.book2

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.BookChapter
import app.playback.PlayerState
import ir.obronix.android.feature.book.reader.player.rememberPlayerState
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.designsystem.component.ObronixTopAppBar as AppTopBar
import app.designsystem.component.AppButton
import app.designsystem.component.AppDivider

/**
 * Stateful entry point. It collects the reader state, the audio and the share flag, which stop
 * collecting while the lifecycle is below STARTED. It keeps the long-pressed part in sharedPart
 * and opens the share sheet only when the flag and that part are both present.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookReaderScreen(
    onBackClick: () -> Unit,
    onOpenChapters: (() -> Unit)?,
    onOpenBook: ((Int) -> Unit)?,
    onOpenPlaylist: ((Int) -> Unit)?,
    viewModel: BookReaderViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val clipboardManager = LocalClipboardManager.current
    // The sheet starts hidden, so the effect keyed on currentValue runs once at first composition
    // and calls onShareSheetHidden before anything was shown.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val audio = viewModel.audio.collectAsStateWithLifecycle()

    // Keeps the display awake while this screen is in composition and clears the flag on dispose.
    // If the context is not an Activity, window is null and both calls are skipped.
    DisposableEffect(Unit) {
        val window = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Set by the long-press path passed as onContentMenuClick below; null means there is nothing
    // to share.
    val sharedPart = remember { mutableStateOf<BookPart?>(null) }
    val showShareSheet = viewModel.showShareSheet.collectAsStateWithLifecycle()

    // Both values are keys, so a change to either reruns the effect. For example, a true flag with
    // no part yet hides the sheet, and it opens once the part arrives.
    LaunchedEffect(showShareSheet.value, sharedPart.value) {
        if (showShareSheet.value && sharedPart.value != null) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Runs whenever the sheet settles in Hidden, whether by swipe, back or the effect above. It
    // clears the part and tells the view model, so the next long press starts from an empty state.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            sharedPart.value = null
            viewModel.onShareSheetHidden()
        }
    }

    // Back is intercepted only while the sheet is fully expanded. Hiding it then fires the Hidden
    // effect above, which clears the part.
    BackHandler(enabled = sheetState.currentValue == ModalBottomSheetValue.Expanded) {
        scope.launch { sheetState.hide() }
    }

    // The sheet content reads the state and part at composition. If either is missing, both
    // actions do nothing but still report the sheet as hidden.
    ModalBottomSheetLayout(
        sheetContent = {
            val state = uiState.value as? ReaderSuccess
            val part = sharedPart.value
            ShareBottomSheet(
                onCopyClick = {
                    if (state != null && part != null) {
                        // Copies the same text that the share action sends, built by shareText.
                        clipboardManager.setText(AnnotatedString(shareText(state.title, state.chapter, part)))
                    }
                    viewModel.onShareSheetHidden()
                },
                onShareClick = {
                    if (state != null && part != null) {
                        // Sends plain text through the system chooser with no title. The chooser
                        // lets the user pick the target app.
                        val intent = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, shareText(state.title, state.chapter, part))
                        context.startActivity(Intent.createChooser(intent, null))
                    }
                    viewModel.onShareSheetHidden()
                },
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    ) {
        // Forwards to the stateless overload. A long-pressed part is stored for the sheet before
        // the view model's toggle is set, and the invitation callback drops its state argument and
        // passes only the id.
        BookReaderScreen(
            uiState = uiState.value,
            audio = audio.value,
            scaffoldState = scaffoldState,
            onBackClick = onBackClick,
            onFavoriteClick = viewModel::onFavoriteClick,
            onDownloadClick = viewModel::onDownloadClick,
            onOpenBook = onOpenBook,
            onContentMenuClick = { sharedPart.value = it; viewModel.toggle.value = true },
            onOpenChapters = onOpenChapters,
            onOpenPlaylist = onOpenPlaylist,
            onSelectAutoScrollSpeed = viewModel::onSelectAutoScrollSpeed,
            createShortcutForContent = { viewModel.createShortcut(context, it) },
            onDismissInvitation = viewModel::onDismissInvitation,
            onInvitationClick = { _, id -> viewModel.onInvitationClick(id) },
        )
    }
}

/**
 * Stateless overload. It draws nothing unless the state is ReaderSuccess. When theming is on, it
 * looks up the ReaderTheme whose id matches settings.themeId and wraps the contents in that
 * theme's background. Both branches pass the same callbacks and bind the current state into
 * onInvitationClick.
 */
@Composable
fun BookReaderScreen(
    uiState: ReaderUiState,
    audio: ReaderAudio?,
    scaffoldState: ScaffoldState,
    onBackClick: () -> Unit,
    onFavoriteClick: (ReaderSuccess, Boolean) -> Unit,
    onDownloadClick: (ReaderAudio) -> Unit,
    onOpenBook: ((Int) -> Unit)?,
    onContentMenuClick: (BookPart) -> Unit,
    onOpenChapters: (() -> Unit)?,
    onOpenPlaylist: ((Int) -> Unit)?,
    onSelectAutoScrollSpeed: (AutoScrollSpeed) -> Unit,
    createShortcutForContent: (ReaderSuccess) -> Unit,
    onDismissInvitation: (Int) -> Unit,
    onInvitationClick: (ReaderUiState, Int) -> Unit,
) {
    if (uiState is ReaderSuccess) {
        val settings = uiState.settings
        val themeId = settings.themeId
        val isThemed = settings.isThemed
        if (isThemed) {
            // Remembered per themeId. An id that matches no ReaderTheme falls back to
            // ReaderTheme.DEFAULT, so an unknown stored id still renders.
            val theme = remember(themeId) {
                mutableStateOf(ReaderTheme.values().firstOrNull { themeId == it.id } ?: ReaderTheme.DEFAULT)
            }
            val background = if (isThemed) readerBackgroundColor(theme.value) else Color.Unspecified
            ReaderBackground(color = background) {
                BookReaderContents(
                    uiState = uiState,
                    audio = audio,
                    scaffoldState = scaffoldState,
                    onBackClick = onBackClick,
                    onFavoriteClick = onFavoriteClick,
                    onDownloadClick = onDownloadClick,
                    onOpenBook = onOpenBook,
                    onContentMenuClick = onContentMenuClick,
                    onOpenChapters = onOpenChapters,
                    onOpenPlaylist = onOpenPlaylist,
                    onSelectAutoScrollSpeed = onSelectAutoScrollSpeed,
                    createShortcutForContent = createShortcutForContent,
                    onDismissInvitation = { onDismissInvitation(it) },
                    onInvitationClick = { onInvitationClick(uiState, it) },
                )
            }
        } else {
            // Without theming, no background wrapper is added. The Scaffold inside is transparent,
            // so whatever lies behind it shows through.
            BookReaderContents(
                uiState = uiState,
                audio = audio,
                scaffoldState = scaffoldState,
                onBackClick = onBackClick,
                onFavoriteClick = onFavoriteClick,
                onDownloadClick = onDownloadClick,
                onOpenBook = onOpenBook,
                onContentMenuClick = onContentMenuClick,
                onOpenChapters = onOpenChapters,
                onOpenPlaylist = onOpenPlaylist,
                onSelectAutoScrollSpeed = onSelectAutoScrollSpeed,
                createShortcutForContent = createShortcutForContent,
                onDismissInvitation = { onDismissInvitation(it) },
                onInvitationClick = { onInvitationClick(uiState, it) },
            )
        }
    }
}

/**
 * Owns the screen's transient UI state and the player state, and keeps the media controller in
 * sync with the loaded chapter. It composes a Scaffold whose body is a Box of stacked layers: the
 * part list, the auto scroller, the chapter-name strip, the speed controller, and, when audio
 * exists, the player bar and the delete prompt. Layers declared later draw above earlier ones.
 */
@Composable
private fun BookReaderContents(
    uiState: ReaderSuccess,
    audio: ReaderAudio?,
    scaffoldState: ScaffoldState,
    onBackClick: () -> Unit,
    onFavoriteClick: (ReaderSuccess, Boolean) -> Unit,
    onDownloadClick: (ReaderAudio) -> Unit,
    onOpenBook: ((Int) -> Unit)?,
    onContentMenuClick: (BookPart) -> Unit,
    onOpenChapters: (() -> Unit)?,
    onOpenPlaylist: ((Int) -> Unit)?,
    onSelectAutoScrollSpeed: (AutoScrollSpeed) -> Unit,
    createShortcutForContent: (ReaderSuccess) -> Unit,
    onDismissInvitation: (Int) -> Unit,
    onInvitationClick: (Int) -> Unit,
) {
    val isAutoScrolling = remember { mutableStateOf(false) }
    val isMenuExpanded = remember { mutableStateOf(false) }
    val isSpeedControllerVisible = remember { mutableStateOf(false) }
    val currentPartIndex = remember { mutableIntStateOf(0) }
    val isPlayerVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val selectedPart = remember { mutableStateOf<BookPart?>(null) }
    val showDeleteMessage = remember { mutableStateOf(false) }
    val showChapterName = remember { mutableStateOf(false) }
    val contentSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Holds the pending coroutine that hides the chapter name, so showTemporarily can cancel it on
    // the next tap.
    val hideChapterNameJob = remember { mutableStateOf<Job?>(null) }
    // -1 means no part is highlighted; it becomes null before reaching the list.
    val highlightedIndex = remember { mutableIntStateOf(-1) }
    val playerState = rememberPlayerState()
    // Playback only ever turns the bar on here. Pausing leaves isPlayerVisible true, and only the
    // bar's close button sets it back to false.
    LaunchedEffect(playerState.isPlaying) {
        if (playerState.isPlaying) isPlayerVisible.value = true
    }
    // Once the player connects, the loaded chapter's audio, its stored speed and its surah repetition reach it (MediaControllerSyncJob's kinds 2, 0 and 1).
    LaunchedEffect(playerState.isConnected(), uiState.chapter, uiState.reciterAudio, uiState.chapterReciter) { MediaControllerSyncJob(playerState, uiState, 2)() }
    // Each setting has its own effect with its own keys, so a speed change resends only the speed
    // and not the chapter's audio. All three rerun when the connection state flips.
    LaunchedEffect(playerState.isConnected(), uiState.audioSettings.playSpeed) { MediaControllerSyncJob(playerState, uiState, 0)() }
    LaunchedEffect(playerState.isConnected(), uiState.audioSettings.surahRepetition) { MediaControllerSyncJob(playerState, uiState, 1)() }
    // The saved index is used only when the list state is first created; later changes to
    // initialIndex do not move the list.
    val listState = rememberLazyListState(uiState.initialIndex)
    // Written only by BookContentList's direction callback, once per threshold crossing.
    val isScrollingUp = remember { mutableStateOf(false) }

    // The player bar is shown while scrolling up or playing, unless the menu is open or auto scroll runs.
    val showPlayerBar = remember(
        isMenuExpanded.value,
        isScrollingUp.value,
        isPlayerVisible.value,
        isAutoScrolling.value,
    ) {
        // The remember keys are exactly the inputs, so the value is rebuilt whenever any of them
        // changes. For example, scrolling up with the menu closed and no auto scroll gives true.
        mutableStateOf(
            !isMenuExpanded.value && (isScrollingUp.value || isPlayerVisible.value) && !isAutoScrolling.value
        )
    }
    // Requires that the player bar is hidden, so the two bars never show at once. With
    // isPlayerVisible true and nothing else set, the player bar shows and the top bar is hidden.
    val showTopBar = remember(showPlayerBar.value, isAutoScrolling.value, isScrollingUp.value) {
        mutableStateOf(!isAutoScrolling.value && !showPlayerBar.value && !isScrollingUp.value)
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            AnimatedVisibility(visible = showTopBar.value) {
                TopAppBar(
                    title = uiState.title,
                    isFavorite = uiState.isFavorite,
                    isMenuExpanded = isMenuExpanded.value,
                    onBackClick = onBackClick,
                    onFavoriteClick = { onFavoriteClick(uiState, !uiState.isFavorite) },
                    onMenuClick = { isMenuExpanded.value = true },
                    onMenuDismiss = { isMenuExpanded.value = false },
                    onOpenChapters = onOpenChapters,
                    onAutoScrollClick = {
                        isSpeedControllerVisible.value = true
                        isAutoScrolling.value = true
                    },
                    onShortcutClick = { createShortcutForContent(uiState) },
                )
            }
        },
        backgroundColor = Color.Transparent,
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { contentSize.value = it }
        ) {
            // Tap shows the chapter name for a while, double tap toggles auto scroll, and long
            // press highlights the part and passes it to onContentMenuClick.
            BookContentList(
                listState = listState,
                highlightedIndex = highlightedIndex.intValue.takeIf { it >= 0 },
                highlightRange = playerState.highlightRange,
                isAutoScrolling = isAutoScrolling.value,
                onAutoScrollChange = { isAutoScrolling.value = it },
                onAutoScrollFinished = { isAutoScrolling.value = false },
                isPlaying = playerState.isPlaying,
                contentPadding = padding,
                settings = uiState.settings,
                parts = uiState.parts,
                onPartLongClick = { index, part ->
                    highlightedIndex.intValue = index
                    selectedPart.value = part
                    onContentMenuClick(part)
                },
                onPartClick = { showTemporarily(scope, showChapterName, hideChapterNameJob) },
                onPartDoubleClick = { isAutoScrolling.value = !isAutoScrolling.value },
                onFirstVisibleItemChange = { currentPartIndex.intValue = it },
                onScrollDirectionChange = { isScrollingUp.value = it },
                onInvitationClick = onInvitationClick,
            )
            // The scroller exists only while the flag is true. Removing it from composition
            // cancels its effect, which stops the per-frame scrolling.
            if (isAutoScrolling.value) {
                AutoScroller(
                    listState = listState,
                    speed = uiState.autoScrollSpeed.ordinal + 1f,
                    onFinished = { isAutoScrolling.value = false },
                )
            }
            AnimatedVisibility(
                visible = showChapterName.value,
                modifier = Modifier.align(Alignment.TopCenter),
            ) {
                ChapterName(name = uiState.chapterName)
            }
            // Closing the controller also stops scrolling. A double tap toggles scrolling without
            // touching the controller's visibility.
            AnimatedVisibility(
                visible = isSpeedControllerVisible.value,
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                AutoScrollController(
                    modifier = Modifier,
                    selected = uiState.autoScrollSpeed,
                    onSelect = onSelectAutoScrollSpeed,
                    onClose = {
                        isSpeedControllerVisible.value = false
                        isAutoScrolling.value = false
                    },
                )
            }
            // The player bar and the delete prompt are composed only when the screen has audio.
            if (audio != null) {
                AnimatedVisibility(
                    visible = showPlayerBar.value,
                    modifier = Modifier.align(Alignment.BottomCenter),
                ) {
                    PlayerControlSheet(
                        modifier = Modifier,
                        audioItem = audio.item,
                        playerState = playerState,
                        playbackInfo = audio.playbackInfo,
                        downloadState = audio.downloadState,
                        onDownloadClick = {
                            if (audio.downloadState == PlaylistAudioItemDownloadState.Downloaded) {
                                showDeleteMessage.value = true
                            } else {
                                onDownloadClick(audio)
                            }
                        },
                        onSpeedChange = { playerState.setSpeed(it) },
                        onClose = { isPlayerVisible.value = false },
                    )
                }
                // Declared after the player bar, so the prompt draws above it at the bottom edge.
                AnimatedVisibility(
                    visible = showDeleteMessage.value,
                    modifier = Modifier.align(Alignment.BottomCenter),
                ) {
                    DeleteAudioFileMessage(
                        onDismiss = { showDeleteMessage.value = false },
                        onConfirm = { onDownloadClick(audio) },
                    )
                }
            }
        }
    }
}

// Shows the flag and hides it again after a while, restarting the timer on every call.
private fun showTemporarily(scope: CoroutineScope, visible: MutableState<Boolean>, hideJob: MutableState<Job?>) {
    // Shows the strip immediately. Any earlier hide timer is cancelled next, so it cannot hide the
    // strip early.
    visible.value = true
    val job = hideJob.value
    if (job != null) {
        job.cancel()
    }
    // Stores the new timer so the next call can cancel it. For example, taps at 0 s and 1.5 s hide
    // the strip at 3.5 s.
    hideJob.value = scope.launch {
        delay(2_000)
        visible.value = false
    }
}

/**
 * Dropdown for the top bar. Every item dismisses the menu before running its action. The favorite
 * icon reflects the current state, and the chapters item is present only when a chapters callback
 * is given.
 */
@Composable
private fun BookReaderMenu(
    expanded: Boolean,
    isFavorite: Boolean,
    onDismissRequest: () -> Unit,
    onFavoriteClick: () -> Unit,
    onOpenChapters: (() -> Unit)?,
    onAutoScrollClick: () -> Unit,
    onShortcutClick: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .widthIn(min = 130.dp)
            .background(ObronixTheme.colors.background, RectangleShape),
    ) {
        DropdownMenuItem(onClick = {
            onDismissRequest()
            onFavoriteClick()
        }) {
            Icon(
                if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = null,
            )
        }
        if (onOpenChapters != null) {
            DropdownMenuItem(onClick = {
                onDismissRequest()
                onOpenChapters()
            }) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
        }
        DropdownMenuItem(onClick = {
            onDismissRequest()
            onAutoScrollClick()
        }) {
            Text(stringResource(R.string.auto_scroll))
        }
        DropdownMenuItem(onClick = {
            onDismissRequest()
            onShortcutClick()
        }) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

/**
 * Audio bar with three rows: close, reciter and download state; previous, play or pause, and next;
 * then elapsed time, progress and total time. The controls go through ReaderActions with numeric
 * kinds. The progress row reads ReaderActions on every recomposition and casts the results, and a
 * result of another type makes the cast throw ClassCastException.
 */
@Composable
private fun PlayerControlSheet(
    modifier: Modifier,
    audioItem: PlaylistAudioItem,
    playerState: PlayerState,
    playbackInfo: PlaybackInfo,
    downloadState: PlaylistAudioItemDownloadState,
    onDownloadClick: () -> Unit,
    onSpeedChange: (Float) -> Unit,
    onClose: () -> Unit,
) {
    // Forces left-to-right so the transport buttons and the time row keep the same order in
    // right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = ObronixTheme.colors.background,
            contentColor = ObronixTheme.colors.onBackground,
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                    // Fills the reciter name into a formatted string resource. The text takes all
                    // width left between the close button and the download indicator.
                    Text(
                        text = stringResource(R.string.chapter_reciter_format, playbackInfo.reciterName),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                    )
                    DownloadIndicator(state = downloadState, onClick = onDownloadClick)
                }
                // The actions by kind (app.book2.ReaderActions): 0 previous, 1 play or pause, 2 next,
                // 3 and 4 the elapsed and total times, 6 the progress.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Remembered per playerState, so the same click lambda is reused until the
                    // player state object changes.
                    IconButton(onClick = remember(playerState) { { ReaderActions(playerState, 0)() } }) {
                        Icon(painterResource(R.drawable.ic_previous), contentDescription = stringResource(R.string.previous))
                    }
                    IconButton(onClick = remember(playerState) { { ReaderActions(playerState, 1)() } }) {
                        // The icon and its description both switch on isPlaying, so the button
                        // shows pause while playing and play otherwise.
                        Icon(
                            painterResource(if (playerState.isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                            contentDescription = stringResource(if (playerState.isPlaying) R.string.pause else R.string.play),
                        )
                    }
                    IconButton(onClick = remember(playerState) { { ReaderActions(playerState, 2)() } }) {
                        Icon(painterResource(R.drawable.ic_next), contentDescription = stringResource(R.string.next))
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = ReaderActions(playerState, 3)() as String)
                    LinearProgressIndicator(
                        progress = ReaderActions(playerState, 6)() as Float,
                        modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    )
                    Text(text = ReaderActions(playerState, 4)() as String)
                }
            }
        }
    }
}

/**
 * Thin adapter over the app's top bar. A null title shows as empty. The overflow menu sits in the
 * actions slot next to its trigger button, so it opens anchored there.
 */
@Composable
private fun TopAppBar(
    title: String?,
    isFavorite: Boolean,
    isMenuExpanded: Boolean,
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onMenuClick: () -> Unit,
    onMenuDismiss: () -> Unit,
    onOpenChapters: (() -> Unit)?,
    onAutoScrollClick: () -> Unit,
    onShortcutClick: () -> Unit,
) {
    AppTopBar(
        title = title ?: "",
        titleAlign = TextAlign.Start,
        navigationIcon = painterResource(R.drawable.ic_back_navigation),
        navigationContentDescription = stringResource(R.string.navigate_up),
        onNavigationClick = onBackClick,
        actions = {
            IconButton(onClick = onMenuClick) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            BookReaderMenu(
                expanded = isMenuExpanded,
                isFavorite = isFavorite,
                onDismissRequest = onMenuDismiss,
                onFavoriteClick = onFavoriteClick,
                onOpenChapters = onOpenChapters,
                onAutoScrollClick = onAutoScrollClick,
                onShortcutClick = onShortcutClick,
            )
        },
    )
}

/**
 * Full-width strip that shows the chapter name over the top of the list.
 */
@Composable
private fun ChapterName(name: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        color = ObronixTheme.colors.background,
        contentColor = ObronixTheme.colors.onBackground,
    ) {
        Text(text = name, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Download state as a ring around an arrow. The background and arrow colors animate between
 * states. Queued shows an indeterminate spinner. Downloading shows a determined ring at
 * progress/100, so 45 gives 0.45. Every other state shows a full ring, gray unless the state is
 * Downloaded.
 */
@Composable
private fun DownloadIndicator(
    state: PlaylistAudioItemDownloadState,
    onClick: () -> Unit
) {
    val backgroundColor by animateColorAsState(
        targetValue = if (state == PlaylistAudioItemDownloadState.Downloaded) {
            ObronixTheme.colors.primary
        } else {
            Color.Transparent
        },
        label = "download_background_color_animation",
    )
    val contentColor by animateColorAsState(
        targetValue = if (state == PlaylistAudioItemDownloadState.Downloaded) {
            ObronixTheme.colors.background
        } else if (state is PlaylistAudioItemDownloadState.Downloading) {
            ObronixTheme.colors.primary
        } else {
            ObronixTheme.colors.onSurfaceVariant
        },
        label = "download_content_color_animation",
    )
    // Starts fully visible, but the effect below snaps it to 0 at first composition too, so the
    // arrow always fades in.
    val iconAlpha = remember { Animatable(1f) }
    // Keyed on the state, so every state change restarts the fade from transparent to opaque.
    LaunchedEffect(state) {
        iconAlpha.snapTo(0f)
        iconAlpha.animateTo(1f)
    }

    // The click is placed before the padding, so the 8 dp padding is part of the touch area. The
    // null indication means no ripple appears.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(8.dp)
            .clip(CircleShape)
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painterResource(R.drawable.ic_download_arrow),
            null,
            Modifier
                .size(18.dp)
                .alpha(iconAlpha.value),
            tint = contentColor,
        )
        if (state == PlaylistAudioItemDownloadState.Queued) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ObronixTheme.colors.primary,
                strokeWidth = 2.dp,
            )
        } else {
            val isDownloading = state is PlaylistAudioItemDownloadState.Downloading
            // Downloading divides the percentage by 100. All other states draw a complete ring
            // with 1f.
            val progress = if (state is PlaylistAudioItemDownloadState.Downloading) state.progress / 100f else 1f
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.size(24.dp),
                color = if (!isDownloading && state !is PlaylistAudioItemDownloadState.Downloaded) {
                    ObronixTheme.colors.onSurfaceVariant
                } else {
                    ObronixTheme.colors.primary
                },
                strokeWidth = 2.dp,
                backgroundColor = if (isDownloading) ObronixTheme.colors.outline else Color.Transparent,
            )
        }
    }
}

/**
 * Confirmation prompt for deleting a downloaded file. OK runs onConfirm and then onDismiss, so the
 * prompt closes after the action. Cancel only dismisses.
 */
@Composable
private fun DeleteAudioFileMessage(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(
            text = stringResource(R.string.label_delete_download),
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.h3,
        )
        Text(
            text = stringResource(R.string.message_delete_download),
            fontWeight = FontWeight.Medium,
            style = ObronixTheme.typography.body1,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AppButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
                containerColor = ObronixTheme.colors.outline,
                contentColor = ObronixTheme.colors.onBackground,
            ) {
                Text(stringResource(android.R.string.cancel))
            }
            AppButton(
                onClick = {
                    onConfirm()
                    onDismiss()
                },
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

/**
 * Share menu with share above copy, split by a 1 dp line. It only forwards the two clicks, and the
 * caller decides what gets shared.
 */
@Composable
fun ShareBottomSheet(
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ObronixTheme.colors.background, RectangleShape)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Spacer(Modifier.size(8.dp))
        ShareMenuItem(
            iconRes = R.drawable.ic_share,
            label = stringResource(R.string.label_share_verse),
            onClick = onShareClick,
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ObronixTheme.colors.outline, RectangleShape)
        )
        ShareMenuItem(
            iconRes = R.drawable.ic_copy,
            label = stringResource(R.string.label_copy),
            onClick = onCopyClick,
        )
        Spacer(Modifier.size(8.dp))
    }
}

/**
 * One tappable row with an icon and a label. The tint applies only to the icon; the label always
 * uses onSurface.
 */
@Composable
private fun ShareMenuItem(
    @DrawableRes iconRes: Int,
    label: String,
    tint: Color = ObronixTheme.colors.onSurface,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), null, Modifier.size(20.dp), tint = tint)
        Spacer(Modifier.size(16.dp))
        Text(
            text = label,
            color = ObronixTheme.colors.onSurface,
            fontWeight = FontWeight.Normal,
            style = ObronixTheme.typography.body1,
        )
    }
}

/**
 * Builds the shared text: the part's text, a line with the translation or an empty line, a blank
 * line, then the book title, an Arabic comma (U+060C) and the chapter name, then a fixed footer
 * and a link ending in chapter.id. With no translation, the text is followed by three newlines
 * before the title.
 */
private fun shareText(
    bookTitle: String,
    chapter: BookChapter,
    part: BookPart,
): String {
    val text = part.text
    val translation = part.translation
    return text + "\n" + (translation ?: "") + "\n\n" + bookTitle + "\u060c " + chapter.name +
        "\n\nقرآن، مفاتیح، اذانگو، تقویم | کتابیار\nhttps://reader.example/v/book-chapter/" + chapter.id
}

/**
 * Lists the parts and reports scrolling upward. It passes the first visible index upward, mirrors
 * the scroll offset into state, and works out the direction with isScrollingUpward. A direction is
 * reported once after the list moves past a 20 dp threshold or onto another item since the last
 * flip.
 */
@Composable
private fun BookContentList(
    listState: LazyListState,
    highlightedIndex: Int?,
    highlightRange: Pair<Int, Int>?,
    isAutoScrolling: Boolean,
    onAutoScrollChange: (Boolean) -> Unit,
    onAutoScrollFinished: () -> Unit,
    isPlaying: Boolean,
    contentPadding: PaddingValues,
    settings: ReaderSettings,
    parts: List<BookPart>,
    onPartLongClick: (Int, BookPart) -> Unit,
    onPartClick: (Int) -> Unit,
    onPartDoubleClick: (Int) -> Unit,
    onFirstVisibleItemChange: (Int) -> Unit,
    onScrollDirectionChange: (Boolean) -> Unit,
    onInvitationClick: (Int) -> Unit,
) {
    // snapshotFlow emits only when the index actually changes, so the callback is not called for
    // every frame.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { onFirstVisibleItemChange(it) }
    }

    // Mirrors the offset into state so the effect keyed on it reruns on each offset change.
    val scrollOffset = remember { mutableIntStateOf(listState.firstVisibleItemScrollOffset) }
    LaunchedEffect(Unit) {
        snapshotFlow { listState.firstVisibleItemScrollOffset }.collect { scrollOffset.intValue = it }
    }

    val isScrollingUpward = listState.isScrollingUpward()

    // Reset whenever the scroll direction flips, so the direction is reported once per threshold crossing.
    val hasPassedThreshold = remember { mutableStateOf(false) }
    // Rebuilt only when the direction flips. It records where the flip happened and clears the
    // passed flag, which re-arms reporting for the new direction.
    val scrollAnchor = remember(isScrollingUpward.value) {
        hasPassedThreshold.value = false
        mutableStateOf(listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset)
    }
    // Converts to pixels at the current density; at density 2.625 this is 52.5 px.
    val threshold = with(LocalDensity.current) { 20.dp.toPx() }

    // For example, the direction flips to up at index 5, offset 300. Scrolling to offset 240 moves
    // 60 px, which is over 52.5, so true is reported once. Further movement stays silent until the
    // next flip.
    LaunchedEffect(scrollOffset.intValue) {
        val (anchorIndex, anchorOffset) = scrollAnchor.value
        val moved = listState.firstVisibleItemIndex != anchorIndex ||
            abs(listState.firstVisibleItemScrollOffset - anchorOffset) > threshold
        if (!hasPassedThreshold.value && moved) {
            hasPassedThreshold.value = true
            onScrollDirectionChange(isScrollingUpward.value)
        }
    }

    ReaderContentContainer {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding,
        ) {
            // Items have no key, so they are identified by position. A null highlightedIndex
            // equals no index, so nothing is selected.
            itemsIndexed(parts) { index, part ->
                BookPartItem(
                    isSelected = index == highlightedIndex,
                    part = part,
                    settings = settings,
                    onClick = { onPartClick(index) },
                    onLongClick = { onPartLongClick(index, part) },
                    onDoubleClick = { onPartDoubleClick(index) },
                )
            }
        }
    }
}

/**
 * Returns true when the list moved toward its start since the last read. It compares the current
 * index and offset with the previous values, then saves the current ones. A smaller index means
 * up. At the same index, an offset that is not larger also counts as up, so the first value is
 * true. Example: index 3 offset 100, then 80, gives true; index 3 then 4 gives false.
 */
@Composable
private fun LazyListState.isScrollingUpward(): State<Boolean> {
    var previousIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousScrollOffset >= firstVisibleItemScrollOffset
            }.also {
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }
}

/**
 * Scrolls forward by speed dp each frame until the list cannot go further, then calls onFinished.
 * The effect restarts when the speed or isScrollInProgress changes. It does nothing while a scroll
 * is in progress. Cancelling the effect skips onFinished. Example: speed 2f at density 3 scrolls 6
 * px per frame.
 */
@Composable
private fun AutoScroller(
    listState: LazyListState,
    speed: Float,
    onFinished: () -> Unit,
) {
    val density = LocalDensity.current
    LaunchedEffect(speed, listState.isScrollInProgress) {
        if (listState.isScrollInProgress) return@LaunchedEffect
        val step = with(density) { speed.dp.toPx() }
        while (listState.canScrollForward) {
            listState.scrollBy(step)
            // Waits for the next frame so the list moves one step per frame, not all at once.
            withFrameNanos { }
        }
        onFinished()
    }
}

/**
 * One part of the chapter, with tap, double-tap and long-press handling and no ripple. Parts that
 * carry a translation use the Arabic font settings for the main text and show the translation
 * below it. Other parts use the regular font at a smaller size.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BookPartItem(
    isSelected: Boolean,
    part: BookPart,
    settings: ReaderSettings,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDoubleClick: () -> Unit,
) {
    val context = LocalContext.current
    val fontFeatureSettings = fontFeatureSettingsFor(settings, context.currentLocale())
    val fontSize = settings.fontSize
    val arabicFontSize = settings.arabicFontSize
    val isThemed = settings.isThemed

    // When themed, the background is opaque if selected and 0.56 alpha otherwise, so the theme
    // shows through. Unthemed, only the selected part gets primaryContainer.
    val background = if (isThemed) {
        ObronixTheme.colors.background.copy(alpha = if (isSelected) 1f else 0.56f)
    } else if (isSelected) {
        ObronixTheme.colors.primaryContainer
    } else {
        ObronixTheme.colors.background
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, ObronixTheme.shapes.small)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = onLongClick,
                onDoubleClick = onDoubleClick,
                onClick = onClick,
            )
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
    ) {
        // The Arabic font from arabicFontId is used only for parts with a translation. A missing
        // translation, or a null lookup result, falls back to the regular font for fontId.
        val fontFamily = part.translation?.let { findArabicFontFamily(settings.arabicFontId) }
            ?: fontFamilyFor(settings.fontId)
        val text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontSize = if (part.translation != null) arabicFontSize.sp else (fontSize - 6).sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                    fontFeatureSettings = fontFeatureSettings,
                )
            ) {
                append(part.text)
            }
        }
        val baseFontSize = if (part.translation != null) arabicFontSize.sp else fontSize.sp
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = ObronixTheme.colors.onBackground,
            textAlign = if (isThemed) TextAlign.Center else TextAlign.Justify,
            lineHeight = baseFontSize * 2,
        )
        val translation = part.translation
        if (translation != null) {
            // Only parts that have a translation get this block, and the setting animates it in or
            // out.
            AnimatedVisibility(visible = settings.isTranslationVisible) {
                Text(
                    text = translation,
                    modifier = Modifier.fillMaxWidth(),
                    color = ObronixTheme.colors.onBackground,
                    fontFamily = fontFamilyFor(settings.fontId),
                    fontSize = fontSize.sp,
                )
            }
        }
    }
}

/**
 * Speed picker with one chip per entry of speeds. Tapping a chip reports it, and close runs
 * onClose. The caller's modifier is appended after this column's own padding, shadow, clip and
 * background.
 */
@Composable
private fun AutoScrollController(
    modifier: Modifier,
    selected: AutoScrollSpeed,
    onSelect: (AutoScrollSpeed) -> Unit,
    onClose: () -> Unit,
    speeds: Array<AutoScrollSpeed> = AutoScrollSpeed.values(),
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .shadow(6.dp, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .background(ObronixTheme.colors.background, RectangleShape)
            .fillMaxWidth()
            .padding(4.dp)
            .then(modifier)
    ) {
        Box(Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.auto_scroll),
                modifier = Modifier.align(Alignment.Center),
                color = ObronixTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                style = ObronixTheme.typography.h2,
            )
            // Has no alignment in the Box, so it sits at the top start while the title is
            // centered.
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        AppDivider(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            color = ObronixTheme.colors.divider,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            speeds.forEach { speed ->
                val isSelected = speed == selected
                // The when has no else branch, so adding a new AutoScrollSpeed constant fails to
                // compile until it gets a label here.
                val label = when (speed) {
                    AutoScrollSpeed.VERY_SLOW -> R.string.label_very_slow
                    AutoScrollSpeed.SLOW -> R.string.label_slow
                    AutoScrollSpeed.FAST -> R.string.label_fast
                    AutoScrollSpeed.VERY_FAST -> R.string.label_very_fast
                }
                // The clip comes before the click and the background, so the pressed area and the
                // selected fill are both circular. The selected chip also gets a bolder weight and
                // the button text style.
                Text(
                    text = stringResource(label),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onSelect(speed) }
                        .background(
                            if (isSelected) ObronixTheme.colors.primaryContainer else Color.Transparent,
                            RectangleShape,
                        )
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = ObronixTheme.colors.onPrimaryContainer,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = if (isSelected) ObronixTheme.typography.button else ObronixTheme.typography.caption,
                )
            }
        }
    }
}
