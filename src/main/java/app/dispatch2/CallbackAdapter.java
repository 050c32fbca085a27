/*
 * Routes one callback object to several callback roles, with kind choosing what invoke and
 * performDbTask do with the object held in target. Each constructor fixes kind and keeps a single
 * object. invoke pushes listener changes into a Listener or adds counters into a MetricsCollector.
 * performDbTask runs one transaction on the event store's SQLite database. accept, forward,
 * handleConnect and runCallback ignore kind and only cast target to the type each role needs.
 */
package app.dispatch2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.view.Surface;

import app.analytics.ClientRequest;
import app.analytics.MetricsCollector;
import app.book.ParsedLog;
import app.common.AudioAttributes;
import app.common.Listener;
import app.common.OutputDevice;
import app.common.ParameterSet;
import app.concurrent.DoneFuture;
import app.context.Destination;
import app.db.DbTask;
import app.functions.Action;
import app.listeners.Callback;
import app.metrics.DropReason;
import app.metrics.MetricsReport;
import app.player.BookPlayerState;
import app.player.ComponentListener;
import app.player.PlayerLock;
import app.queries.Query;
import app.scheduling.Scheduler;
import app.source.Failure;
import app.source.LoadInfo;
import app.store.EventCleaner;
import app.store.EventStore;
import app.store.MetricsSource;
import app.tasks.Rescheduler;
import app.tasks.RowReader;
import app.text.CueGroup;
import app.transport.Uploader;
import app.util.Consumer;
import app.util.ListenerEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class CallbackAdapter implements Consumer, PlayerTask, SessionTask, Callback, ListenerEvent, DbTask {
    /**
     * invoke handles 4 to 8, 10 and 11, and performDbTask handles 14 to 16; any other value falls
     * through to each method's default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keeps only the Failure, whose dataType invoke case 11 copies into the collector.
     */
    public CallbackAdapter(ClientRequest request, LoadInfo delivery, Failure error, IOException failure, boolean completed) {
        this.kind = 11;
        this.target = error;
    }

    /**
     * invoke has no case 12, so this instance reaches its default branch, which only dereferences
     * the collector.
     */
    public CallbackAdapter(ClientRequest request, Object dataSource, long responseCode) {
        this.kind = 12;
        this.target = dataSource;
    }

    /**
     * invoke case 10 adds the counts held by this lock into the collector's totals.
     */
    public CallbackAdapter(ClientRequest request, PlayerLock lock) {
        this.kind = 10;
        this.target = lock;
    }

    @Override
    public Object handleConnect(KeyEventRouter router, KeyEventCallbackRef reference, int compatId) {
        // target must be a SessionTask. It is given the router's token, and a result code of 0 is
        // sent, only while the router is not released. A completed empty future is returned in
        // both cases.
        SessionTask callback = (SessionTask) this.target;
        DoneFuture ignored = DoneFuture.EMPTY;
        if (!router.isReleased()) {
            callback.forward(router.token, reference);
            SessionStub.sendResult(router, reference, compatId, new Outcome(0));
        }
        return DoneFuture.EMPTY;
    }

    @Override
    public void accept(Object arg) {
        // target may be null. Old surface callbacks are removed before the new output is set,
        // after the thread checks have passed.
        Surface value = (Surface) this.target;
        Token token = (Token) arg;
        token.checkThread();
        BookPlayerState state = (BookPlayerState) token.player;
        state.verifyApplicationThread();
        state.removeSurfaceCallbacks();
        state.setVideoOutput(value);
        // A null surface reports a 0x0 size, as when the output is cleared. Any other surface
        // reports -1x-1 until its real size is known.
        int size = -1;
        if (value == null) {
            size = 0;
        }
        state.maybeNotifySurfaceSizeChanged(size, size);
    }

    /**
     * Ignores the callback reference and passes the token to the Consumer held in target.
     */
    @Override
    public void forward(Token targetToken, KeyEventCallbackRef reference) {
        ((Consumer) this.target).accept(targetToken);
    }

    @Override
    public void runCallback() {
        Action tail = (Action) this.target;
        // A null target makes this callback a no-op.
        if (tail != null) {
            tail.invoke();
        }
    }

    /**
     * payload must be a Listener for kinds 4 to 8 and a MetricsCollector for the other kinds. A
     * wrong pairing fails with ClassCastException.
     */
    @Override
    public void invoke(Object payload) {
        switch (this.kind) {
            case 4:
                AudioAttributes attributes = (AudioAttributes) this.target;
                ((Listener) payload).onAudioAttributesChanged(attributes);
                break;
            case 5:
                CueGroup cues = (CueGroup) this.target;
                ((Listener) payload).onCues(cues);
                break;
            case 6:
                // The video size is read from the player at delivery time, not when this adapter
                // was built.
                ComponentListener componentListener = (ComponentListener) this.target;
                ((Listener) payload).onVideoSizeChanged(componentListener.player.videoSize);
                break;
            case 7:
                ParameterSet parameterSet = (ParameterSet) this.target;
                ((Listener) payload).onParametersChanged(parameterSet);
                break;
            case 8:
                OutputDevice outputDevice = (OutputDevice) this.target;
                ((Listener) payload).onOutputDeviceChanged(outputDevice);
                break;
            case 10:
                PlayerLock counters = (PlayerLock) this.target;
                MetricsCollector collector = (MetricsCollector) payload;
                // The counts are added each time this runs, so delivering the same adapter twice
                // counts them twice.
                collector.droppedTotal += counters.droppedCount;
                collector.skippedTotal += counters.skippedCount;
                break;
            case 11:
                Failure failure = (Failure) this.target;
                MetricsCollector collector2 = (MetricsCollector) payload;
                // getClass throws NullPointerException when the collector is null, before any
                // field is written.
                collector2.getClass();
                collector2.lastDataType = failure.dataType;
                break;
            default:
                ((MetricsCollector) payload).getClass();
                break;
        }
    }

    @Override
    public Object performDbTask() {
        int i = this.kind;
        Object constructorValue = this.target;
        switch (i) {
            case 14:
                EventStore metricsStore = (EventStore) (MetricsSource) constructorValue;
                metricsStore.getClass();
                int emptyCount = MetricsReport.emptyCount;
                // ParsedLog and the map start empty and are filled by the RowReader while
                // tryWithCursor walks every row of log_event_dropped.
                ParsedLog data = new ParsedLog(17, false);
                data.source = null;
                data.entries = new ArrayList<>();
                data.window = null;
                data.name = "";
                HashMap droppedBySource = new HashMap<>();
                SQLiteDatabase database = metricsStore.getDatabase();
                database.beginTransaction();
                try {
                    Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]);
                    RowReader reader = new RowReader(metricsStore, droppedBySource, data, 16);
                    MetricsReport report = (MetricsReport) EventStore.tryWithCursor(cursor, reader);
                    database.setTransactionSuccessful();
                    return report;
                } finally {
                    database.endTransaction();
                }
            case 15:
                EventStore eventStore = (EventStore) (EventCleaner) constructorValue;
                // Sets the age cutoff. With a clock at 1,000,000 and maxAgeMs 600,000, events
                // stamped below 400,000 count as too old.
                long interval = eventStore.clock.getTime() - eventStore.config.maxAgeMs;
                SQLiteDatabase db2 = eventStore.getDatabase();
                db2.beginTransaction();
                try {
                    String[] interval2 = {String.valueOf(interval)};
                    // The counts per transport are read before the delete. If the order were
                    // reversed, the deleted rows could no longer be recorded as dropped for being
                    // too old.
                    Cursor rule = db2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", interval2);
                    try {
                        while (rule.moveToNext()) {
                            int count = rule.getInt(0);
                            String transportName = rule.getString(1);
                            eventStore.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // The cursor is closed even when recordDropped throws, and the transaction
                        // then rolls back.
                        rule.close();
                    }
                    // Reuses the same cutoff argument, so the delete removes exactly the rows that
                    // were counted. The returned value is the number of rows deleted.
                    int deleted = db2.delete("events", "timestamp_ms < ?", interval2);
                    db2.setTransactionSuccessful();
                    return deleted;
                } finally {
                    db2.endTransaction();
                }
            case 16:
                EventStore uploadStore = (EventStore) (MetricsSource) ((Uploader) constructorValue).metricsSource;
                SQLiteDatabase db3 = uploadStore.getDatabase();
                db3.beginTransaction();
                try {
                    // Clears the dropped counters and stamps the upload time in one transaction,
                    // so either both changes commit or neither does.
                    SQLiteStatement clearDropped = db3.compileStatement("DELETE FROM log_event_dropped");
                    clearDropped.execute();
                    // The clock value is put into the SQL as a numeric literal rather than a bound
                    // argument.
                    String updateSql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime();
                    SQLiteStatement statement = db3.compileStatement(updateSql);
                    statement.execute();
                    db3.setTransactionSuccessful();
                    return null;
                } finally {
                    db3.endTransaction();
                }
            default:
                Rescheduler rescheduler = (Rescheduler) constructorValue;
                // Schedules each destination that the store query returns. An empty result
                // schedules nothing.
                for (Destination destination : (Iterable<Destination>) ((EventStore) (EventCleaner) rescheduler.store).query(new Query(17))) {
                    ((Scheduler) rescheduler.scheduler).schedule(destination, 1, false);
                }
                return null;
        }
    }
}
