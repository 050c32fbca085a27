/*
 * Recomposition callback for a day cell: it captures every DayContent argument and, when invoked
 * with a Composer, calls CalendarScreenKt.DayContent again with the same values.
 */
package app.calendar.ui;

import app.content.CalendarScreenKt;

import calendar.model.DayUiModel;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PrayerTimesContent implements Function2 {

    public final DayUiModel settings;
    public final boolean isEnabled;
    public final boolean showHeader;
    public final boolean showFooter;
    public final DayColors onClick;
    public final DayColors onLongClick;
    public final DayColors onDismiss;
    public final DayColors onSelect;
    /**
     * The caller's changed flags, kept so the value passed on each invocation can be rebuilt.
     */
    public final int flags;
    public final long timestamp;

    public PrayerTimesContent(DayUiModel dates, long timestamp, boolean isEnabled, boolean showHeader, 
            boolean showFooter, DayColors onClick, DayColors onLongClick, DayColors onDismiss, 
            DayColors onSelect, int i) {
        this.settings = dates;
        this.timestamp = timestamp;
        this.isEnabled = isEnabled;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.flags = i;
    }


    @Override
    public final Object invoke(Object $composer, Object obj) {
        Composer composer = (Composer) $composer;
        ((Integer) obj).getClass();

        // The lowest bit is set before conversion, so stored flags 6 become 7 before
        // ComposeUtils.changedFlags sees them.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        CalendarScreenKt.DayContent(this.settings, this.timestamp, this.isEnabled, this.showHeader, this.showFooter, 
            this.onClick, this.onLongClick, this.onDismiss, this.onSelect, composer, 
            changedFlags);

        return Unit.INSTANCE;
    }
}
