/*
 * Combines five inputs into three values on the view model's dashboardState: the newest message,
 * whether it counts as new, and how many messages are unseen. The inputs are the message list, a
 * suppression flag, a last-seen time, an optional last-opened time and a set of seen timestamps.
 * Each invoke copies its arguments into a fresh instance and runs invokeSuspend directly with
 * Unit, which computes the values and writes them with a compare-and-set loop.
 */
package app.adhan2;

import app.content.ObronixMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ReminderStateCombiner extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Captured inputs: L$0 holds the messages, Z$0 the suppression flag, J$0 the last-seen time,
     * L$1 the last-opened time (may be null), and L$2 the timestamps already seen.
     */
    public List L$0;
    public boolean Z$0;
    public long J$0;
    public Long L$1;
    public Set L$2;
    public final HomeViewModel owner;

    public ReminderStateCombiner(HomeViewModel homeViewModel, Continuation continuation) {
        super(6, continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invoke(Object messagesObj, Object suppressedObj, Object lastSeenObj, Object lastOpenedObj, Object seenObj, Object continuationObj) {
        List list = (List) messagesObj;
        boolean booleanValue = (Boolean) suppressedObj;
        long longValue = ((Number) lastSeenObj).longValue();
        Long lastOpened = (Long) lastOpenedObj;
        Set set = (Set) seenObj;
        ReminderStateCombiner reminderStateCombiner = new ReminderStateCombiner(this.owner, (Continuation) continuationObj);
        reminderStateCombiner.L$0 = list;
        reminderStateCombiner.Z$0 = booleanValue;
        reminderStateCombiner.J$0 = longValue;
        reminderStateCombiner.L$1 = lastOpened;
        reminderStateCombiner.L$2 = set;
        Unit unit = Unit.INSTANCE;
        reminderStateCombiner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.L$0;
        boolean suppressed = this.Z$0;
        long lastSeen = this.J$0;
        Long lastOpened = this.L$1;
        Set set = this.L$2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(obj);
        // pick the message with the latest time
        Iterator it = list.iterator();
        Object newestItem;
        // An empty list gives null. Otherwise the strict less-than keeps the first of equal times:
        // for times 300, 500, 500, the first 500 message wins.
        if (!it.hasNext()) {
            newestItem = null;
        } else {
            newestItem = it.next();
            if (it.hasNext()) {
                long newestTime = ((ObronixMessage) newestItem).getTimeMillis();
                do {
                    Object next = it.next();
                    long time = ((ObronixMessage) next).getTimeMillis();
                    if (newestTime < time) {
                        newestItem = next;
                        newestTime = time;
                    }
                } while (it.hasNext());
            }
        }
        ObronixMessage newest = (ObronixMessage) newestItem;
        // A null lastOpened counts as 0, so lastSeen alone sets the threshold. For example,
        // lastSeen 400 with the newest message at 450 makes hasNew true unless suppressed.
        long max = Math.max(lastSeen, lastOpened != null ? lastOpened.longValue() : 0L);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.owner.dashboardState;
        Object value;
        HomeUiState homeUiState;
        boolean hasNew;
        int unseenCount;
        do {
            value = mutableStateFlow.getValue();
            homeUiState = (HomeUiState) value;
            // Both values are recomputed from zero on each retry, so a failed compare-and-set
            // never counts twice.
            unseenCount = 0;
            hasNew = newest != null && !suppressed && newest.getTimeMillis() > max;
            if (!list.isEmpty()) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    long time = ((ObronixMessage) it2.next()).getTimeMillis();
                    // A message is unseen when its timestamp is absent from the set, and two
                    // messages sharing an unseen timestamp both count. The counter throws rather
                    // than wrapping once it passes Integer.MAX_VALUE.
                    if (!set.contains(new Long(time)) && ++unseenCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        } while (!mutableStateFlow.compareAndSet(value,
                HomeUiState.copyWith(homeUiState, false, 0, null, null, false, false, false, false, null, false, null, null, null, null, null,
                null, null, null, null, false, false, false, false, false, false, false, null, null, false, false,
                false, null, null, null, newest, hasNew, unseenCount, -1, 3)));
        return Unit.INSTANCE;
    }
}
