/*
 * Factory that returns a new ParcelableSnapshotMutableIntState on each call, seeded from one field
 * of the captured CalendarDate. Branch 0 uses the day, branch 1 the month plus one, and any other
 * branch the year.
 */
package telralor;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import calendar.CalendarDate;
import kotlin.jvm.functions.Function0;

public final class CounterValueAction implements Function0 {
    public final int branch;
    public final CalendarDate source;

    public CounterValueAction(CalendarDate calendarDate, int i) {
        this.branch = i;
        this.source = calendarDate;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return new ParcelableSnapshotMutableIntState(this.source.getDay());
            case 1:
                // Example: getMonth returning 0 seeds the state with 1.
                return new ParcelableSnapshotMutableIntState(this.source.getMonth() + 1);
            default:
                return new ParcelableSnapshotMutableIntState(this.source.getYear());
        }
    }
}
