package ei

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.adhan2.HomeScreen
import app.adhan2.HomeViewModel

/**
 * The home destination's screen: a tile's or chapter's link opens as a deep link through
 * [navigateToDeepLink] (the activity's handler, which the host hands on); the view model comes
 * from the program's view-model factory.
 */
@Composable
fun HomeDestination(navigateToDeepLink: (Any?) -> Any?) {
    HomeScreen(
        onNavigate = { link -> navigateToDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))) },
        viewModel = hiltViewModel<HomeViewModel>(),
    )
}
