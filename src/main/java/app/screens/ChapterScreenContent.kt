/*
 * Renders the top of a book's chapter screen, choosing what to draw from an integer variant fixed
 * when the instance is built. Variants 0 and 1 both delegate to TopAppBarWithNavigator. Any other
 * value builds a column holding an AppTopAppBar and, for a state that is not the isBookTwo flow
 * and whose chapters loaded as Success, a ChapterNavigator followed by a divider.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ContentDivider
import designsystem.AppTopAppBar
import ir.obronix.android.R
import app.result.Success
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

internal class ChapterScreenContent(
    // Selects which body this instance renders.
    private val variant: Int,
    private val state: BookChaptersUiState,
    private val onNavigateUp: (() -> Unit)?,
    private val onBackClick: () -> Unit,
) {

    /**
     * The changed argument is dropped, so every instance built through this constructor renders
     * variant 0.
     */
    constructor(
        state: BookChaptersUiState,
        onNavigateUp: (() -> Unit)?,
        onBackClick: () -> Unit,
        changed: Int,
    ) : this(0, state, onNavigateUp, onBackClick)

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> TopAppBarWithNavigator(state, onNavigateUp, onBackClick)
            1 -> TopAppBarWithNavigator(state, onNavigateUp, onBackClick)
            else -> Column(Modifier.fillMaxWidth().wrapContentHeight()) {
                val title = state.name
                // The title may wrap to 3 lines when isBookTwo holds and to 5 lines otherwise.
                val maxLines = if (state.isBookTwo) 3 else 5
                val navIcon = if (onNavigateUp != null) {
                    painterResource(R.drawable.ic_back_navigation)
                } else {
                    painterResource(R.drawable.ic_support)
                }
                // The description is null exactly when no up callback exists, which is also when
                // the support icon is shown instead of the back arrow.
                val navLabel = if (onNavigateUp == null) null else stringResource(R.string.navigate_up)
                // The navigation click goes to onNavigateUp when it is present and falls back to
                // onBackClick otherwise, so the button always has a handler.
                AppTopAppBar(
                    title = title,
                    maxLines = maxLines,
                    navigationIcon = navIcon,
                    navigationIconDescription = navLabel,
                    elevation = 0.dp,
                    onNavigationClick = onNavigateUp ?: onBackClick,
                )

                val isBookFlow = state.isBookTwo
                val chapterState = state.chapters
                // Loading, failed or any other non-Success chapter state shows neither the
                // navigator nor its divider, and neither does the isBookTwo flow.
                if (!isBookFlow && chapterState is Success) {
                    ChapterNavigator(chapters = chapterState.value)
                    ContentDivider(color = AppTheme.colors.divider, thickness = 2)
                }
            }
        }
    }
}
