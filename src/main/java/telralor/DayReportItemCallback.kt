package telralor

/** A day cell's click: hands the day's number to the day report's handler. */
class DayReportItemCallback(val day: Int, val kind: Int, val handler: uk.c_2<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Int) -> Any?).invoke(day)
    }
}
