/*
 * Draws an audio control sheet as a (Composer, Int) -> Unit lambda object, or forwards every
 * stored value to ControlSheet, depending on kind. The two secondary constructors fix kind: the
 * first sets 0 and a changed value of 0, and the second sets 1 and keeps the caller's changed
 * bits. For kind 0, renderSheet builds a rounded column with an optional title bar. If a reciter
 * is present, it adds a caption row, a row of icon controls and a timeline. Player state comes
 * only through progressState, which is called whenever it is needed and cast to PlayerState?, so
 * that getter must return a PlayerState or null.
 */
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
import androidx.compose.runtime.currentComposer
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
import androidx.compose.runtime.Composer
import f1.shouldExecute
import app.adhan2.ScreenContent as PlayerStateContent
import ir.obronix.android.core.model.DownloadState
import app.book.audio.SpeedLabel as ReciteSettingsContent
import app.book.audio.BookActionContent as ReciterModeContent
import app.book.audio.ControlSheetContent2 as SoundSettingContent
import app.designsystem.component.composable
import app.designsystem.component.composeIn
import playback.PlayerState
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.ReciteSettings
import app.content.Reciter
import app.content.SoundSetting

/**
 * A composable lambda object with two modes picked by kind: 0 renders the sheet here, any other
 * value delegates to ControlSheet with the same arguments. BookContentScreenKt's ControlSheet
 * hands it on as its compiled (Composer, Int) lambda (kind 0, its LTR body) and its restart (kind
 * 1); its values, by the screen's order: the telralor's type, span and place (the title is the
 * screen's TelralorProgressBar), the audio's download state (DownloadIndicator), the recite
 * settings (the speed label, SpeedLabel), the player-state getter (the play icon and the
 * timeline, AudioTimeline) and the sound setting's row (ControlSheetContent2).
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
    val viewState: DownloadState,
    val onPrevious: () -> Any?,
    val progressState: () -> Any?,
    val onSeekTo: Function1<*, *>,
    val onOptions: () -> Any?,
    val bookIcon: () -> Any?,
    val chapterIcon: () -> Any?,
    val onStop: () -> Any?,
    val bookMenuAction: () -> Any?,
    val chapterMenuAction: () -> Any?,
    val playbackControls: ReciteSettings,
    val listState: SoundSetting,
    val isLoading: Boolean,
    val onNext: () -> Any?,
    val onClose: () -> Any?,
    val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 form: its parameters follow the primary constructor's order without kind and changed,
     * and changed is fixed at 0 because invoke's kind 0 branch never reads it.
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
        viewState: DownloadState,
        onPrevious: () -> Any?,
        progressState: () -> Any?,
        onSeekTo: Function1<*, *>,
        onOptions: () -> Any?,
        bookIcon: () -> Any?,
        chapterIcon: () -> Any?,
        onStop: () -> Any?,
        bookMenuAction: () -> Any?,
        chapterMenuAction: () -> Any?,
        playbackControls: ReciteSettings,
        listState: SoundSetting,
        isLoading: Boolean,
        onNext: () -> Any?,
        onClose: () -> Any?,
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
        changed = 0,
    )

    /**
     * Kind 1 form: parameters are in ControlSheet's argument order, so invoke can pass them
     * straight through, and the caller's changed bits are stored for that call.
     */
    constructor(
        listState: SoundSetting,
        isLoading: Boolean,
        reciter: Reciter?,
        progressState: () -> Any?,
        playbackControls: ReciteSettings,
        isBook: Boolean,
        viewState: DownloadState,
        subtitle: String,
        subtitleMaxLines: Int,
        subtitleOverflow: Int,
        subtitleStyle: Int,
        subtitleColor: Int,
        subtitleAlpha: Int,
        onStop: () -> Any?,
        onSeekTo: Function1<*, *>,
        bookMenuAction: () -> Any?,
        bookIcon: () -> Any?,
        chapterMenuAction: () -> Any?,
        chapterIcon: () -> Any?,
        onPrevious: () -> Any?,
        onOptions: () -> Any?,
        onClose: () -> Any?,
        onNext: () -> Any?,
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
        changed = changed,
    )

    /**
     * Only the kind 0 branch reads changedBits; the kind 1 branch passes its stored changed value
     * instead.
     */
    override fun invoke(composer: Composer, changedBits: Int) {
        // Every kind other than 0 takes the else branch, not only 1.
        when (kind) {
            // The first argument is bit 0 of changedBits, and the second is true unless the low
            // two bits equal 2. For example, 2 gives (0, false) and 3 gives (1, true). When
            // shouldExecute returns false, skipToGroupEnd keeps the group's earlier output.
            0 -> if (composer.shouldExecute(changedBits and 1, (changedBits and 3) != 2)) composeIn(composer) { renderSheet() } else composer.skipToGroupEnd()
            else -> ControlSheet(
                listState,
                isLoading,
                reciter,
                progressState,
                playbackControls,
                isBook,
                viewState,
                subtitle,
                subtitleMaxLines,
                subtitleOverflow,
                subtitleStyle,
                subtitleColor,
                subtitleAlpha,
                onStop,
                onSeekTo,
                bookMenuAction,
                bookIcon,
                chapterMenuAction,
                chapterIcon,
                onPrevious,
                onOptions,
                onClose,
                onNext,
                modifier,
                composer,
                f1.z_2.G(changed or 1),
            )
        }
    }

    /**
     * Reads only this object's fields and runs inside composeIn, so its composable calls use the
     * composer passed to invoke.
     */
    @Composable
    private fun renderSheet() {
        // Modifier order matters here. The 16dp padding comes before clip, so the margin stays
        // outside the rounded shape. The background follows clip, so it is rounded. The 4dp/12dp
        // padding sits inside the background. The clickable has no indication and an empty action,
        // making the whole sheet a tap target that shows no ripple and does nothing. The caller's
        // modifier is appended last, so it applies inside all of these.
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
            // With an empty subtitle the title bar is left out, and the rest of the sheet still
            // draws.
            if (subtitle.isNotEmpty()) {
                // Called with an empty Modifier, the current composer and 0 changed bits.
                TelralorProgressBar(
                    subtitle,
                    subtitleMaxLines,
                    subtitleOverflow,
                    subtitleStyle,
                    subtitleColor,
                    subtitleAlpha,
                    Modifier, currentComposer, 0,
                )
            }
            // With a null reciter, the sheet shows at most the title: the caption row, the
            // controls and the timeline all sit in this branch. The check also smart-casts reciter
            // for reciterName below.
            if (reciter != null) {
                // The caption row: an optional download indicator followed by the reciter text.
                Row(
                    modifier = Modifier.padding(start = 4.dp, top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The download indicator appears only for chapters (isBook false).
                    if (!isBook) {
                        // onPrevious is handed to the indicator as its callback.
                        DownloadIndicator(viewState, onPrevious, currentComposer, 0)
                    }
                    // isBook picks the book or chapter format resource, and reciterName fills its
                    // argument. weight(1f) gives the text the row's remaining width after the
                    // indicator, and the -2dp offset lifts it slightly.
                    Text(
                        text = stringResource(
                            if (isBook) R.string.book_reciter_format else R.string.chapter_reciter_format,
                            reciter.reciterName,
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp)
                            .offset(y = (-2).dp),
                        color = ObronixTheme.colors.textSecondary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Right,
                        style = ObronixTheme.typography.caption,
                    )
                }
                // Holds the control row and the timeline, indented 8dp.
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    // SpaceEvenly spreads the four icon buttons and the sound-settings content
                    // across the full width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The speed-label content, built from playbackControls with variant 0,
                        // opens the options through onOptions.
                        IconButton(
                            onClick = { onOptions() },
                            content = ReciteSettingsContent(playbackControls, 0).composable(),
                        )
                        // The same content class serves two buttons, with variant 2 here and 1
                        // below. For both, isBook decides which callback runs.
                        IconButton(
                            onClick = { if (isBook) bookIcon() else chapterIcon() },
                            content = ReciterModeContent(isBook, 2).composable(),
                        )
                        // Stop button. Its icon is the player-state content built with 18 and the
                        // progressState getter cast to () -> Unit.
                        IconButton(
                            onClick = { onStop() },
                            content = { PlayerStateContent(18, progressState as () -> Unit)() },
                        )
                        // Menu button: bookMenuAction for books, chapterMenuAction for chapters.
                        IconButton(
                            onClick = { if (isBook) bookMenuAction() else chapterMenuAction() },
                            content = ReciterModeContent(isBook, 1).composable(),
                        )
                        // Forces right-to-left layout for the sound-setting content, whatever the
                        // surrounding direction.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Rtl,
                            content = { SoundSettingContent(listState, isBook, isLoading, onNext, onClose)() },
                        )
                    }
                    // Remembered so that the LaunchedEffect keyed on it keeps the same key. A new
                    // source on each recomposition would restart that collection every time.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The initializer runs only on first composition. A null player state or a
                    // null duration gives 0f, and later updates come from the effect below.
                    val sliderPosition = remember {
                        mutableFloatStateOf((progressState() as PlayerState?)?.duration?.toFloat() ?: 0f)
                    }
                    // Shared by the two effects: the first reads it, and the second sets and
                    // clears it.
                    val isDragging = remember { mutableStateOf(false) }
                    // Read on every recomposition. As the effect key, a change such as null to a
                    // value restarts the effect.
                    val duration: Long? = (progressState() as PlayerState?)?.duration
                    // Follows the player position while the user is not dragging.
                    LaunchedEffect(duration) {
                        // Skipped while dragging, so the user's position is not overwritten.
                        if (!isDragging.value) {
                            // Calls progressState again rather than using the duration local, and
                            // falls back to 0f on null.
                            sliderPosition.floatValue = (progressState() as PlayerState?)?.duration?.toFloat() ?: 0f
                        }
                    }
                    // Seeks to the chosen position once the user lets go.
                    LaunchedEffect(interactionSource) {
                        // The collection runs as long as the effect stays in composition.
                        // Interactions other than the four matched types fall through and leave
                        // isDragging as it was.
                        interactionSource.interactions.collect { interaction ->
                            when (interaction) {
                                is PressInteraction.Press, is DragInteraction.Start -> isDragging.value = true
                                is PressInteraction.Release, is DragInteraction.Stop -> {
                                    // The flag is cleared before seeking. toLong truncates, so a
                                    // slider value of 12.9f seeks to 12.
                                    isDragging.value = false
                                    (onSeekTo as (Long) -> Unit)(sliderPosition.floatValue.toLong())
                                }
                            }
                        }
                    }
                    // The timeline gets the same state getter and seek callback, with an empty
                    // Modifier and 0 changed bits.
                    AudioTimeline(progressState, onSeekTo, Modifier, currentComposer, 0)
                }
            }
        }
    }
}
