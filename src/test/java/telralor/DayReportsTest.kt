/*
 * Checks dayReports on a plan of pages 301 to 350 at 20 a day. It should give two full days and a
 * last day holding the remaining 10 pages, dated 86,400,000 ms (one day) apart starting from 0.
 */
package telralor

import org.junit.Assert.assertEquals
import org.junit.Test

class DayReportsTest {
    @Test
    fun aPlansDaysTakeItsDailyAmountFromItsFirstPageTheLastWhatIsLeft() {
        // 50 pages from page 301 at 20 a day.
        val plan = app.content.Telralor(1, "", "PAGE", 301, 301, 301, 0, 20, 20, 1, 0, false, false, false, false, false, false, 0, 0, 0, 0, 0, false, 50, 350)
        val days = dayReports(plan)
        assertEquals(listOf(Triple(301, 320, 20), Triple(321, 340, 20), Triple(341, 350, 10)), days.map { Triple(it.dayStartPage, it.dayEndPage, it.totalPagesForDay) })
        assertEquals(listOf(0L, 86_400_000L, 172_800_000L), days.map { it.dateMillis })
    }
}
