package app.audio

import android.app.AlarmManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.adhan3.remoteConfigDataStore
import app.home.navigation.AppRoute
import ir.obronix.android.receivers.EventReminderBroadcastReceiver
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.shownNodes
import ir.obronix.android.text
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An event link of the general web view's page opens its sheet; the sheet's switch stores the event's reminder and sets its alarm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class GeneralWebViewReminderTest {
    @Test
    fun theEventSheetsSwitchStoresTheReminderAndSetsItsAlarm() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The page loads for a user with an id.
        runBlocking { app.graph.provideRequestFactory().holder.dataStore.updateData { it.copy(uuid = "user-1") } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(AppRoute.webViewGeneralRoute("event"))
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        await { webView(activity.window.decorView) != null }
        val page = webView(activity.window.decorView)!!
        val link = Uri.parse("app://app.example/event?title=Pilgrimage&campaign_id=1&default_time=8")
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request))
        await { shownNodes(activity).any { text(it) == "Pilgrimage" } }

        shownNodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = app.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        // The Imam Reza event's reminder rings at 8 through its receiver.
        fun reminder() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .singleOrNull { shadowOf(it.operation).savedIntent.component?.className == EventReminderBroadcastReceiver::class.java.name }
        await { reminder() != null }
        assertTrue(runBlocking { remoteConfig.data.first().event.isReminderEnabled })
        assertEquals(8, java.util.Calendar.getInstance().apply { timeInMillis = reminder()!!.triggerAtTime }.get(java.util.Calendar.HOUR_OF_DAY))
        controller.destroyAndSettle()
    }
}
