/*
 * Factory functions that close over a click callback and return composable lambdas with a
 * receiver, for use as content slots in animated-visibility or lazy-list scopes. Each call builds
 * a fresh lambda, and the lambdas hold no shared state; any remembered values live in the
 * composition where the lambda runs. Text comes either from string resources or from fixed escaped
 * literals, and styling comes from ObronixTheme or MaterialTheme. Where remember wraps a callback,
 * it is keyed on that callback, so a new callback swaps in on the next recomposition.
 */
package app.audio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import app.designsystem.component.AppButton as ObronixButton
import app.designsystem.component.AppDivider as ObronixDivider
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import ir.obronix.android.feature.book.chapters.favorite.FavoriteEmptyState
import ir.obronix.android.feature.book.chapters.shortcut.ConfirmationButtonLabel
import ir.obronix.android.feature.telralor.TelralorScreenLambdas

// Event screen: divider above the register button.
internal fun eventBottomBarContent(onRegisterClick: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    ObronixDivider(color = ObronixTheme.colors.divider, thickness = 1.dp)
    EventRegisterButton(onClick = onRegisterClick)
}

// Bottom sheet scrim: dims the parent box and dismisses on click without ripple.
internal fun BoxScope.bottomSheetScrimContent(onDismiss: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(onDismiss) { { onDismiss() } },
            )
    )
}

/**
 * List item for the telralor screen; the 16dp horizontal padding is applied here, so the shared
 * button content carries no inset of its own.
 */
internal fun telralorOverviewButtonItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ObronixButton(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp),
        content = TelralorScreenLambdas.overviewButtonContent,
    )
}

/**
 * Modifier.animateItem lets the lazy list animate this item's placement and its fade in and out as
 * it enters or leaves the list. The title and description are hard-coded escaped literals rather
 * than stringResource lookups, so they do not change with the resource locale.
 */
internal fun favoriteSurahsEmptyItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    FavoriteEmptyState(
        modifier = Modifier.animateItem(),
        title = "\u0647\u0646\u0648\u0632 \u0633\u0648\u0631\u0647\u200c\u0627\u06cc \u0631\u0627 \u0646\u0634\u0627\u0646 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f",
        description = "\u0633\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0634\u062f\u0647 \u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0628\u0647 \u0634\u0645\u0627 \u0646\u0634\u0627\u0646 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f",
        onClick = onClick,
    )
}

/**
 * Matches the surah empty item except for the title and description literals; the modifier and the
 * pass-through of onClick to FavoriteEmptyState are the same.
 */
internal fun favoriteAyahsEmptyItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    FavoriteEmptyState(
        modifier = Modifier.animateItem(),
        title = "\u0647\u0646\u0648\u0632 \u0622\u06cc\u0647\u200c\u0627\u06cc \u0631\u0627 \u0646\u0634\u0627\u0646 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f",
        description = "\u0622\u06cc\u0647\u200c\u0647\u0627\u06cc \u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0634\u062f\u0647 \u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0628\u0647 \u0634\u0645\u0627 \u0646\u0634\u0627\u0646 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f",
        onClick = onClick,
    )
}

/**
 * The button fills the width of its parent. ConfirmationButtonLabel(12) is evaluated each time
 * this lambda composes, so the label content is rebuilt rather than cached.
 */
internal fun confirmationButtonContent(onConfirm: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    ObronixButton(
        onClick = onConfirm,
        modifier = Modifier.fillMaxWidth(),
        content = ConfirmationButtonLabel(12),
    )
}

/**
 * The modifier order matters: clip comes before clickable, so the press indication is confined to
 * the extra-small shape, and the padding after clickable lies inside the touch target, enlarging
 * it around the text. The label uses the scheme's error color.
 */
internal fun deleteAllButtonContent(onDeleteAll: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.label_delete_all),
        modifier = Modifier
            .clip(MaterialTheme.shapes.extraSmall)
            .clickable(onClick = onDeleteAll)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * The outer 12dp end padding sits outside the clip and the clickable area, so it only spaces the
 * label from its neighbour. The 16dp by 6dp padding after clickable enlarges the tappable, clipped
 * area. Keying remember on onTodayClick keeps the wrapper lambda identical across recompositions
 * until the callback itself changes.
 */
internal fun todayButtonContent(onTodayClick: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.label_today),
        modifier = Modifier
            .padding(end = 12.dp)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = remember(onTodayClick) { { onTodayClick() } })
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .wrapContentSize(),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium,
    )
}
