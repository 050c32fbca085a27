/*
 * Renders a download manager screen for surah audio, built around a view model's UI state. The
 * first DownloadManagerScreen overload collects the state and one-off message resource ids, keeps
 * a local flag for the delete confirmation, and passes plain values and callbacks to the second
 * overload. That overload holds no state and draws the scaffold, top bar and content. Each row
 * shows a numbered badge, the surah's name, type and verse count, and a DownloadShower button
 * whose colours, label and icon follow its DownloadState. A compact AudioPlayer bar and a
 * bottom-sheet delete confirmation complete the screen, and deleteAll runs only after that sheet
 * is confirmed.
 */
package downloadmanager

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.component.NetworkImage
import app.ui.components.ObronixComponents.Companion.ObronixBottomSheet
import app.designsystem.component.AppButton as ObronixButton
import ir.obronix.android.core.designsystem.component.sliderColors
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.body
import app.fonts.subtitle
import app.fonts.title
import playback.PlayerState
import ir.obronix.android.core.model.DownloadState
import ir.obronix.android.core.model.DownloadStatus
import ir.obronix.android.core.model.Downloaded
import ir.obronix.android.core.model.Downloading
import ir.obronix.android.core.model.SurahType
import kotlin.math.abs

/**
 * Draws a 56dp rounded bar in three stacked layers: the cover image at the start, a gradient over
 * its left half, and a row with the play/pause button, the seek slider and an optional subtitle.
 * The player holds no state of its own. It shows playerState and reports taps and drags through
 * the callbacks. The row weights are 1:4:2, so with a subtitle the slider gets 4/7 of the free
 * width, and without one it gets 4/5.
 */
@Composable
fun AudioPlayer(
    imageUrl: String?,
    playerState: PlayerState,
    onSeekAudio: (Float) -> Unit,
    toggleAudioPlay: () -> Unit,
    subtitle: String?,
) {
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(56.dp)
            .background(ObronixTheme.colors.surface, ObronixTheme.shapes.large)
            .border(1.dp, ObronixTheme.colors.secondary, ObronixTheme.shapes.large),
        contentAlignment = Alignment.Center
    ) {
        // Takes 44% of the bar's width at a square ratio and is clipped to the same large shape as
        // the bar. A null imageUrl is passed straight through to NetworkImage.
        NetworkImage(
            model = imageUrl,
            modifier = Modifier
                .clip(ObronixTheme.shapes.large)
                .fillMaxWidth(0.44f)
                .aspectRatio(1f)
                .align(Alignment.TopStart),
            contentScale = ContentScale.Crop
        )

        // Fades the cover image into the player background
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            ObronixTheme.colors.surface.copy(alpha = 0f),
                            ObronixTheme.colors.surface
                        )
                    )
                )
        )

        // Declared after the image and gradient, so the Box stacks it on top and the controls sit
        // over the faded cover.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = toggleAudioPlay,
                modifier = Modifier.weight(1f)
            ) {
                // Shows the pause icon while isPlaying is true and the play icon otherwise. The
                // icon has no content description.
                Icon(
                    painter = painterResource(
                        id = if (playerState.isPlaying) R.drawable.ic_pause
                        else R.drawable.ic_play
                    ),
                    contentDescription = null,
                )
            }

            // The position and the duration are used in the same unit. Drag values go unchanged to
            // onSeekAudio, which must convert them if needed. abs keeps the range end from being
            // negative: a duration of -1 gives the range 0f..1f.
            Slider(
                value = playerState.currentPosition.toFloat(),
                onValueChange = { onSeekAudio(it) },
                modifier = Modifier.weight(4f),
                valueRange = 0f..abs(playerState.duration.toFloat()),
                colors = sliderColors(
                    ObronixTheme.colors.primary,
                    ObronixTheme.colors.primaryVariant,
                    ObronixTheme.colors.primary,
                    ObronixTheme.colors.secondary
                )
            )

            // With no subtitle, no Text is emitted and its weight of 2 is not reserved.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.weight(2f),
                    color = ObronixTheme.colors.textPrimary,
                    fontWeight = FontWeight.Medium,
                    style = ObronixTheme.typography.body
                )
            }
        }
    }
}

/**
 * Draws the surah number centred in a 40dp circular badge.
 */
@Composable
fun ChapterIndex(index: Int) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(ObronixTheme.colors.primaryContainer),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = index.toString(),
            color = ObronixTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.subtitle
        )
    }
}


/**
 * Builds the body of the delete confirmation: a title, a message that formats count into its
 * string resource, and two half-width buttons with cancel on the left and delete on the right. The
 * buttons only report clicks, so closing the sheet is left to the caller.
 */
@Composable
fun DeleteConfirmBottomSheetContent(
    count: Int,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ObronixTheme.colors.background)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.delete),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.title
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.delete_tracks_message, count),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = ObronixTheme.typography.body
        )
        Spacer(modifier = Modifier.height(40.dp))
        Row {
            ObronixButton(
                onClick = onCancelClick,
                modifier = Modifier.weight(1f),
                containerColor = ObronixTheme.colors.surface
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }
            Spacer(modifier = Modifier.width(12.dp))
            ObronixButton(
                onClick = onConfirmClick,
                modifier = Modifier.weight(1f),
                containerColor = ObronixTheme.colors.primary
            ) {
                Text(text = stringResource(R.string.delete))
            }
        }
    }
}

/**
 * Builds one list row: the number badge, a text column with weight 0.7, and the state button. The
 * row requires surah.verseCount to be non-null, because the !! throws a NullPointerException on
 * null.
 */
@Composable
fun DownloadItem(
    surahDownloadDetail: SurahDownloadDetail,
    onClick: () -> Unit
) {
    val surah = surahDownloadDetail.surah
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChapterIndex(index = surah.number.toInt())
        Column(
            modifier = Modifier.weight(0.7f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                surah.name,
                color = ObronixTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,
                style = ObronixTheme.typography.body
            )
            // Maps the two SurahType values to their string resources. The result is then
            // formatted together with the verse count.
            val translatedType = stringResource(
                when (surah.type) {
                    SurahType.Makki -> R.string.maci
                    SurahType.Madani -> R.string.madani
                }
            )
            Text(
                stringResource(R.string.surah_description_format, translatedType, surah.verseCount!!),
                color = ObronixTheme.colors.textSecondary,
                style = ObronixTheme.typography.caption
            )
        }
        // onClick is passed through unchanged, so the caller decides what a tap means for the
        // current state: download, delete, cancel or retry.
        DownloadShower(surahDownloadDetail.state, onClick)
    }

}

/**
 * Obtains the view model through Hilt, collects its uiState as Compose state, and wires its
 * methods as callbacks for the stateless overload. The scaffold state and the delete flag are
 * remembered here, so they survive recomposition.
 */
@Composable
fun DownloadManagerScreen(
    viewModel: DownloadManagerViewModel = hiltViewModel(),
    onNavigateToChooseReciter: () -> Unit,
    onBackClick: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    var showDeleteConfirm by remember { mutableStateOf(false) }

    // Keyed on viewModel, so one collector runs for each view model instance. Each message is a
    // string resource id resolved through the context. showSnackbar suspends until the snackbar is
    // dismissed, so messages show one at a time, in order.
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { message ->
            scaffoldState.snackbarHostState.showSnackbar(context.getString(message))
        }
    }

    // A delete-all request only raises the local flag and does not call the view model. Deletion
    // waits for the confirmation below.
    DownloadManagerScreen(
        scaffoldState = scaffoldState,
        uiState = uiState,
        onSelectedReciterClick = onNavigateToChooseReciter,
        onDownloadItemClick = viewModel::downloadItemClick,
        onDeleteAllRequest = { showDeleteConfirm = true },
        onDownloadAllRequest = viewModel::downloadAll,
        onCancelAllRequest = viewModel::cancelAll,
        onBackClick = onBackClick,
        onSeekAudio = viewModel::seekToAudioPosition,
        toggleAudioPlay = viewModel::toggleAudioPlay
    )

    // A full-size Box hosts the sheet over the screen. Inside this if, visible is always true, and
    // the sheet leaves the composition when the flag is cleared.
    if (showDeleteConfirm) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Number of surahs that are already downloaded and would be deleted
            val downloadedCount = remember(uiState.items) {
                // Recomputed only when the items list changes. For example, items in the states
                // NotDownloaded, Downloaded and Downloading give a count of 1.
                uiState.items.count { it.state == Downloaded }
            }
            ObronixBottomSheet(visible = showDeleteConfirm) {
                // Confirm calls deleteAll first and then hides the sheet. Cancel only hides the
                // sheet.
                DeleteConfirmBottomSheetContent(
                    count = downloadedCount,
                    onConfirmClick = {
                        viewModel.deleteAll()
                        showDeleteConfirm = false
                    },
                    onCancelClick = { showDeleteConfirm = false }
                )
            }
        }
    }
}

/**
 * Takes all state and actions as parameters and keeps none itself. The top bar is transparent with
 * zero elevation, so the scaffold background shows through it, and its title is a hard-coded
 * string rather than a resource.
 */
@Composable
fun DownloadManagerScreen(
    scaffoldState: ScaffoldState,
    uiState: ItemModel,
    onSelectedReciterClick: () -> Unit,
    onDownloadItemClick: (SurahDownloadDetail) -> Unit,
    onDeleteAllRequest: () -> Unit,
    onDownloadAllRequest: () -> Unit,
    onCancelAllRequest: () -> Unit,
    onBackClick: () -> Unit,
    onSeekAudio: (Float) -> Unit,
    toggleAudioPlay: () -> Unit,
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_arrow_back),
                            null
                        )
                    }
                },
                title = {
                    Text(
                        "مدیریت دانلود",
                        fontWeight = FontWeight.Bold,
                        color = ObronixTheme.colors.textPrimary
                    )
                },
            )
        },
        backgroundColor = ObronixTheme.colors.background,
    ) {

        DownloadManagerContent(
            uiState = uiState,
            onSelectedReciterClick = onSelectedReciterClick,
            onDownloadItemClick = onDownloadItemClick,
            onSeekAudio = onSeekAudio,
            toggleAudioPlay = toggleAudioPlay,
            onDeleteAllRequest = onDeleteAllRequest,
            onDownloadAllRequest = onDownloadAllRequest,
            onCancelAllRequest = onCancelAllRequest
        )
    }


}



/**
 * Draws an 88×32dp clickable button for one DownloadState. Both colours go through
 * animateColorAsState, so a change of state fades between colours instead of jumping. The when
 * over the background colour lists every state. The content colour picks special values only for
 * Downloaded and Failed and uses onBackground for all other states.
 */
@Composable
fun DownloadShower(
    state: DownloadState,
    onClick: () -> Unit
) {
    val backgroundColor by animateColorAsState(
        when (state) {
            DownloadStatus.NotDownloaded -> ObronixTheme.colors.primaryContainer
            Downloaded -> ObronixTheme.colors.success
            is Downloading -> ObronixTheme.colors.background
            DownloadStatus.Pending -> ObronixTheme.colors.background
            DownloadStatus.Failed -> ObronixTheme.colors.secondary
        }
    )
    val contentColor by animateColorAsState(
        when (state) {
            Downloaded -> ObronixTheme.colors.onPrimary
            DownloadStatus.Failed -> ObronixTheme.colors.onSecondary
            else -> ObronixTheme.colors.onBackground
        }
    )

    // Background comes before clip, and clickable comes after it, so the ripple is clipped to the
    // small shape. Downloading and Pending use the screen's background colour, so only they get a
    // border to outline the button.
    val isDownloading = state is Downloading
    val modifier = Modifier
        .size(88.dp, 32.dp)
        .background(backgroundColor, ObronixTheme.shapes.small)
        .clip(ObronixTheme.shapes.small)
        .clickable(onClick = onClick)
        .let {
            if (isDownloading || state == DownloadStatus.Pending) {
                it.border(1.dp, ObronixTheme.colors.border, ObronixTheme.shapes.small)
            } else {
                it
            }
        }

    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Pending shows only a spinner, so the label and spacer are skipped. The Pending label
        // branch exists because the when must be exhaustive, and it is not taken inside this if.
        if (state != DownloadStatus.Pending) {
            val label = when (state) {
                DownloadStatus.NotDownloaded -> stringResource(R.string.download)
                Downloaded -> stringResource(R.string.delete)
                is Downloading -> "${state.percent}%"
                DownloadStatus.Pending -> ""
                // A hard-coded label is used for the Failed state instead of a string resource.
                DownloadStatus.Failed -> "دوباره"
            }
            Text(
                text = label,
                modifier = Modifier.padding(start = 6.dp),
                color = contentColor,
                fontWeight = FontWeight.Bold,
                style = ObronixTheme.typography.button
            )
            // While downloading, the weighted spacer pushes the cancel icon to the far end so the
            // changing percentage text does not shift it. Other states keep a fixed 4dp gap.
            Spacer(modifier = if (isDownloading) Modifier.weight(1f) else Modifier.width(4.dp))
        }

        if (state == DownloadStatus.Pending) {
            // Fills the row's inner height of 20dp (32dp minus 6dp of vertical padding on each
            // side) and is kept square by the aspect ratio.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                color = ObronixTheme.colors.border,
                strokeWidth = 2.dp
            )
        } else {
            val icon = when (state) {
                DownloadStatus.NotDownloaded -> R.drawable.ic_download_arrow
                Downloaded -> R.drawable.ic_trash
                is Downloading -> R.drawable.ic_clear
                // Like the label's Pending branch, this one only satisfies exhaustiveness, because
                // Pending takes the spinner branch above.
                DownloadStatus.Pending -> R.drawable.ic_info
                DownloadStatus.Failed -> R.drawable.ic_refresh
            }
            // The icon is tinted with the same animated content colour as the label, so both
            // change colour together.
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = contentColor
            )
        }
    }
}
