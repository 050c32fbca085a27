/*
 * Immutable pair of day flags, whether a day has an event and whether it is a holiday, with value
 * equality over both.
 */
package app.calendar.ui;

public final class DayEventSummary {

    public final boolean hasEvent;
    public final boolean isHoliday;

    public DayEventSummary(boolean hasEvent, boolean isHoliday) {
        this.hasEvent = hasEvent;
        this.isHoliday = isHoliday;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DayEventSummary)) {
            return false;
        } else {
            DayEventSummary stat = (DayEventSummary) other;
            if (this.hasEvent != stat.hasEvent) {
                return false;
            } else {
                return this.isHoliday == stat.isHoliday;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, then combines them as
        // first*31 + second; hasEvent true and isHoliday false give 1231*31 + 1237 = 39398.
        int result = 1231;
        if (!this.hasEvent) {
            result = 1237;
        }
        int i = result * 31;

        result = 1231;
        if (!this.isHoliday) {
            result = 1237;
        }
        return i + result;
    }

    @Override
    public final String toString() {
        return "DayEventSummary(hasEvent=" + this.hasEvent + ", isHoliday=" + this.isHoliday + ")";
    }
}
