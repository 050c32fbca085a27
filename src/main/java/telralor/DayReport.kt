package telralor

/**
 * Page span and label for one numbered day of a telralor plan.
 */
data class DayReport(
    val dayNumber: Int,
    val dateMillis: Long,
    val label: String,
    val dayStartPage: Int,
    val dayEndPage: Int,
    val totalPagesForDay: Int,
)
