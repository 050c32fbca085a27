/*
 * Builds the bookmarks screen for Quran surahs and verses: two tabs, each showing either a list or
 * an empty-state prompt, plus a modal bottom sheet for verse options and delete confirmation.
 * FavoriteScreen collects the view model's state, runs pending one-off events, and passes
 * callbacks into the stateless FavoriteScreenContent. A verse's options button or a surah's
 * swipe-revealed delete action stores the chosen item in local state before showing the sheet. The
 * sheet reads that state to choose between option rows and the confirmation dialog, and confirming
 * calls the matching remove callback. buildShareText formats a verse, its translation, its title
 * and a link into one string.
 */
package app.books

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.component.AppButton as ActionButton
import app.fonts.toFontFamily
import app.share.shareText
import reader.QuranChapter as SurahItem
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.BookChapter
import app.content.BookContentAndBookChapter
import app.content.ContentRef
import app.content.QuranSurah
import app.content.TextSettings
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.fonts.bodyMedium
import app.fonts.labelMedium
import app.fonts.titleMedium

/*------------------------------------------------------------------
 * Composables
 *-----------------------------------------------------------------*/

@Composable
fun ContentDivider() {
    // The first background fills the full 1dp strip, then the padding insets the second background
    // by 16dp on each side. This leaves a border-coloured line with background-coloured ends.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(ObronixTheme.colors.background)
            .padding(horizontal = 16.dp)
            .background(ObronixTheme.colors.border)
    )
}

/**
 * Confirmation body shown inside the bottom sheet; it only reports the two clicks, and the caller
 * decides what is deleted and when the sheet hides.
 */
@Composable
fun DeletionAcceptance(
    onCloseClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(ObronixTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text(
            "حذف نشانه‌گذاری",
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.titleMedium
        )

        Text(
            "آیا از حذف نشانه‌گذاری اطمینان دارید؟",
            fontWeight = FontWeight.Normal,
            style = ObronixTheme.typography.bodyMedium
        )

        // Both buttons take weight(1f), so they always split the row width equally, with a 12dp
        // gap between them.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The close button overrides the container and content colours, while the delete
            // button below keeps ActionButton's defaults.
            ActionButton(
                onClick = onCloseClick,
                modifier = Modifier.weight(1f),
                containerColor = ObronixTheme.colors.border,
                contentColor = ObronixTheme.colors.textPrimary
            ) {
                Text("بستن")
            }
            ActionButton(
                onClick = onDeleteClick,
                modifier = Modifier.weight(1f)
            ) {
                Text("حذف")
            }
        }
    }
}

/**
 * One bookmarked verse row: tapping anywhere on the column navigates, while the more icon calls
 * openOptionDialog instead.
 */
@Composable
fun FavoriteAye(
    contentAndChapter: BookContentAndBookChapter,
    settings: TextSettings,
    navigateToBookContent: () -> Unit,
    openOptionDialog: () -> Unit
) {
    val content = contentAndChapter.content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = navigateToBookContent)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val chapter = contentAndChapter.chapter
            // The chapter index is shown as an Int and the verse number as content.index + 1, so a
            // content index of 0 is labelled as verse 1.
            Text(
                "${chapter.index.toInt()}.${chapter.name}- آیه ${content.index + 1}",
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(ObronixTheme.colors.primaryContainer)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = ObronixTheme.colors.onPrimary,
                style = ObronixTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
            )
            IconButton(onClick = openOptionDialog) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
        }
        // The verse text is capped at two lines with an ellipsis, and its line height is twice the
        // 20sp font size (40sp). The font family comes from the user's text settings.
        Text(
            content.text,
            modifier = Modifier
                .padding(16.dp, 12.dp, 16.dp, 12.dp)
                .fillMaxWidth(),
            color = ObronixTheme.colors.onPrimary,
            fontSize = 20.sp,
            fontFamily = settings.font.toFontFamily(),
            lineHeight = 20.sp * 2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Empty-state column used when a tab has no bookmarks; the button simply invokes onClick, which
 * the screen wires to going back.
 */
@Composable
fun FavoriteItemNotExist(
    modifier: Modifier,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painterResource(R.drawable.ic_add_bookmark),
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .background(ObronixTheme.colors.surfaceVariant, ObronixTheme.shapes.medium)
                .padding(12.dp),
            tint = ObronixTheme.colors.primary
        )
        Text(
            title,
            modifier = Modifier.padding(top = 32.dp),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.titleMedium
        )
        Text(
            description,
            modifier = Modifier
                .padding(start = 27.dp, top = 12.dp, end = 27.dp)
                .fillMaxWidth(),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = ObronixTheme.typography.bodyMedium
        )
        ActionButton(
            onClick = onClick,
            modifier = Modifier.padding(top = 20.dp)
        ) {
            Text("بازگشت")
        }
    }
}

/**
 * Surah row that slides sideways to uncover a delete action lying underneath it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteSurah(
    quranSurah: QuranSurah,
    navigateToBookContent: () -> Unit,
    onDeleteFavorite: () -> Unit,
    onShareClick: () -> Unit
) {
    val actionWidth = 64.dp
    // Swipe state keyed by anchor value: 0 means closed and 1 means the action is revealed.
    val swipeableState = rememberSwipeableState(initialValue = 0)
    // Converts 64dp to pixels for the anchor; at a density of 2.0 this is 128px, so the row opens
    // by 128px.
    val actionWidthPx = with(LocalDensity.current) { actionWidth.toPx() }
    // Swiping by the width of the delete action reveals it
    val anchors = mapOf(0f to 0, actionWidthPx to 1)
    // In right-to-left layouts the drag direction is reversed, so the same physical swipe still
    // moves toward the open anchor.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // IntrinsicSize.Max makes the box as tall as the surah row, so the action layer drawn with
    // matchParentSize gets the same height. With FractionalThreshold(0.5f), releasing past half
    // the distance (64px at density 2.0) settles at the nearer anchor.
    Box(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                reverseDirection = isRtl,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
    ) {
        // Action layer drawn first, so it sits beneath the surah row and is visible only where the
        // row has been offset away.
        Box(
            Modifier
                .matchParentSize()
                .clickable(onClick = onDeleteFavorite)
        ) {
            Icon(
                painterResource(R.drawable.ic_trash),
                contentDescription = null,
                modifier = Modifier
                    .width(actionWidth)
                    .fillMaxHeight()
                    .background(ObronixTheme.colors.error)
                    .clickable(onClick = onDeleteFavorite)
                    .padding(18.dp),
                tint = ObronixTheme.colors.background
            )
        }
        // The offset follows the live swipe position in pixels, and the opaque background hides
        // the trash icon until the row moves. The true argument and both callbacks are passed
        // straight through to SurahItem.
        SurahItem(
            Modifier
                .fillMaxWidth()
                .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                .background(ObronixTheme.colors.background),
            quranSurah,
            true,
            navigateToBookContent,
            onShareClick
        )
    }
}

/**
 * Single bottom-sheet row with an icon and a label; the whole row is the click target, and the
 * label doubles as the icon's content description.
 */
@Composable
fun Option(@DrawableRes iconRes: Int, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Icon(
            painterResource(iconRes),
            contentDescription = label,
            modifier = Modifier.size(20.dp),
            tint = ObronixTheme.colors.textPrimary
        )
        Text(
            label,
            modifier = Modifier.padding(start = 16.dp),
            color = ObronixTheme.colors.textPrimary,
            style = ObronixTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
    }
}

//region Stateless

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteScreenContent(
    title: String?,
    state: QuranFavoriteUiState,
    navigateToBookContent: (Int, Int) -> Unit,
    removeFavoriteSurah: (Int) -> Unit,
    removeFavoriteAye: (Int) -> Unit,
    copyAye: (BookContentAndBookChapter) -> Unit,
    shareAye: (BookContentAndBookChapter) -> Unit,
    onBackClick: () -> Unit,
    shareText: (String) -> Unit
) {

    // Selects what the sheet shows: true shows the delete confirmation, false shows the options
    // for selectedAye.
    val showDeletion = remember { mutableStateOf(false) }
    // The caller may ask for the content tab to be shown
    val selectedTab = rememberSaveable {
        // Only the exact string "Content" opens the verse tab; null or any other title opens the
        // surah tab. Because the value is saved, the chosen tab survives configuration changes,
        // unlike the plain remembered selections below.
        mutableStateOf(if (title == "Content") FavoriteTab.CONTENT else FavoriteTab.SURAH)
    }
    // At most one of selectedAye and selectedSurah is set by the open handlers, and that one tells
    // the confirmation which item to delete.
    val selectedAye = remember { mutableStateOf<BookContentAndBookChapter?>(null) }
    val selectedSurah = remember { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // show and hide are suspend functions, so every handler below launches them in the
    // composition's coroutine scope rather than calling them directly.
    ModalBottomSheetLayout(
        sheetContent = {
            if (showDeletion.value) {
                DeletionAcceptance(
                    onCloseClick = {
                        showDeletion.value = false
                        scope.launch { sheetState.hide() }
                    },
                    onDeleteClick = {
                        val surahId = selectedSurah.value
                        val aye = selectedAye.value
                        if (surahId != null) {
                            // A selected surah takes priority; a verse is removed by its content
                            // id only when no surah is selected. Both selections and the deletion
                            // flag are then reset, so the next opening starts clean.
                            removeFavoriteSurah(surahId)
                        } else if (aye != null) {
                            removeFavoriteAye(aye.content.id)
                        }
                        selectedSurah.value = null
                        selectedAye.value = null
                        showDeletion.value = false
                        scope.launch { sheetState.hide() }
                    }
                )
            } else {
                // When no verse is selected and deletion is off, the sheet has no content.
                selectedAye.value?.let { aye ->
                    Option(R.drawable.ic_book, "مشاهده آیه") {
                        scope.launch { sheetState.hide() }
                        navigateToBookContent(aye.chapter.id, aye.content.id)
                    }
                    Option(R.drawable.ic_copy, "کپی") {
                        scope.launch { sheetState.hide() }
                        copyAye(aye)
                    }
                    Option(R.drawable.ic_share, "اشتراک‌گذاری") {
                        scope.launch { sheetState.hide() }
                        shareAye(aye)
                    }
                    // Leaves the sheet open and only flips the flag, so its content swaps in place
                    // to the confirmation. selectedAye stays set, so confirming deletes this
                    // verse.
                    Option(R.drawable.ic_trash, "حذف نشانه‌گذاری") {
                        showDeletion.value = true
                    }
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState
    ) {
        Column(
            Modifier.fillMaxSize()
        ) {

            //— App bar —--------------------------------------------------
            TopAppBar(
                title = { Text("نشانه‌گذاری‌ها") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )

            val isContentTab = selectedTab.value == FavoriteTab.CONTENT
            // Tab indices are fixed: the surah tab is 0 and the verse tab is 1.
            TabRow(selectedTabIndex = if (isContentTab) 1 else 0) {
                Tab(
                    selected = !isContentTab,
                    onClick = { selectedTab.value = FavoriteTab.SURAH },
                    text = { Text("سوره‌ها") }
                )
                Tab(
                    selected = isContentTab,
                    onClick = { selectedTab.value = FavoriteTab.CONTENT },
                    text = { Text("آیه‌ها") }
                )
            }

            if (isContentTab) {
                if (state.favoriteAyes.isEmpty()) {
                    FavoriteItemNotExist(
                        Modifier.fillMaxSize(),
                        "آیه‌ای نشانه‌گذاری نشده است",
                        "آیه‌های نشانه‌گذاری‌شده در این بخش نمایش داده می‌شوند",
                        onBackClick
                    )
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Opening options clears any surah selection and forces option mode, so a
                        // leftover surah id cannot take priority when deleting.
                        items(state.favoriteAyes) { aye ->
                            FavoriteAye(
                                contentAndChapter = aye,
                                settings = state.settings,
                                navigateToBookContent = {
                                    navigateToBookContent(aye.chapter.id, aye.content.id)
                                },
                                openOptionDialog = {
                                    selectedSurah.value = null
                                    selectedAye.value = aye
                                    showDeletion.value = false
                                    scope.launch { sheetState.show() }
                                }
                            )
                            ContentDivider()
                        }
                    }
                }
            } else {
                if (state.favoriteSurahs.isEmpty()) {
                    FavoriteItemNotExist(
                        Modifier.fillMaxSize(),
                        "سوره‌ای نشانه‌گذاری نشده است",
                        "سوره‌های نشانه‌گذاری‌شده در این بخش نمایش داده می‌شوند",
                        onBackClick
                    )
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Surahs skip the option rows: delete opens the sheet directly in
                        // confirmation mode. Navigation passes 0 as the second argument, and
                        // sharing sends only the surah name.
                        items(state.favoriteSurahs) { surah ->
                            FavoriteSurah(
                                quranSurah = surah,
                                navigateToBookContent = { navigateToBookContent(surah.id, 0) },
                                onDeleteFavorite = {
                                    selectedAye.value = null
                                    selectedSurah.value = surah.id
                                    showDeletion.value = true
                                    scope.launch { sheetState.show() }
                                },
                                onShareClick = { shareText(surah.name) }
                            )
                            ContentDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stateful entry point that gets its view model through Hilt and connects it to the stateless
 * content.
 */
@Composable
fun FavoriteScreen(
    title: String?,
    navigateToBookContent: (Int, Int) -> Unit,
    onBackClick: () -> Unit,
    viewModel: FavoriteViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so state updates are not gathered while the screen is
    // below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    // Keyed on the event, so the effect runs again only when a different event arrives. After
    // handling it with the clipboard and context, the view model is told the event is done.
    LaunchedEffect(uiState.event) {
        uiState.event?.let { event ->
            event.handle(clipboardManager, context)
            viewModel.onEventHandled()
        }
    }

    // Verse copy and share go through the view model as events, while surah sharing calls the
    // context's share helper directly with the text.
    FavoriteScreenContent(
        title = title,
        state = uiState,
        navigateToBookContent = navigateToBookContent,
        removeFavoriteSurah = viewModel::removeFavoriteSurah,
        removeFavoriteAye = viewModel::removeFavoriteAye,
        copyAye = viewModel::copyAye,
        shareAye = viewModel::shareAye,
        onBackClick = onBackClick,
        shareText = { text -> context.shareText(text) }
    )
}
//endregion

//region Helpers

fun buildShareText(
    ref: ContentRef,
    chapters: BookChapter,
): String {
    // Uses ref.index as it stands, without adding one, unlike the label in FavoriteAye.
    val title = "${chapters.name}،  آیه ${ref.index}"
    return buildString {
        // Output order: verse text, translation (an empty line when it is null), a blank line, the
        // title, a blank line, a fixed footer line, and finally the link, which has no trailing
        // newline.
        appendLine(ref.text)
        appendLine(ref.translation ?: "")
        appendLine()
        appendLine(title)

        appendLine()
        appendLine("قرآن، مفاتیح، اذانگو، تقویم | اپ نمونه")
        // The link carries the chapter id in its path and the content id as a query parameter.
        append("https://app.example/app/books/-/chapters/${chapters.id}?content_id=${ref.id}")
    }
}
//endregion
