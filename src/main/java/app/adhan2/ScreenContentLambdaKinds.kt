/*
 * Implements one callable object that serves both as a three-argument animated content slot and as
 * a four-argument navigation destination, switching on kind. Each call casts the untyped receiver
 * and captured values to what its kind needs, then draws inside composeIn with the passed
 * composer. Destination kinds get their view model from the app graph found through LocalContext.
 * Unknown kinds fail with IllegalStateException.
 */
package app.adhan2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.NavigateAction
import app.designsystem.component.composeIn
import kotlinx.coroutines.launch
import navigation.BookContentRoute
import wj.appGraph
import adhan.settings.ui.AdhanEvent
import adhan.settings.ui.CopyEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.component.AppDivider
import app.ui.components.ObronixComponents.Companion.SettingItem
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The part of ScreenContentLambda.kt that is built: its kinds that the graph (NavHostContent)
 * hands its destinations as content (the arguments: animated scope, back stack entry, composer,
 * changed flags): 3 the message box (DialogRoute.MESSAGE_BOX; a message's web page opens in the general web view,
 * its app link as the app's deep links do), 4 the reading tracker (DialogRoute.TELRALOR: its plans, or the form that creates
 * one; a plan opens in the book content screen through the graph's ReadingSessionInvoker kind 1), 5 the qibla
 * finder (AppRoute.QIBLA; its place row opens the location settings, NavigateAction kind 22), 15
 * the Quran's favourites (ChapterRoute.FAVORITE_CHAPTERS: typeTab "Content" opens the verses'
 * tab; a surah opens in the book content screen, a verse there at its place in its surah).
 * 17 (below) the adhans' general section. ScreenContentLambda.kt, out of the build, holds the whole class; when it comes in, this file goes.
 */
class ScreenContentLambda(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : (Any?, Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, kotlin.jvm.internal.FunctionBase<Any?> {

    /** The arity Kotlin's function casts check: kind 17 is the animated content (3 arguments), the others graph entries (4). */
    override val arity: Int get() = if (kind == 17) 3 else 4

    /**
     * Reorders its arguments into the primary constructor, so the kind comes last here and the
     * receiver is a function value.
     */
    constructor(captured: Any?, receiver: () -> Any?, kind: Int) : this(kind, receiver, captured)

    /**
     * Kind 17, the adhans' general section (the animated content of the first commit's adhans body,
     * app/book/audio/ScreenContent.kt, while the adhans are not customized; the arguments: animated scope,
     * composer, changed flags): the muezzin row (AdhanEvent.Back opens the muezzin picker), then the volume
     * (CopyEvent), between dividers, as ScreenContentLambda.kt's kind 17 draws them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The untyped composer is cast first, so a wrong argument fails with ClassCastException
        // before composeIn runs.
        composeIn(composer as Composer) {
            when (kind) {
                17 -> {
                    // The receiver carries the settings state and captured carries the event sink;
                    // swapping them throws ClassCastException.
                    val uiState = receiver as adhan.settings.ui.AdhanSettingUiState
                    val onEvent = captured as (Any?) -> Unit
                    Column {
                        SettingItem(title = stringResource(R.string.label_choose_moazen), iconRes = R.drawable.ic_voice, value = uiState.muezzin,
                            onClick = { onEvent(AdhanEvent.Back) })
                        AppDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), ObronixTheme.colors.neutral, 0.7.dp)
                        Text(stringResource(R.string.label_volume_adhan), Modifier.padding(horizontal = 16.dp), color = ObronixTheme.colors.onSurface)
                        // The slider shows uiState.adhanVolume, so after a move sends its
                        // CopyEvent, the thumb settles only once the handler updates that state.
                        Slider(uiState.adhanVolume, { volume -> onEvent(CopyEvent(volume)) },
                            Modifier.padding(horizontal = 16.dp), valueRange = uiState.volumeRange ?: 0f..1f)
                        AppDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), ObronixTheme.colors.neutral, 0.7.dp)
                    }
                }
                else -> error("ScreenContentLambda kind $kind stands in ScreenContentLambda.kt, out of the build")
            }
        }
        return Unit
    }

    /**
     * The destination form: the scope and changed flags are not read here, while the entry
     * supplies the route arguments and the composer draws the screen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // The arguments bundle can be null, so kinds 4 and 15 fall back to false and null when the
        // route carried none.
        val arguments = (entry as NavBackStackEntry).arguments
        composeIn(composer as Composer) {
            // The graph is looked up from the current context on each composition, and each kind's
            // viewModel factory asks it for a view model only when the store holds none yet.
            val graph = appGraph(LocalContext.current)
            when (kind) {
                3 -> {
                    val navController = receiver as NavController
                    // Only a result of exactly true from navigateToDeepLink counts as handled;
                    // false, null or any other value makes the link fall through to
                    // ei.openAppRoute.
                    val navigateToDeepLink = captured as (Any?) -> Any?
                    // Back pops the box (NavigateAction kind 7); a message's web page opens in the general
                    // web view (RouteNavigator kind 9), as the first commit's message box destination
                    // hands them (its NavigationLambda and NavigationRouteLambda); its app link opens as a deep link,
                    // else its app route, as the home's links do (ei.HomeDestination).
                    messagebox.ui.MessageBoxScreen(NavigateAction(navController, 7) as () -> Unit, app.actions.RouteNavigator(navController, 9),
                        { link -> if (navigateToDeepLink(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))) != true) ei.openAppRoute(navController, link) },
                        viewModel = viewModel { graph.messageBoxViewModel() })
                }
                4 -> {
                    // A missing isThereAnyTelralor argument is read as false, and the captured
                    // value must be the eight-argument function, or the cast fails.
                    val navController = receiver as NavController
                    // Back pops the tracker (NavigateAction kind 12, as the first commit's tracker destination hands it).
                    telralor.TelralorRoute(arguments?.getBoolean("isThereAnyTelralor") ?: false, NavigateAction(navController, 12) as () -> Unit,
                        captured as Function8<Int, Boolean, Boolean, Any?, Any?, Any?, Any?, Any?, Unit>, viewModel { graph.telralorViewModel() })
                }
                5 -> {
                    val navController = receiver as NavController
                    // Up here goes through navigateUp, while the captured NavigateAction is handed
                    // to the screen unchanged.
                    sytaro.SytaRoScreen({ navController.navigateUp() }, captured as NavigateAction, viewModel { graph.qiblaViewModel() })
                }
                15 -> {
                    val onBackClick = receiver as () -> Unit
                    val open = captured as LambdaDispatcher
                    // The scope is remembered with the composition, so a lookup launched by a
                    // click is cancelled if the screen leaves it.
                    val coroutineScope = rememberCoroutineScope()
                    app.books.FavoriteScreen(arguments?.getString("typeTab"), { chapter, content ->
                        coroutineScope.launch {
                            // The content's index is looked up in a coroutine after the click;
                            // when getContent finds nothing, null is passed as contentIndex.
                            val index = graph.bookRepository().bookDao.getContent(content)?.index
                            open.open(BookContentRoute.buildRoute(chapter, contentIndex = index))
                        }
                    }, onBackClick, viewModel { graph.favoriteViewModel() })
                }
                else -> error("ScreenContentLambda kind $kind stands in ScreenContentLambda.kt, out of the build")
            }
        }
        return Unit
    }
}
