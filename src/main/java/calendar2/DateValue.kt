/*
 * Holds one calendar date as plain year, month and day integers.
 */
package calendar2

data class DateValue(val year: Int, val month: Int, val dayOfMonth: Int) {
    /**
     * Matches the generated data-class text, but labels it Date instead of DateValue.
     */
    override fun toString(): String = "Date(year=$year, month=$month, dayOfMonth=$dayOfMonth)"
}
