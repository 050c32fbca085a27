package app.navigation

import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import app.adhan3.remoteConfigDataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
import ir.obronix.android.await
import ir.obronix.android.core.datastore.model.DataStoreDynamicBanner
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The home's banner click (the graph's NavHostContent kind 1): offline, it tells the user to connect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class, qualifiers = "h1200dp")
class HomeBannerTest {

    @Test
    fun offlineABannerShowsTheConnectionError() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = app.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        runBlocking { remoteConfig.updateData { it.copy(dynamicBanners = listOf(DataStoreDynamicBanner("https://mainsite.example/v/qibla", "file:///banner.png"))) } }
        // The active network has neither a transport nor the internet capability.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // The banner: the pager's picture, clickable, with neither text, description nor role.
        fun banner() = nodes(view).firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null &&
                it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) == null && it.children.isEmpty()
        }
        await { banner() != null }
        banner()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val message = app.getString(R.string.error_connect_internet)
        await { message in texts(view) }
        assertTrue(texts(view).toString(), message in texts(view))
        assertTrue(controller.get().deepLinkHandler!!.currentDestination?.route == "home")
        controller.destroyAndSettle()
    }
}
