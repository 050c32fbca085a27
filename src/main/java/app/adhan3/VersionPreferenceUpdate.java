/*
 * Builds a new VersionPreferences from the stored one, and never suspends. invoke makes a bound
 * instance through create and runs it with Unit. The captured list replaces the first slot, the
 * inverse of enabled and the notify value fill the last two, and the ignored-update time is kept.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.VersionPreferences;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VersionPreferenceUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean notify;
    // Held as Object and cast back to List wherever it is used. Both create and invokeSuspend pass
    // it on without copying.
    public final Object versions;
    public Object preferences;

    public VersionPreferenceUpdate(List versions, boolean enabled, boolean notify, Continuation continuation) {
        super(2, continuation);
        this.versions = versions;
        this.enabled = enabled;
        this.notify = notify;

    }

    @Override
    public final Object invokeSuspend(Object result) {

        VersionPreferences preferences = (VersionPreferences) this.preferences;
        CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(result);

        // The third slot gets !enabled, so enabled true writes false and enabled false writes
        // true. notify is stored as it is.
        return preferences.copy((List) versions, preferences.getIgnoredUpdateTimeInMillis(), !enabled, notify);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object v, Object p2) {
        return ((VersionPreferenceUpdate) create((VersionPreferences) v, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        VersionPreferenceUpdate continuation;
        boolean enabled = this.enabled;
        boolean notify = this.notify;
        List var = (List) versions;
        // The captured values are passed in constructor order (list, enabled, notify), which is
        // not the order of the fields they set.
        continuation = new VersionPreferenceUpdate(var, enabled, notify, completion);
        continuation.preferences = p1;
        return continuation;
    }
}
