package app.badge

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.adhan2.HomeTopBar
import app.adhan2.HomeUiState
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The home's message button draws the unread count in the compiled round badge (StringUtils.CircleBadge), capped at 99+. */
@RunWith(RobolectricTestRunner::class)
class CircleBadgeTest {
    @Test
    fun theMessageBadgeShowsTheUnreadCount() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                HomeTopBar(HomeUiState(messagesCounter = 150), false, {}, false, {}, {}, {})
            }
        }
        ShadowLooper.idleMainLooper()
        val shown = texts(controller.get().window.decorView)
        assertTrue(shown.toString(), "99+" in shown)
        controller.destroyAndSettle()
    }
}
