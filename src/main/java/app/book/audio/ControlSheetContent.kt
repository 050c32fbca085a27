package app.book.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.adhan2.PlayerStateContent
import playback.PlayerState
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.ReciteSettings
import app.content.Reciter
import app.content.SoundSetting
import app.content.ViewState

/**
 * A composable lambda object with two modes picked by kind: 0 renders the sheet here, any other
 * value delegates to ControlSheet with the same arguments.
 */
class ControlSheetContent private constructor(
    val kind: Int,
    val modifier: Modifier,
    val subtitle: String,
    val subtitleMaxLines: Int,
    val subtitleOverflow: Int,
    val subtitleStyle: Int,
    val subtitleColor: Int,
    val subtitleAlpha: Int,
    val reciter: Reciter?,
    val isBook: Boolean,
    val viewState: ViewState,
    val onPrevious: () -> Unit,
    val progressState: () -> PlayerState?,
    val onSeekTo: (Long) -> Unit,
    val onOptions: () -> Unit,
    val bookIcon: () -> Unit,
    val chapterIcon: () -> Unit,
    val onStop: () -> Unit,
    val bookMenuAction: () -> Unit,
    val chapterMenuAction: () -> Unit,
    val playbackControls: ReciteSettings,
    val listState: SoundSetting,
    val isLoading: Boolean,
    val onNext: () -> Unit,
    val onClose: () -> Unit,
) : @Composable () -> Unit {

    /**
     * This overload always sets kind to 0, so invoking it renders renderSheet.
     */
    constructor(
        modifier: Modifier,
        subtitle: String,
        subtitleMaxLines: Int,
        subtitleOverflow: Int,
        subtitleStyle: Int,
        subtitleColor: Int,
        subtitleAlpha: Int,
        reciter: Reciter?,
        isBook: Boolean,
        viewState: ViewState,
        onPrevious: () -> Unit,
        progressState: () -> PlayerState?,
        onSeekTo: (Long) -> Unit,
        onOptions: () -> Unit,
        bookIcon: () -> Unit,
        chapterIcon: () -> Unit,
        onStop: () -> Unit,
        bookMenuAction: () -> Unit,
        chapterMenuAction: () -> Unit,
        playbackControls: ReciteSettings,
        listState: SoundSetting,
        isLoading: Boolean,
        onNext: () -> Unit,
        onClose: () -> Unit,
    ) : this(
        kind = 0,
        modifier = modifier,
        subtitle = subtitle,
        subtitleMaxLines = subtitleMaxLines,
        subtitleOverflow = subtitleOverflow,
        subtitleStyle = subtitleStyle,
        subtitleColor = subtitleColor,
        subtitleAlpha = subtitleAlpha,
        reciter = reciter,
        isBook = isBook,
        viewState = viewState,
        onPrevious = onPrevious,
        progressState = progressState,
        onSeekTo = onSeekTo,
        onOptions = onOptions,
        bookIcon = bookIcon,
        chapterIcon = chapterIcon,
        onStop = onStop,
        bookMenuAction = bookMenuAction,
        chapterMenuAction = chapterMenuAction,
        playbackControls = playbackControls,
        listState = listState,
        isLoading = isLoading,
        onNext = onNext,
        onClose = onClose,
    )

    /**
     * This overload always sets kind to 1, so invoking it calls ControlSheet; the changed argument
     * is accepted but not stored.
     */
    constructor(
        listState: SoundSetting,
        isBook: Boolean,
        reciter: Reciter?,
        onPrevious: () -> Unit,
        playbackControls: ReciteSettings,
        isLoading: Boolean,
        viewState: ViewState,
        subtitle: String,
        subtitleMaxLines: Int,
        subtitleOverflow: Int,
        subtitleStyle: Int,
        subtitleColor: Int,
        subtitleAlpha: Int,
        progressState: () -> PlayerState?,
        onSeekTo: (Long) -> Unit,
        onOptions: () -> Unit,
        bookIcon: () -> Unit,
        chapterIcon: () -> Unit,
        onStop: () -> Unit,
        bookMenuAction: () -> Unit,
        chapterMenuAction: () -> Unit,
        onNext: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(
        kind = 1,
        modifier = modifier,
        subtitle = subtitle,
        subtitleMaxLines = subtitleMaxLines,
        subtitleOverflow = subtitleOverflow,
        subtitleStyle = subtitleStyle,
        subtitleColor = subtitleColor,
        subtitleAlpha = subtitleAlpha,
        reciter = reciter,
        isBook = isBook,
        viewState = viewState,
        onPrevious = onPrevious,
        progressState = progressState,
        onSeekTo = onSeekTo,
        onOptions = onOptions,
        bookIcon = bookIcon,
        chapterIcon = chapterIcon,
        onStop = onStop,
        bookMenuAction = bookMenuAction,
        chapterMenuAction = chapterMenuAction,
        playbackControls = playbackControls,
        listState = listState,
        isLoading = isLoading,
        onNext = onNext,
        onClose = onClose,
    )

    @Composable
    override fun invoke() {
        // Only kind 0 reaches renderSheet; any other value, not just 1, goes to ControlSheet.
        when (kind) {
            0 -> renderSheet()
            else -> ControlSheet(
                listState,
                isBook,
                reciter,
                onPrevious,
                playbackControls,
                isLoading,
                viewState,
                subtitle,
                subtitleMaxLines,
                subtitleOverflow,
                subtitleStyle,
                subtitleColor,
                subtitleAlpha,
                progressState,
                onSeekTo,
                onOptions,
                bookIcon,
                chapterIcon,
                onStop,
                bookMenuAction,
                chapterMenuAction,
                onNext,
                onClose,
                modifier,
            )
        }
    }

    @Composable
    private fun renderSheet() {
        // The outer padding comes before the clip, so the 16dp margin stays outside the rounded
        // background, while the later start and end padding lies inside it.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(RoundedCornerShape(20))
                .background(ObronixTheme.colors.sheetBackground)
                .fillMaxWidth()
                .padding(start = 4.dp, end = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
                .then(modifier),
        ) {
            // An empty subtitle leaves out the title row entirely instead of drawing a blank one.
            if (subtitle.isNotEmpty()) {
                SheetTitle(
                    subtitle,
                    subtitleMaxLines,
                    subtitleOverflow,
                    subtitleStyle,
                    subtitleColor,
                    subtitleAlpha,
                    null,
                )
            }
            // With no reciter, neither the reciter line nor the controls and progress column are
            // shown, so the sheet holds at most the title.
            if (reciter != null) {
                Row(
                    modifier = Modifier.padding(start = 4.dp, top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The view state button is shown only for chapters, and tapping it calls
                    // onPrevious.
                    if (!isBook) {
                        ViewStateButton(viewState) { onPrevious() }
                    }
                    // The format string depends on isBook, and the reciter name fills its
                    // placeholder.
                    Text(
                        text = stringResource(
                            if (isBook) R.string.book_reciter_format else R.string.chapter_reciter_format,
                            reciter.name,
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp)
                            .offset(y = (-2).dp),
                        color = ObronixTheme.colors.secondaryText,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Right,
                        style = ObronixTheme.typography.caption,
                    )
                }
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        IconButton(
                            onClick = { onOptions() },
                            content = ReciteSettingsContent(playbackControls, 0),
                        )
                        // The second and fourth buttons pick book or chapter callbacks by isBook;
                        // ReciterModeContent gets the same flag so each icon matches its action.
                        IconButton(
                            onClick = if (isBook) bookIcon else chapterIcon,
                            content = ReciterModeContent(isBook, 2),
                        )
                        IconButton(
                            onClick = onStop,
                            content = PlayerStateContent(18, progressState),
                        )
                        IconButton(
                            onClick = if (isBook) bookMenuAction else chapterMenuAction,
                            content = ReciterModeContent(isBook, 1),
                        )
                        // Right-to-left layout is forced only for the sound setting content,
                        // whatever the app's own direction.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Rtl,
                            content = SoundSettingContent(listState, isBook, isLoading, onNext, onClose),
                        )
                    }
                    val interactionSource = remember { MutableInteractionSource() }
                    // The slider starts at the player's duration, or 0 when there is no player
                    // state yet, and is remembered across recompositions.
                    val sliderPosition = remember {
                        mutableFloatStateOf(progressState()?.duration?.toFloat() ?: 0f)
                    }
                    val isDragging = remember { mutableStateOf(false) }
                    // Read on each recomposition so the effect below restarts whenever the
                    // duration value changes.
                    val duration: Long? = progressState()?.duration
                    // Follows the player position while the user is not dragging.
                    LaunchedEffect(duration) {
                        // While the user is pressing or dragging, player updates are skipped so
                        // the thumb does not jump away from the finger.
                        if (!isDragging.value) {
                            sliderPosition.floatValue = progressState()?.duration?.toFloat() ?: 0f
                        }
                    }
                    // Seeks to the chosen position once the user lets go.
                    LaunchedEffect(interactionSource) {
                        // Press and DragInteraction.Start both count as dragging; Release and Stop
                        // both end it and seek, so one gesture can seek twice.
                        interactionSource.interactions.collect { interaction ->
                            when (interaction) {
                                is PressInteraction.Press, is DragInteraction.Start -> isDragging.value = true
                                is PressInteraction.Release, is DragInteraction.Stop -> {
                                    isDragging.value = false
                                    // The float position is cut to a Long, so any fraction is
                                    // dropped; 1234.9 seeks to 1234.
                                    onSeekTo(sliderPosition.floatValue.toLong())
                                }
                            }
                        }
                    }
                    // PlaybackProgress gets progressState and onSeekTo directly, not the
                    // interaction source or slider position kept above.
                    PlaybackProgress(progressState, onSeekTo, null)
                }
            }
        }
    }
}
