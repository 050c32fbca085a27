package app.util3

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun datesAreWrittenAsIso8601InUtcWithPaddedFields() {
        assertEquals("1970-01-02T03:04:05.006Z", CommonUtils.formatIso8601(Date(97_445_006L)))
    }

    @Test
    fun logTagsTakeTheRuntimePrefix() {
        assertEquals("TRuntime.Sync", CommonUtils.buildLogTag("Sync"))
    }
}
