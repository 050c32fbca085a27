package util

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The adhan service plays only while its channel is enabled (ServiceActionTask). */
@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    @Test
    fun aChannelCountsOnlyWhenItExistsAndIsNotMuted() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel("on", "on", NotificationManager.IMPORTANCE_LOW))
        manager.createNotificationChannel(NotificationChannel("off", "off", NotificationManager.IMPORTANCE_NONE))

        assertEquals(
            listOf(true, false, false),
            listOf("on", "off", "missing").map { NotificationUtils.isChannelEnabled(context, it) }
        )
    }
}
