/*
 * Renders the message box screen and the pieces it is built from. MessageBoxScreen gets a
 * ToggleActionHandler from Hilt, collects its uiState and hands both, with the navigation
 * callbacks and the Context, to MessageBoxScreenContent inside an AppSurface. EmptyMessageBox
 * shows a no-messages notice with a link that calls onNavigateUp. AnnouncementCardShimmer draws a
 * loading placeholder from an image block, ShimmerLine bars and a button block. MessageCard shows
 * one message with a dated header, a description that can expand and an optional button.
 */
package messagebox.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.AppSurface
import app.designsystem.component.AppButton as PrimaryButton
import app.ui.image.RemoteImage
import app.ui.modifier.shimmerEffect
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import java.util.Calendar
import app.fonts.bodyLarge
import app.fonts.bodySmall
import app.fonts.labelLarge
import app.fonts.titleLarge
import app.fonts.titleMedium

/**
 * The caller's modifier sets the box size; without a fill modifier the box only wraps the column,
 * so the upward bias has no visible effect.
 */
@Composable
fun EmptyMessageBox(
    onNavigateUp: () -> Unit,
    modifier: Modifier
) {
    // Content sits slightly above the vertical center
    Box(
        modifier = modifier,
        contentAlignment = BiasAlignment(0f, -0.3f)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the icon as decoration
            // and the heading text carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_no_mail_outlined),
                contentDescription = null,
                tint = ObronixTheme.colors.primary
            )

            Text(
                text = stringResource(R.string.you_have_got_no_messages),
                style = ObronixTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
            )

            // Indication is null, so the link reacts to taps without a ripple; the interaction
            // source is remembered so the same instance survives recomposition.
            Text(
                text = stringResource(R.string.go_home),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onNavigateUp() }
                ),
                textDecoration = TextDecoration.Underline,
                style = ObronixTheme.typography.bodyLarge.copy(
                    color = ObronixTheme.colors.link,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

@Composable
fun AnnouncementCardShimmer(
    modifier: Modifier
) {
    // Uses the same 16dp corners as MessageCard, so the placeholder has the same outline as a real
    // card.
    val cardShape = RoundedCornerShape(16.dp)

    // Clip comes before background here, so the fill is cut to the rounded shape, and the border
    // is then drawn on that shape.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clip(cardShape)
            .background(ObronixTheme.colors.accent)
            .border(1.dp, ObronixTheme.colors.accentVariant, cardShape)
    ) {
        // A fixed 180dp block stands in for the image, whose real height in MessageCard follows
        // the picture's aspect ratio.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .shimmerEffect(true)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Two short bars mimic the date and title; widths are fractions of the padded column,
            // e.g. 0.3f of a 300dp column gives a 90dp bar.
            ShimmerLine(widthFraction = 0.3f, height = 12.dp)
            ShimmerLine(widthFraction = 0.55f, height = 14.dp)

            Spacer(modifier = Modifier.height(4.dp))

            // Three thinner bars mimic the description, with the last one shorter at 0.85f.
            ShimmerLine(widthFraction = 1f, height = 10.dp)
            ShimmerLine(widthFraction = 1f, height = 10.dp)
            ShimmerLine(widthFraction = 0.85f, height = 10.dp)
        }
        // The two padding calls stack, giving 16dp on each side and 16dp below a 44dp bar, the
        // same spacing as MessageCard's button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .height(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect(true)
        )
    }
}

/**
 * widthFraction goes to fillMaxWidth, which rejects values outside 0..1 and measures against the
 * parent's width after its padding.
 */
@Composable
fun ShimmerLine(
    widthFraction: Float,
    height: Dp,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape(50) rounds each corner by 50 percent, so every bar ends in full
    // half-circles whatever its height.
    Box(
        modifier = modifier
            .fillMaxWidth(widthFraction)
            .height(height)
            .clip(RoundedCornerShape(50))
            .shimmerEffect(true)
    )
}

/**
 * displayDate is epoch milliseconds, since it is fed to Calendar.timeInMillis; image may be null
 * and is passed straight to RemoteImage.
 */
@Composable
fun MessageCard(
    image: String?,
    displayDate: Long,
    title: String,
    description: String,
    hasImage: Boolean,
    buttonText: String,
    onButtonClick: () -> Unit,
    onAction: () -> Unit,
    modifier: Modifier,
) {
    // showComments decides whether the expand/close link is drawn; it starts false and is set from
    // the description's text layout.
    var showComments by remember { mutableStateOf(false) }
    var isExpanded by remember { mutableStateOf(false) }
    val cardShape = RoundedCornerShape(16.dp)

    // The background is drawn with the shape itself, and the clip then cuts children such as the
    // image to the same rounded outline.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(ObronixTheme.colors.accent, cardShape)
            .clip(cardShape)
            .border(1.dp, ObronixTheme.colors.accentVariant, cardShape)
    ) {
        // Only the top corners are clipped; FillWidth scales the picture to the card width, so its
        // height follows its aspect ratio.
        RemoteImage(
            image,
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            null,
            ContentScale.FillWidth,
            null
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Day, Persian month name and year come from CalendarDate in the Persian calendar,
            // while hour and minute come from java.util.Calendar in the device's default time zone
            // in 24-hour form; e.g. 9:05 in that zone ends the label with "- 09:05" because %02d
            // pads to two digits.
            val persianDate = run {
                val calendarDate = CalendarDate(displayDate, calendarType = CalendarType.PERSIAN)
                val dayNum = calendarDate.day
                val monthName = calendarDate.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)
                val year = calendarDate.year
                val calendar = Calendar.getInstance(java.util.TimeZone.getDefault())
                calendar.timeInMillis = displayDate
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                "$dayNum $monthName $year - %02d:%02d".format(hour, minute)
            }

            Text(
                text = persianDate,
                color = ObronixTheme.colors.textSecondary,
                style = ObronixTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = title,
                color = ObronixTheme.colors.primary,
                fontWeight = FontWeight.Bold,
                style = ObronixTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Collapsed to two lines until expanded; the toggle only appears when the text overflows
            Text(
                text = description,
                modifier = Modifier.animateContentSize(),
                color = ObronixTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpanded) Int.MAX_VALUE else 2,
                onTextLayout = { textLayoutResult ->
                    if (!isExpanded) {
                        // The value is only copied while the text is collapsed. Once expanded,
                        // maxLines is unlimited and hasVisualOverflow turns false, so copying it
                        // then would hide the close link. For example, a four-line description cut
                        // to two lines overflows, sets the flag to true and keeps the link through
                        // expanding.
                        showComments = textLayoutResult.hasVisualOverflow
                    }
                },
                style = ObronixTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(8.dp))

            if (showComments) {
                // The label flips between close and study_fully. A click runs onAction first and
                // then toggles isExpanded, which changes maxLines and lets animateContentSize
                // animate the height change.
                Text(
                    text = if (isExpanded) stringResource(R.string.close) else stringResource(R.string.study_fully),
                    modifier = Modifier.clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = {
                            onAction()
                            isExpanded = !isExpanded
                        }
                    ),
                    color = ObronixTheme.colors.link,
                    fontWeight = FontWeight.Normal,
                    style = ObronixTheme.typography.labelLarge,
                )
            }
        }

        // The action button is drawn only when hasImage is true; buttonText labels it and clicks
        // go straight to onButtonClick.
        if (hasImage) {
            PrimaryButton(
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
            ) {
                Text(text = buttonText)
            }
        }
    }
}

/**
 * The view model defaults to one resolved through Hilt, and a caller can pass in a different
 * instance instead.
 */
@Composable
fun MessageBoxScreen(
    onNavigateUp: () -> Unit,
    onNavigateToGeneralWebView: (url: String) -> Unit,
    onNavigateToDeeplink: (link: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ToggleActionHandler = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsState with no initial value reads the StateFlow's current value, and each new
    // emission recomposes this function and the content below it.
    val uiState by viewModel.uiState.collectAsState()

    AppSurface {
        // The navigation callbacks and the Context are not used here; they are only forwarded,
        // together with the view model and the collected uiState.
        MessageBoxScreenContent(
            onNavigateUp = onNavigateUp,
            modifier = modifier,
            context = context,
            onNavigateToGeneralWebView = onNavigateToGeneralWebView,
            onNavigateToDeeplink = onNavigateToDeeplink,
            viewModel = viewModel,
            uiState = uiState
        )
    }
}
