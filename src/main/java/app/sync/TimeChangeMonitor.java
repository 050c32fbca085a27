package app.sync;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.adhan.DataFilterLambda;
import app.adhan.RemoteConfigRepository;
import app.adhan.SuspendWrapper;

import app.adhan2.ScreenEffectLambda;

import j8.FlowScheduler;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import ll.CombinedFlow;
import ll.FlowUtils;
import ll.MergedFlow;

import m9.IntentHandler;

import app.di.ReceiverCoroutine;

import app.result.ErrorLoggingCoroutine;

/**
 * Turns clock, time zone, date and midnight broadcasts into flows that other code observes.
 */
public final class TimeChangeMonitor {
    public final MutableStateFlow timeSignal;
    public final DrawerActions dayEvents;
    public final FlowScheduler scheduler;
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
        MutableStateFlow intentFlow = FlowUtils.createStateFlow(new Intent());
        IntentHandler intentHandler = new IntentHandler(1, intentFlow);
        // Merges the seed flow with the flow fed by registered broadcasts; the receiver provider
        // joins them to the same intent handler.
        CombinedFlow combinedFlow = new CombinedFlow(new SuspendWrapper(new MergedFlow(intentFlow, new ScreenEffectLambda(context, intentHandler, intentFilter, null, 3)), new ErrorLoggingCoroutine(3, null), 1), new ReceiverCoroutine(context, intentHandler, null));
        // Starts at 0; collectors of nightEvents see this value until the signal is updated.
        MutableStateFlow signalFlow = FlowUtils.createStateFlow(0);
        this.timeSignal = signalFlow;
        this.dayEvents = new DrawerActions(0, combinedFlow);
        this.nightEvents = new DrawerActions(1, signalFlow);
        // The scheduler reacts to day events together with the settings flow, passed through the
        // filter: whether today falls inside the stored Ramadan window.
        this.scheduler = new FlowScheduler(this.dayEvents, (Flow) settingsSource.getSettingsFlow(), new DataFilterLambda(1));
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
