/*
 * Carries the saved state of a suspended DailyWidgetWorker.doWork call, whose fields keep values
 * across suspension points. Resuming stores the result, sets the top bit of suspendFlags and
 * re-enters doWork with this same object.
 */
package app.widget2;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import calendar.CalendarDate;
import app.content.DailyWidgetConfig;
import ir.obronix.android.feature.widget.daily.DailyWidgetWorker;
import java.util.List;
import suspend.ContinuationImpl;

public final class WidgetUpdateContinuation extends ContinuationImpl {
    public AppWidgetManager manager;
    public int[] widgetIds;
    public List widgets;
    public int[] sizes;
    public DailyWidgetConfig data;
    public CalendarDate repository;
    public RemoteViews views;
    public int widthIndex;
    public int heightIndex;
    public int minWidth;
    public int minHeight;
    public int cellCount;
    public int pageIndex;
    public int retries;
    public int resultCode;
    public Object result;
    public int suspendFlags;
    public final DailyWidgetWorker worker;

    public WidgetUpdateContinuation(DailyWidgetWorker dailyWidgetWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = dailyWidgetWorker;
    }

    @Override // suspend.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves any other flag bits
        // untouched.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
