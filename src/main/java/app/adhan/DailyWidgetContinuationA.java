/*
 * Suspension frame for Codec.saveDailyWidget. Besides the resume value, it carries a
 * DailyWidgetConfig and a DataStoreDailyWidget in fields, so both stay available while the call is
 * paused.
 */
package app.adhan;

import app.content.DailyWidgetConfig;
import app.widget.Codec;
import ir.obronix.android.core.datastore.model.widget.DataStoreDailyWidget;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DailyWidgetContinuationA extends ContinuationImpl {
    public DailyWidgetConfig widget;
    public DataStoreDailyWidget dataStoreWidget;
    public Object result;
    public int resultFlags;
    public final Codec store;

    public DailyWidgetContinuationA(Codec store, ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        // The call may suspend again, in which case the suspended marker is returned to the
        // caller.
        return this.store.saveDailyWidget(null, this);
    }
}
