/*
 * Renders one of five screen bodies from a single class, picked by an integer variant and fed by
 * seven untyped slots. Each public constructor packs its typed arguments into those slots in a
 * fixed order. Apart from the first, each constructor also fixes the variant to 1, 4 or 3. invoke
 * then casts the slots back to the types that branch expects and composes the matching screen.
 * Variants 0 and 2 pass the slots to BookChaptersScreen and DetailsScreen, 1 wraps a message box
 * in a Scaffold, 3 puts Qibla content under a modal bottom sheet, and any other value draws audio
 * player controls.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import chapters.ChapterListCallback
import clicks.ClickAction
import details.DetailsScreen
import details.DetailsViewModel
import icons.PlayPauseIcon
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineScope
import messagebox.MessageBoxContent
import messagebox.MessageBoxState
import model.BookInfo
import model.ChapterAudio
import app.content.BookType as PlaybackSpeed
import model.playerSliderColors
import navigation.NavigationCallback
import player.AudioPlayerState
import qibla.QiblaContent
import reader.BackwardIcon
import reader.CloseIcon
import reader.ForwardIcon
import reader.PlayerAction
import reader.PlayerHeader
import seek.SeekAction
import shared.ChapterClickListener
import shared.SharedTopBar
import sheets.SheetContent
import app.book.audio.SpeedLabel
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

/**
 * Each Any? slot is named after what variant 0 stores there, so outside variant 0 the name does
 * not tell what the slot holds; the constructor that sets the variant decides that.
 */
internal class ScreenContentLambda private constructor(
    // Selects which body this instance renders; the fields below are read per variant.
    private val variant: Int,
    private val onBackClick: () -> Unit,
    private val onChapterClick: Any?,
    private val chapterList: Any?,
    private val onQiblaClick: Any?,
    private val onOpenMenu: Any?,
    private val onBottomSheetClick: Any?,
    private val onScrollToTop: Any?,
) {

    /**
     * This is the only constructor that takes the variant from the caller, so it is the only way
     * to reach variants 0 and 2; changed is ignored.
     */
    constructor(
        onBackClick: () -> Unit,
        onChapterClick: Function<*>,
        chapterList: Function<*>,
        onQiblaClick: () -> Unit,
        onOpenMenu: Function1<*, *>,
        onBottomSheetClick: Function<*>,
        onScrollToTop: ViewModel,
        changed: Int,
        variant: Int,
    ) : this(variant, onBackClick, onChapterClick, chapterList, onQiblaClick, onOpenMenu, onBottomSheetClick, onScrollToTop)

    /**
     * Fixes variant 1. The modifier and context fill the first two slots, the two callbacks keep
     * their own slots, and the message and dialog states fill the last two.
     */
    constructor(
        onBackClick: () -> Unit,
        modifier: Modifier,
        context: Context,
        onOpenMenu: Function1<*, *>,
        onQiblaClick: Function1<*, *>,
        messageState: MessageBoxState,
        dialogState: MutableState<*>,
    ) : this(1, onBackClick, modifier, context, onQiblaClick, onOpenMenu, messageState, dialogState)

    /**
     * Fixes variant 4, which is drawn by the else branch. The chapter audio and book info fill the
     * first two slots, the playback speed goes into the onQiblaClick slot, and the player and
     * close callback fill the last two.
     */
    constructor(
        chapterAudio: ChapterAudio,
        bookInfo: BookInfo,
        onBackClick: () -> Unit,
        onOpenMenu: Function1<*, *>,
        onQiblaClick: PlaybackSpeed,
        player: AudioPlayerState,
        onScrollToTop: () -> Unit,
    ) : this(4, onBackClick, chapterAudio, bookInfo, onQiblaClick, onOpenMenu, player, onScrollToTop)

    /**
     * Fixes variant 3. The sheet state and coroutine scope fill the first two slots, the second
     * sheet state goes into onOpenMenu, and the navigation callback and screen state fill the last
     * two.
     */
    constructor(
        sheetState: ModalBottomSheetState,
        scope: CoroutineScope,
        onQiblaClick: MutableState<*>,
        onBackClick: () -> Unit,
        onOpenMenu: ModalBottomSheetState,
        onBottomSheetClick: NavigationCallback,
        onScrollToTop: MutableState<*>,
    ) : this(3, onBackClick, sheetState, scope, onQiblaClick, onOpenMenu, onBottomSheetClick, onScrollToTop)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Each branch reads its slots back in the order its constructor stored them. A cast that
        // does not match the stored object throws ClassCastException during composition, not at
        // construction.
        when (variant) {
            // Forwards all seven values to BookChaptersScreen in slot order, with the last slot
            // taken as its view model.
            0 -> BookChaptersScreen(
                onBackClick,
                onChapterClick as ChapterClickListener,
                chapterList as ChapterListCallback,
                onQiblaClick as NavigationCallback,
                onOpenMenu as Function1<*, *>,
                onBottomSheetClick as Function2<*, *, *>,
                onScrollToTop as BookChaptersViewModel,
            )
            // Reads the slots that the variant 1 constructor filled: the modifier and context from
            // the first two, the two message callbacks from onOpenMenu and onQiblaClick, and the
            // message and dialog states from the last two.
            1 -> {
                val modifier = onChapterClick as Modifier
                val context = chapterList as Context
                val onMessageClick = onOpenMenu as Function1<*, *>
                val onMessageAction = onQiblaClick as Function1<*, *>
                val messageState = onBottomSheetClick as MessageBoxState
                val dialogState = onScrollToTop as State<*>
                // The transparent Scaffold supplies the shared top bar and hands its content
                // padding to the returned MessageBoxContent, whose invoke takes that padding as
                // its only argument.
                Scaffold(
                    topBar = { SharedTopBar(15, onBackClick)() },
                    backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
                ) { padding ->
                    MessageBoxContent(
                        modifier,
                        onBackClick,
                        context,
                        onMessageClick,
                        onMessageAction,
                        messageState,
                        dialogState,
                    )(padding)
                }
            }
            // The middle four slots are cast to no-argument callbacks and the last slot to the
            // DetailsViewModel that DetailsScreen receives.
            2 -> DetailsScreen(
                onBackClick,
                onChapterClick as () -> Unit,
                chapterList as () -> Unit,
                onQiblaClick as () -> Unit,
                onOpenMenu as Function1<*, *>,
                onBottomSheetClick as () -> Unit,
                onScrollToTop as DetailsViewModel,
            )
            3 -> {
                val sheetState = onChapterClick as ModalBottomSheetState
                val scope = chapterList as CoroutineScope
                val sheetContentState = onQiblaClick as State<*>
                val secondSheetState = onOpenMenu as ModalBottomSheetState
                val navigation = onBottomSheetClick as NavigationCallback
                val screenState = onScrollToTop as State<*>
                // One sheetState both drives this sheet and goes to SheetContent and QiblaContent,
                // so the content can open or close the same sheet. The scope lets SheetContent
                // launch the sheet's suspending show and hide calls.
                ModalBottomSheetLayout(
                    sheetContent = { SheetContent(scope, sheetState, sheetContentState, 18)(this) },
                    sheetState = sheetState,
                    sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    sheetBackgroundColor = AppTheme.colors.sheetBackground,
                ) {
                    QiblaContent(
                        onBackClick,
                        secondSheetState,
                        navigation,
                        sheetState,
                        sheetContentState,
                        screenState,
                        7,
                    )()
                }
            }
            else -> {
                // Reads the slots that the variant 4 constructor filled, with speed taken from the
                // onQiblaClick slot and the player from onBottomSheetClick.
                val chapterAudio = onChapterClick as ChapterAudio
                val bookInfo = chapterList as BookInfo
                val onSpeedClick = onOpenMenu as Function1<*, *>
                val speed = onQiblaClick as PlaybackSpeed
                val player = onBottomSheetClick as AudioPlayerState
                val onCloseClick = onScrollToTop as () -> Unit
                Column(Modifier.padding(start = 4.dp, end = 12.dp)) {
                    Row(
                        Modifier.padding(start = 4.dp, top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PlayerHeader(bookInfo, onBackClick)
                        // A weight of 1f gives the reciter line all the width left beside
                        // PlayerHeader; the text is right-aligned and shifted 2 dp up to line up
                        // with the header.
                        Text(
                            text = stringResource(R.string.chapter_reciter_format, chapterAudio.reciterName),
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp, end = 12.dp)
                                .offset(y = (-2).dp),
                            color = AppTheme.colors.textSecondary,
                            fontWeight = j3.s_2.Medium,
                            textAlign = TextAlign.Right,
                            style = AppTheme.typography.body,
                        )
                    }
                    Column(Modifier.padding(start = 8.dp)) {
                        Row(
                            Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // remember keyed on onSpeedClick and speed keeps the same ClickAction
                            // across recompositions and builds a new one only when either key
                            // changes.
                            IconButton(onClick = remember(onSpeedClick, speed) { ClickAction(20, onSpeedClick, speed) }) {
                                SpeedLabel(speed, 1)()
                            }
                            // The backward, play/pause and forward buttons each build a
                            // PlayerAction on the same player, told apart only by the index 0, 1
                            // or 2, and each is rebuilt only when the player changes.
                            IconButton(onClick = remember(player) { PlayerAction(player, 0) }, content = BackwardIcon)
                            IconButton(onClick = remember(player) { PlayerAction(player, 1) }) {
                                PlayPauseIcon(20, player)()
                            }
                            IconButton(onClick = remember(player) { PlayerAction(player, 2) }, content = ForwardIcon)
                            IconButton(onClick = onCloseClick, content = CloseIcon)
                        }
                        Box {
                            val colors = AppTheme.colors
                            // The slider shows player.progress.value and reports drags through a
                            // SeekAction remembered per player, so the same callback instance is
                            // kept until the player changes.
                            Slider(
                                value = player.progress.value,
                                onValueChange = remember(player) { SeekAction(26, player) },
                                colors = playerSliderColors(
                                    colors.primary,
                                    colors.trackActive,
                                    colors.primary,
                                    colors.trackInactive,
                                ),
                            )
                            // Inside the Box this Row is drawn over the slider, and its 38 dp top
                            // padding pushes the elapsed and total time labels below the track.
                            Row(
                                Modifier.fillMaxWidth().padding(8.dp, 38.dp, 8.dp, 16.dp),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                            ) {
                                Text(
                                    text = player.elapsedTime.value,
                                    color = AppTheme.colors.textHint,
                                    fontWeight = j3.s_2.Medium,
                                    style = AppTheme.typography.caption,
                                )
                                Text(
                                    text = player.totalTime.value,
                                    color = AppTheme.colors.textHint,
                                    fontWeight = j3.s_2.Medium,
                                    style = AppTheme.typography.caption,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
