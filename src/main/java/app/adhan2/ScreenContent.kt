/*
 * Renders one piece of screen UI chosen by an integer index, using Jetpack Compose. A
 * ScreenContent keeps only the index and one callback. Calling it inside a composition runs a
 * single `when` that draws exactly one element. Most indices give a TopBar with a localized title
 * and a back icon. The rest give icon buttons, composables from other packages, or the private
 * helpers below. Every element that reacts to input calls the same `onClick`, and in
 * ControlSheetItemContent that callback is also read for player state.
 */
package app.adhan2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import app.compose.ErrorSelectTypeQuranAudio
import app.audio.DownloadManagerUi
import app.audio.eventButtonIcon
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import app.ui.TopBar
import book.controlButtonIcon
import playback.PlayerState

// Renders one of several screen parts, selected by screenIndex.
class ScreenContent(
    val screenIndex: Int,
    val onClick: () -> Unit,
) {

    // The middle argument is not used.
    constructor(onClick: () -> Unit, flags: Int, screenIndex: Int) : this(screenIndex, onClick)

    @Composable
    operator fun invoke() {
        // Each index from 0 to 22 has its own branch, and every other value, such as -1 or 23,
        // falls through to the `else` bar with the choose-moazen title. Branches 8 and 10 pass
        // identical arguments and so draw the same bar.
        when (screenIndex) {
            // IconButton takes the ready-made `homeButtonIcon` lambda as its content and fires
            // `onClick` on tap.
            0 -> IconButton(onClick = onClick, content = homeButtonIcon)
            // Index 1 uses the private helper defined in this class, while index 2 delegates to
            // the imported ErrorSelectTypeQuranAudio.
            1 -> ErrorSelectTypeQuranAudioContent()
            2 -> ErrorSelectTypeQuranAudio(onClick)
            3 -> IconButton(onClick = onClick, content = eventButtonIcon)
            4 -> DownloadManagerUi(onClick)
            // Most TopBar branches share `variant = 5`, the back-navigation drawable and the
            // literal description "Back", and differ only in the title resource.
            5 -> TopBar(
                title = stringResource(id = R.string.label_choose_reciter),
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = "Back",
                onClickBack = onClick,
            )

            6 -> TopBar(
                title = stringResource(id = R.string.label_choose_reminder),
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = "Back",
                onClickBack = onClick,
            )

            7 -> TelralorOverviewItemContent()

            8 -> TopBar(
                title = stringResource(id = R.string.telralor_quran),
                variant = 5,
                contentDescription = "Back",
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                onClickBack = onClick,
            )

            // This call is written with its package name rather than through an import.
            9 -> telralor.TelralorLoadingUi(onClick)
            10 -> TopBar(
                title = stringResource(id = R.string.telralor_quran),
                variant = 5,
                contentDescription = "Back",
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                onClickBack = onClick,
            )

            11 -> TopBar(
                title = stringResource(id = R.string.label_obronix_channels),
                variant = 5,
                contentDescription = "Back",
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                onClickBack = onClick,
            )

            12 -> TopBar(
                title = stringResource(id = R.string.label_contact_support),
                variant = 5,
                contentDescription = "Back",
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                onClickBack = onClick,
            )

            // This bar passes no `variant`, so TopBar's default applies. It also shows the support
            // drawable instead of the back arrow, and the wrapping lambda calls `onClick` just as
            // passing it directly would.
            13 -> TopBar(
                title = stringResource(id = R.string.library),
                backIcon = painterResource(id = R.drawable.ic_support),
                onClickBack = { onClick() },
            )

            14 -> TopBar(
                title = stringResource(id = R.string.label_themes),
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = "Back",
                onClickBack = onClick,
            )

            // The title is a literal string rather than a string resource, while the content
            // description comes from `navigate_up` instead of "Back".
            15 -> TopBar(
                title = "صندوق پیام",
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = stringResource(id = R.string.navigate_up),
                onClickBack = onClick,
            )

            // No `contentDescription` is passed here, so TopBar's default is used.
            16 -> TopBar(
                title = stringResource(id = R.string.label_ramadan_prayer_time),
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                onClickBack = onClick,
            )

            17 -> TopBar(
                title = "نشان شده\u200cها",
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = stringResource(id = R.string.navigate_up),
                onClickBack = onClick,
            )

            18 -> ControlSheetItemContent()

            // Same pattern as index 0, but the content lambda `controlButtonIcon` comes from the
            // `book` package.
            19 -> IconButton(onClick = onClick, content = controlButtonIcon)

            20 -> TopBar(
                title = stringResource(id = R.string.label_download_manager),
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = "Back",
                onClickBack = onClick,
            )

            // Goes through a helper whose bar omits `contentDescription`, unlike index 22.
            21 -> SytaRoItemContent()

            22 -> TopBar(
                title = stringResource(id = R.string.find_location),
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = "Back",
                onClickBack = onClick,
            )

            else -> TopBar(
                title = stringResource(id = R.string.label_choose_moazen),
                variant = 5,
                backIcon = painterResource(id = R.drawable.ic_back_navigation),
                contentDescription = "Back",
                onClickBack = onClick,
            )
        }
    }

    /**
     * Builds a notice block with three parts: a title row with an error icon, an indented
     * explanation, and a tappable "change translator" link that calls `onClick`.
     */
    @Composable
    private fun ErrorSelectTypeQuranAudioContent() {
        // `background` comes before `padding`, so the shape and colour cover the full block
        // including the 10dp inset. `spacedBy(2.dp)` puts 2dp between the three children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(androidx.compose.ui.graphics.Color.Transparent, b2.q_2.b)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_error_info),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.error,
                )
                // The 5dp start padding separates the title from the 20dp icon.
                Text(
                    text = stringResource(id = R.string.label_change_translator_with_audio),
                    modifier = Modifier.padding(start = 5.dp),
                    color = AppTheme.colors.textPrimary,
                    fontWeight = j3.s_2.ExtraLight,
                    style = AppTheme.typography.subtitle2,
                )
            }
            // The 25dp start padding equals the 20dp icon plus the 5dp gap, so this message lines
            // up under the title text.
            Text(
                text = stringResource(id = R.string.message_error_select_type_translate),
                modifier = Modifier.padding(start = 25.dp),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
            // The outer row fills the width so its horizontal arrangement can place the link
            // within the whole line.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = d0.i_2.b,
            ) {
                // Only this inner row is clickable, not the whole block. `remember` keeps one
                // MutableInteractionSource across recompositions, and the bounded ripple uses the
                // theme's ripple colour.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = AppTheme.colors.ripple),
                        onClick = { onClick() },
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.label_change_translator),
                        color = AppTheme.colors.primary,
                        fontWeight = j3.s_2.Thin,
                        style = AppTheme.typography.caption,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrows_left),
                        contentDescription = "",
                        tint = AppTheme.colors.primary,
                    )
                }
            }
        }
    }

    /**
     * Draws an "options" label followed by a pointer icon as one tappable row that calls
     * `onClick`.
     */
    @Composable
    private fun TelralorOverviewItemContent() {
        // With both `interactionSource` and `indication` set to null, a tap shows no ripple or
        // other visual feedback.
        Row(
            modifier = Modifier.clickable(
                interactionSource = null,
                indication = null,
                onClick = { onClick() },
            ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.options),
                style = AppTheme.typography.body1,
            )
            // A null content description means accessibility services skip this icon, leaving the
            // label to carry the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_left_pointer),
                contentDescription = null,
                tint = AppTheme.colors.textSecondary,
            )
        }
    }

    /**
     * Draws a circular play/pause icon and, while loading, a progress spinner. Both are derived
     * from values returned by calling the stored callback.
     */
    @Composable
    private fun ControlSheetItemContent() {
        // Here the callback supplies the current player state.
        val playerState: () -> Any? = onClick
        // Each result is cast with `as` to PlayerState?. A null result, or one that is not
        // playing, selects the play icon.
        val iconState = playerState() as PlayerState?
        val icon = painterResource(
            id = if (iconState != null && iconState.isPlaying) R.drawable.ic_pause else R.drawable.ic_play,
        )
        // The callback is called again rather than reusing `iconState`, so the label comes from a
        // separate call. Null gives the "play" text.
        val labelState = playerState() as PlayerState?
        val description = stringResource(
            id = if (labelState != null && labelState.isPlaying) R.string.pause else R.string.play,
        )
        // The icon is tinted `onPrimary` and drawn on a `primary` circle.
        val tint = AppTheme.colors.onPrimary
        val background = AppTheme.colors.primary
        // `background` before `padding` makes the circle extend 16dp beyond the icon on every
        // side.
        Icon(
            painter = icon,
            contentDescription = description,
            modifier = Modifier
                .background(background, CircleShape)
                .padding(16.dp),
            tint = tint,
        )
        // A third call decides the spinner, which is drawn only when the result is non-null and
        // `isLoading` is true.
        val loadingState = playerState() as PlayerState?
        if (loadingState != null && loadingState.isLoading) {
            // The "audio_loading" test tag lets UI tests locate the spinner, and its size is fixed
            // at 56dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(56.dp)
                    .testTag("audio_loading"),
                color = AppTheme.colors.accent,
            )
        }
    }

    /**
     * Shows the Qibla-finder title bar with the standard back icon. Its lambda wraps `onClick`, so
     * tapping back calls the shared callback.
     */
    @Composable
    private fun SytaRoItemContent() {
        TopBar(
            title = stringResource(id = R.string.qibla_finder),
            variant = 5,
            backIcon = painterResource(id = R.drawable.ic_back_navigation),
            onClickBack = { onClick() },
        )
    }
}
