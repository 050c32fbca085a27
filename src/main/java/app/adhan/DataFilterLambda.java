/*
 * Holds three small suspending three-argument functions, picked by caseIndex. Index 0 concatenates
 * two lists, index 1 tests whether a date lies strictly inside a configured Ramadan window, and
 * any other index builds a ChooseReciterUiState from a number and a list. invoke makes a fresh
 * instance bound to the caller's continuation, puts the two data arguments into first and second,
 * and runs invokeSuspend at once. No branch suspends, so the value comes straight back to the
 * caller.
 */
package app.adhan;

import app.data.lists.ChooseReciterUiState;
import calendar.CalendarDate;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import ir.obronix.android.core.datastore.model.DataStoreRamadanConfig;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DataFilterLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the branch in both invoke and invokeSuspend. Every value other than 0 and 1 takes
     * the reciter-state branch.
     */
    public final int caseIndex;

    /**
     * Per-call argument slots written by invoke before invokeSuspend reads them. What they hold
     * depends on caseIndex.
     */
    public Object first;
    public Object second;

    /**
     * Arity 3 with no completion. Such an instance acts only as a factory, because invoke copies
     * its arguments into a new instance instead of using this one's fields.
     */
    public DataFilterLambda(final int caseIndex) {
        super(3, null);
        this.caseIndex = caseIndex;
    }

    public DataFilterLambda(final int arity, final int caseIndex, final Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (caseIndex) {
            case 0: {
                final List list = (List) o;
                final List list2 = (List) o2;
                final Continuation continuation = (Continuation) o3;
                final DataFilterLambda data_FilterLambda = new DataFilterLambda(3, 0, continuation);
                data_FilterLambda.first = list;
                data_FilterLambda.second = list2;
                // Unit is the starting result, which throwOnFailure accepts, so the body runs
                // through without stopping.
                return data_FilterLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                final CalendarDate calendarDate = (CalendarDate) o;
                final DataStoreRamadanConfig dataStoreRamadanConfig = (DataStoreRamadanConfig) o2;
                final Continuation continuation2 = (Continuation) o3;
                final DataFilterLambda data_FilterLambda2 = new DataFilterLambda(3, 1, continuation2);
                data_FilterLambda2.first = calendarDate;
                data_FilterLambda2.second = dataStoreRamadanConfig;
                return data_FilterLambda2.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final Integer n = (Integer) o;
                final List list3 = (List) o2;
                final Continuation continuation3 = (Continuation) o3;
                final DataFilterLambda data_FilterLambda3 = new DataFilterLambda(3, 2, continuation3);
                // The number goes into second and the list into first, the reverse of the argument
                // order. invokeSuspend reads them back the same way.
                data_FilterLambda3.second = n;
                data_FilterLambda3.first = list3;
                return data_FilterLambda3.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int caseIndex = this.caseIndex;
        final Object second = this.second;
        final Object first = this.first;
        switch (caseIndex) {
            case 0: {
                final List list = (List) first;
                final List list2 = (List) second;
                // Rethrows if the lambda is resumed with a failure rather than a value.
                ResultKt.throwOnFailure(o);
                // The second list's items come first. invoke(a = [1], b = [2, 3]) returns [2, 3,
                // 1].
                return CollectionsKt.plus((java.util.Collection) list2, (Iterable) list);
            }
            case 1: {

                final DataStoreRamadanConfig dataStoreRamadanConfig = (DataStoreRamadanConfig) second;
                ResultKt.throwOnFailure(o);
                final long b = dataStoreRamadanConfig.getRamadanStartMillis();

                final long c = dataStoreRamadanConfig.getRamadanEndMillis();

                boolean b3;
                // A zero or negative bound counts as unset, and then every date is reported as
                // outside the window.
                if (b > 0L && c > 0L) {
                    final long timeMillis = ((CalendarDate) first).getTimeMillis();
                    // Both ends are exclusive. With start 1000 and end 2000, times 1000 and 2000
                    // give false, while 1001 and 1999 give true.
                    final boolean b2 = b + 1L <= timeMillis;
                    b3 = (b2 && timeMillis < c);
                } else {
                    b3 = false;
                }
                return b3;
            }
            default: {
                final Integer n = (Integer) second;
                final List list3 = (List) first;
                ResultKt.throwOnFailure(o);
                return new ChooseReciterUiState(n, list3);
            }
        }
    }
}
