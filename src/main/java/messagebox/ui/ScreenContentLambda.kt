/*
 * Supplies the body of two screens, chosen by a kind that one of the two public constructors sets.
 * For the message box, the current MessageBoxState selects placeholder rows, an empty-state item,
 * or the message list, whose items come from a remembered kind 0 ScreenActionLambda. For the
 * location setting screen, it reads the current ui state and passes it, with a remembered kind 1
 * ScreenActionLambda, to LocationSettingContent. invoke applies the padding it receives to
 * whichever root it draws.
 */
package messagebox.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import locationaccess.LocationAccessState
import locationsetting.LocationSettingContent
import app.location.LocationSettingUiState
import app.location.LocationSettingViewModel
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors

/**
 * Screen content shared by the message box screen ([kind] 0)
 * and the location setting screen (any other [kind]).
 */
class ScreenContentLambda private constructor(
    val kind: Int,
    val target: Any?,
    val callback: Function<*>,
    val dependency: Any?,
    val onDismiss: () -> Unit,
    val stateHolder: State<*>,
    val context: Context,
    val holder: Any?,
) {
    /**
     * Location screen: the view model goes in dependency and showDialog goes in holder, which is
     * where the else branch casts them from.
     */
    constructor(
        locationAccess: LocationAccessState,
        onNavigate: (Any?, Any?) -> Unit,
        viewModel: LocationSettingViewModel,
        onDismiss: () -> Unit,
        stateHolder: MutableState<LocationSettingUiState>,
        context: Context,
        showDialog: MutableState<Boolean>,
    ) : this(1, locationAccess, onNavigate, viewModel, onDismiss, stateHolder, context, showDialog)

    /**
     * Message box: the modifier goes in target, the two callbacks in callback and dependency, and
     * the handler in holder.
     */
    constructor(
        modifier: Modifier,
        onDismiss: () -> Unit,
        context: Context,
        onItemClick: (Any?) -> Unit,
        onItemAction: (Any?) -> Unit,
        handler: MessageBoxHandler,
        stateHolder: State<MessageBoxState>,
    ) : this(0, modifier, onItemClick, onItemAction, onDismiss, stateHolder, context, handler)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (kind) {
            0 -> {
                val modifier = target as Modifier
                val onItemClick = callback as (Any?) -> Unit
                val onItemAction = dependency as (Any?) -> Unit
                val handler = holder as MessageBoxHandler
                when (val state = stateHolder.value as MessageBoxState) {
                    is MessageBoxLoading -> LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        loadingItems(modifier)
                    }
                    is SuccessState -> {
                        // An empty success shows a single full-size item with onDismiss instead of
                        // an empty list.
                        if (state.messages.isEmpty()) {
                            ContentItem(
                                onDismiss,
                                Modifier.fillMaxSize()
                                    .background(LocalAppColors.current.onBackground, RectangleShape)
                                    .padding(paddingValues),
                            )
                        } else {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().padding(paddingValues),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                content = remember(state, context, onItemClick, onItemAction, handler, modifier) {
                                    ScreenActionLambda(state, context, onItemClick, onItemAction, handler, modifier, 0)
                                },
                            )
                        }
                    }
                }
            }
            else -> {
                val locationAccess = target as LocationAccessState
                val onNavigate = callback as (Any?, Any?) -> Unit
                val viewModel = dependency as LocationSettingViewModel
                val showDialog = holder as MutableState<Boolean>
                // Reading value here makes this composition recompose whenever the ui state
                // changes.
                val state = stateHolder.value as LocationSettingUiState
                // Passes the State holder itself rather than its value, so the Open event reads
                // the coordinate that is current at click time.
                val action = remember(onNavigate, viewModel, onDismiss, stateHolder, context) {
                    ScreenActionLambda(onNavigate, viewModel, onDismiss, context, showDialog, stateHolder)
                }
                LocationSettingContent(state, locationAccess, action)
            }
        }
    }
}
