/*
 * Bundles a day's date and flags with an optional, untyped pair.
 */
package calendar2

import calendar.CalendarDate

data class DayModel(val dandelionDate: CalendarDate, val isToday:Boolean,val dayNumberPreWeek:Int,val isHolliDay:Boolean, val alterNativeDandelionDate: Pair<*, *>?)
