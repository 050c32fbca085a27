package app.sync;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.adhan.DataFilterLambda;
import app.adhan.RemoteConfigRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import m9.IntentHandler;

/**
 * Turns clock, time zone, date and midnight broadcasts into flows that other code observes.
 */
public final class TimeChangeMonitor {
    public final MutableStateFlow timeSignal;
    public final DrawerActions dayEvents;
    public final Flow scheduler;
    public final DrawerActions nightEvents;

    public TimeChangeMonitor(Context context, RemoteConfigRepository settingsSource) {
        IntentFilter intentFilter = new IntentFilter();
        // A custom midnight action sits beside the system time broadcasts so a scheduled trigger
        // refreshes the same way a clock change does.
        intentFilter.addAction("ir.obronix.android.action.MIDNIGHT_TRIGGER");
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        intentFilter.addAction("android.intent.action.DATE_CHANGED");
        // Seeded with an empty Intent so collectors get a first value before any broadcast
        // arrives.
        MutableStateFlow intentFlow = StateFlowKt.MutableStateFlow(new Intent());
        IntentHandler intentHandler = new IntentHandler(1, intentFlow);
        // The receiver lives as long as the monitor, which the program keeps as one instance.
        ContextCompat.registerReceiver(context, intentHandler, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Starts at 0; collectors of nightEvents see this value until the signal is updated.
        MutableStateFlow signalFlow = StateFlowKt.MutableStateFlow(0);
        this.timeSignal = signalFlow;
        this.dayEvents = new DrawerActions(0, intentFlow);
        this.nightEvents = new DrawerActions(1, signalFlow);
        // The scheduler reacts to day events together with the settings flow, passed through the
        // filter: whether today falls inside the stored Ramadan window.
        this.scheduler = FlowKt.combine(this.dayEvents, settingsSource.getSettingsFlow(), new DataFilterLambda(1));
    }

    /** Today's Persian date moved by [days] (negative: earlier), as the daily widget's day steps ask for it. */
    public calendar.CalendarDate getDate(int days) {
        calendar.CalendarDate date = new calendar.CalendarDate(java.util.TimeZone.getDefault(), calendarsystem.CalendarType.PERSIAN);
        date.addDays(days);
        return date;
    }

    /** The same date as {@link #getDate}: the day the daily widget's list shows. */
    public calendar.CalendarDate dateAtOffset(int days) {
        return getDate(days);
    }
}
