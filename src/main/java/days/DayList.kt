package days

import calendar.model.DayUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * A month's grid of days, as the month rows are built (an immutable list of [DayUiModel], six
 * weeks of cells).
 */
typealias DayList = ImmutableList<DayUiModel>
