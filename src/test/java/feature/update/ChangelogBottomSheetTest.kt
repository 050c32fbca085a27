package feature.update

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.core.DataStore
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.adhan3.versionDataStore
import ir.obronix.android.core.datastore.model.DataStoreVersion
import ir.obronix.android.core.datastore.model.VersionPreferences
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The changelog sheet lists the changes of the versions in the version store. */
@RunWith(RobolectricTestRunner::class)
class ChangelogBottomSheetTest {
    @Test
    fun theSheetShowsTheStoredVersionsChanges() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        @Suppress("UNCHECKED_CAST")
        val store = activity.applicationContext.versionDataStore as DataStore<VersionPreferences>
        runBlocking {
            store.updateData { VersionPreferences(listOf(DataStoreVersion(3010600L, "3.1.6", listOf("Juz search"), false))) }
        }
        val viewModel = ChangelogViewModel(store)
        // The store answers on its own thread: the main looper runs the view model's collection until the version shows.
        repeat(100) { if (viewModel.changelog.value.isEmpty()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        activity.setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { ChangelogBottomSheet(viewModel) {} } }
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).toString(), texts(root).any { it.endsWith("Juz search") })
        controller.destroyAndSettle()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }
}
