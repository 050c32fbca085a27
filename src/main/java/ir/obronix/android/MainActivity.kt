/*
 * Hosts the app's Compose UI, builds its own dependency component on the application's graph, and
 * fills its injected fields through a context-available listener before onCreate. onCreate holds
 * the splash screen until the view model's theme flow emits once. It then turns on edge-to-edge,
 * starts Clarity, records whether notifications are enabled and sets the content. onResume
 * re-reads that flag and resets notifications through the view model when it turns from off to on.
 * New intents carrying a data URI either become a reader route, resolved off the main thread and
 * navigated on Main, or go to the navigator's own deep-link handling; while deepLinkHandler is
 * null, both are ignored.
 */
package ir.obronix.android

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.strings.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import registry.Analytics
import util.NotificationUtils
import app.di.ActivityComponent
import app.di.AppModule
import app.di.AppViewModel
import app.di.ComponentModule
import app.di.MainActivityCallback
import dagger.hilt.internal.GeneratedComponentManager
import navigation.BookContentRoute
import androidx.navigation.NavController as AppNavigator

@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Notification-enabled flag seen at the last onResume; null before the first one, so the first
     * resume never counts as a change from off to on.
     */
    private var previousForeground: Boolean? = null
    var deepLinkHandler: AppNavigator? = null
    /**
     * Compose state, so UI that reads it recomposes when onCreate or onResume writes a new value.
     */
    val notificationsEnabled: MutableState<Boolean> = mutableStateOf(false)
    val routePatterns = listOf("update_bottom_sheet/{counter}")

    private val viewModelLazy = viewModels<AppViewModel>()

    /**
     * Used only to resolve link routes off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /** Set by MainActivityCallback once it has filled the injected fields. */
    @JvmField
    var injected = false

    /** The activity's component, on the Application's singleton graph. */
    private val component by lazy {
        // Throws at first access unless the application is a GeneratedComponentManager whose
        // component is an AppModule.
        val appModule = (application as GeneratedComponentManager<*>).generatedComponent() as AppModule
        ActivityComponent(appModule, ComponentModule(appModule))
    }

    init {
        // The fields marked @Inject are filled when the activity's context is available, before
        // onCreate runs.
        addOnContextAvailableListener(MainActivityCallback(this))
    }

    /**
     * Reading the lazy property here builds the component on the first request and returns the
     * same instance afterwards.
     */
    override fun generatedComponent(): Any = component

    /**
     * Hilt's view-model factory on the activity's component, as Hilt's generated activity base gives
     * it: the view models keyed in ActivityComponent (AppViewModel among them) come from the graph,
     * the others from the activity's own factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)

    @Composable
    fun ChangeSystemBarsTheme(isDarkMode: Boolean) {
        // Alpha 230 of 255 gives a nearly opaque white; the dark scrim's 128 is about half opaque.
        val lightScrim = Color.argb(230, 255, 255, 255)
        val darkScrim = Color.argb(128, 27, 27, 27)
        // Keyed on isDarkMode, so bar styles are reapplied only when the mode changes; onDispose
        // does nothing, so the last applied style stays in place.
        DisposableEffect(isDarkMode) {
            enableEdgeToEdge(
                statusBarStyle = if (isDarkMode) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(Color.WHITE, darkScrim),
                navigationBarStyle = if (isDarkMode) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(lightScrim, darkScrim),
            )
            onDispose {}
        }
    }

    fun getViewModel(): AppViewModel {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read by the splash screen each time it checks whether to stay; set to false once the
        // theme flow's first value arrives.
        var shouldKeepSplash = mutableStateOf(true)
        window.setSoftInputMode(48)
        // Posted to the main thread (not run at once): the view model is Hilt's, whose SavedStateHandle
        // can be made only once super.onCreate has restored the activity's saved state.
        lifecycleScope.launch(Dispatchers.Main) {
            getViewModel().getTheme().first()
            shouldKeepSplash.value = false
        }

        // Installed before super.onCreate, as the splash-screen library requires.
        installSplashScreen().setKeepOnScreenCondition { shouldKeepSplash.value }

        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        Clarity.initialize(
            applicationContext, ClarityConfig("CLARITY_PROJECT_ID")
        )

        notificationsEnabled.value = NotificationUtils.areNotificationsEnabled(this, null)

        // Below API 33 there is no runtime notification permission to request, so the reminder is
        // created at once, but only when notifications are already enabled.
        if (Build.VERSION.SDK_INT < 33 && notificationsEnabled.value == true) {
            getViewModel().viewModelScope.launch {
                getViewModel().createAlwaysShowReminderNotification()
            }
        }

        if (Build.MANUFACTURER == "Xiaomi") {
            // Posted so the inset request runs after the current view pass, making the window
            // dispatch insets again.
            window.decorView.post { window.decorView.requestApplyInsets() }
        }

        setContent {
            MainContent(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent see this link and not the launching
        // one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val isForeground = NotificationUtils.areNotificationsEnabled(this, null)

        // Only a false-to-true change triggers the reset: null→true (first resume) and true→true
        // do nothing.
        if (previousForeground == false && isForeground) {
            getViewModel().viewModelScope.launch {
                getViewModel().resetNotificationsWithDefaultValues()
            }
        }

        previousForeground = isForeground
        notificationsEnabled.value = isForeground
    }

    private fun handleIntent(intent: Intent) {
        val data = intent.data
        if (data != null) {
            if (isSupportedLink(intent)) {
                scope.launch {
                    // A missing or non-numeric segment makes a !! in resolveTitle throw
                    // NullPointerException; it becomes an empty route, which is then skipped.
                    val route = try {
                        resolveTitle(this@MainActivity, data)
                    } catch (e: NullPointerException) {
                        ""
                    }
                    // Navigation must run on the main thread, so only the resolution stays on the
                    // background scope.
                    withContext(Dispatchers.Main) {
                        if (route.isNotEmpty()) deepLinkHandler?.navigate(route)
                    }
                }
            } else {
                // The navigator matches the URI against its graph's declared deep links.
                deepLinkHandler?.handleDeepLink(intent)
            }
        }
    }

    private fun isSupportedLink(intent: Intent): Boolean {
        if (intent.data == null) return false
        val pathSegments: List<String>? = intent.data!!.pathSegments
        // Index 1 is the second path segment: /x/quran/juz/3 gives ["x","quran","juz","3"]. The
        // check uses contains, but resolveTitle uses equality, so a segment like "quran2" passes
        // here yet resolves to an empty route.
        return pathSegments != null && pathSegments.size > 1 && (pathSegments[1].contains("quran") || pathSegments[1].contains(
            "book-chapter"
        ))
    }

    /**
     * Each branch is keyed on segment count and exact segment names, so the patterns don't
     * overlap; a path that matches none returns the empty string.
     */
    private suspend fun resolveTitle(activity: MainActivity, data: Uri?): String {
        var title = ""
        if (data == null) return title
        val pathSegments: List<String> = data.pathSegments
        if (pathSegments.size == 4 && pathSegments[1] == "quran" && pathSegments[2] == "juz") {
            val juz = pathSegments[3].toIntOrNull()
            // The juz number itself is passed as buildRoute's first argument, with no lookup
            // through the view model.
            title = BookContentRoute.buildRoute(juz!!, alreadyViewed = false, isSorey = true)
        }
        if (pathSegments.size == 4 && pathSegments[1] == "quran" && pathSegments[2] == "hezb") {
            val hezb = pathSegments[3].toIntOrNull()
            // The view model's hezb range supplies both the page and the ayah index for the route.
            val range = activity.getViewModel().getHezbRange(hezb!!)
            title = BookContentRoute.buildRoute(range.page, alreadyViewed = false, isSorey = true, overridePageSorey = range.ayahIndex)
        }
        if (pathSegments.size == 5 && pathSegments[1] == "quran" && pathSegments[2] == "surah") {
            val surah = pathSegments[3].toIntOrNull()
            // Link ayahs count from 1 and the route's from 0: /x/quran/surah/2/5 gives ayah 4.
            val ayah = pathSegments[4].toIntOrNull()!! - 1
            val page = activity.getViewModel().getSurahToPage(surah!!)
            title = BookContentRoute.buildRoute(page, alreadyViewed = false, isSorey = false, overridePageSorey = ayah)
        }
        if (pathSegments.size == 4 && pathSegments[1] == "quran" && pathSegments[2] == "page") {
            val page = pathSegments[3].toIntOrNull()
            val range = activity.getViewModel().getSurahRange(page!!)
            title = BookContentRoute.buildRoute(range.page, alreadyViewed = false, isSorey = true, overridePageSorey = range.ayahIndex)
        }
        if (pathSegments.size == 5 && pathSegments[1] == "quran" && pathSegments[2] == "juz") {
            val juz = pathSegments[3].toIntOrNull()
            val juzLink = pathSegments[4].toIntOrNull()
            // Like the four-segment juz link, but the fifth segment is passed on as
            // overridePageSorey.
            title = BookContentRoute.buildRoute(juz!!, alreadyViewed = false, isSorey = true, overridePageSorey = juzLink)
        }
        if (pathSegments.size == 3 && pathSegments[1] == "book-chapter") {
            val chapterNumber = pathSegments[2].toIntOrNull()!!
            // /x/book-chapter/7 yields "book/reader/7?content-index=-1".
            title = "book/reader/$chapterNumber?content-index=-1"
        }
        return title
    }
}
