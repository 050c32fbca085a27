/*
 * Accumulates per-filter results for one app across events and turns them into a result record.
 * Filter outcomes are kept in two BitSets indexed by the event's filter index, the newest event
 * time in seconds in timestampsByIndex, and collected list times in seconds in listsByIndex.
 * updateWithEvent folds each event into that state, and buildResult snapshots the state together
 * with any earlier event sequence. isNewFilter records which constructor built the state.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.n4;
import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.internal.measurement.t2_2;
import com.google.android.gms.internal.measurement.u2_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class FilterState
{
    public final BitSet numericFilterBits;
    public final s.e_2 listsByIndex;
    public s2_2 eventSequence;
    public final String appId;
    /**
     * True for the empty-state constructor and false for state rebuilt from saved data;
     * buildResult copies it into every result.
     */
    public final boolean isNewFilter;
    public final BitSet booleanFilterBits;
    public final s.e_2 timestampsByIndex;

    public final ListenerHost owner;

    public FilterState(ListenerHost owner, String appId)
    {
        this.owner = owner;
        this.appId = appId;
        isNewFilter = true;
        booleanFilterBits = new BitSet();
        this.numericFilterBits = new BitSet();
        this.timestampsByIndex = new s.e_2(0);
        this.listsByIndex = new s.e_2(0);
    }

    /**
     * Restores saved state. The bit sets and the timestamp store are kept as given, not copied, so
     * later updates also change the caller's objects. Each saved list entry holds a single Long
     * and is wrapped here in a new one-element list, so further times can be appended to it.
     */
    public FilterState(ListenerHost owner, String appId, s2_2 eventSequence, BitSet booleanFilterBits, BitSet numericFilterBits, s.e_2 timestampsByIndex, s.e_2 listsByIndex)
    {
        this.owner = owner;
        this.appId = appId;
        this.booleanFilterBits = booleanFilterBits;
        this.numericFilterBits = numericFilterBits;
        this.timestampsByIndex = timestampsByIndex;
        this.listsByIndex = new s.e_2(0);

        for (Integer k : (Iterable<Integer>) listsByIndex.keySet())
        {
            List<Long> list = new ArrayList<>();
            list.add((Long) listsByIndex.get(k));
            this.listsByIndex.put(k, list);
        }

        this.isNewFilter = false;
        this.eventSequence = eventSequence;
    }

    /**
     * Builds a result carrying the given index, the isNewFilter flag and the saved eventSequence
     * when one exists, plus a fresh sequence made from the current bits, timestamps and lists.
     */
    public final d2_2 buildResult(int index) {
        n4 resultBuilder = d2_2.r();
        resultBuilder.d();
        d2_2.u((d2_2) resultBuilder.b, index);
        resultBuilder.d();
        d2_2.x((d2_2) resultBuilder.b, this.isNewFilter);
        s2_2 sequence = this.eventSequence;
        if(sequence != null) {
            resultBuilder.d();
            d2_2.w((d2_2) resultBuilder.b, sequence);
        }

        n4 sequenceBuilder = s2_2.v();
        ArrayList booleanList = ConnectionWriter2.bitSetToList(this.booleanFilterBits);
        sequenceBuilder.d();
        s2_2.E((s2_2) sequenceBuilder.b, booleanList);
        ArrayList numericList = ConnectionWriter2.bitSetToList(this.numericFilterBits);
        sequenceBuilder.d();
        s2_2.C((s2_2) sequenceBuilder.b, numericList);
        s.e_2 timestamps = this.timestampsByIndex;
        ArrayList timestampResults;
        if(timestamps == null) {
            timestampResults = null;
        } else {
            timestampResults = new ArrayList<>(timestamps.c);

            for (Integer k : (Iterable<Integer>) timestamps.keySet()) {
                int filterIndex = k;
                Long value = (Long) timestamps.get(k);
                // Null timestamp entries are skipped, so the built list can be shorter than the
                // store.
                if(value != null) {
                    n4 timestampBuilder = f2_2.s();
                    timestampBuilder.d();
                    f2_2.t((f2_2) timestampBuilder.b, filterIndex);
                    long longValue = value;
                    timestampBuilder.d();
                    f2_2.u((f2_2) timestampBuilder.b, longValue);
                    timestampResults.add((f2_2) timestampBuilder.b());
                }
            }
        }

        if(timestampResults != null) {
            sequenceBuilder.d();
            s2_2.G((s2_2) sequenceBuilder.b, timestampResults);
        }

        s.e_2 lists = this.listsByIndex;
        List listResults;
        if(lists == null) {
            listResults = Collections.EMPTY_LIST;
        } else {
            ArrayList builtLists = new ArrayList<>(lists.c);

            for (Integer k : (Iterable<Integer>) lists.keySet()) {
                t2_2 list = u2_2.t();
                list.h(k);
                List values = (List) lists.get(k);
                if(values != null) {
                    // The sort happens in place, so the stored list itself is left in ascending
                    // order of seconds after each build.
                    Collections.sort(values);
                    list.g(values);
                }

                builtLists.add((u2_2) list.b());
            }
            listResults = builtLists;
        }

        sequenceBuilder.d();
        s2_2.J((s2_2) sequenceBuilder.b, listResults);
        resultBuilder.d();
        d2_2.v((d2_2) resultBuilder.b, (s2_2) sequenceBuilder.b());
        return (d2_2) resultBuilder.b();
    }

    /**
     * Each result field of the event is applied only when it is non-null, so one event can update
     * bits, timestamps and lists independently of each other.
     */
    public final void updateWithEvent(EventRecord event) {
        MeasurementService service = (MeasurementService) this.owner.service;

        Integer index = event.getIndex();
        Boolean predValue = event.numericResult;
        if(predValue != null)
        {
            this.numericFilterBits.set(index, predValue);
        }

        predValue = event.booleanResult;
        if(predValue != null) {
            this.booleanFilterBits.set(index, predValue);
        }

        Long timestamp = event.timestamp;
        if(timestamp != null)
        {
            Long oldTimestamp = (Long) this.timestampsByIndex.get(index);
            // timestamps are kept in seconds
            long newTimestamp = event.timestamp / 1000L;
            // Keeps the newest time per index. With 5 stored, an event at 5,999 ms gives 5 and is
            // ignored, while 6,000 ms gives 6 and replaces it.
            if(oldTimestamp == null || newTimestamp > oldTimestamp)
            {
                this.timestampsByIndex.put(index, newTimestamp);
            }
        }

        boolean hasListTimestamp = event.listTimestamp != null;
        if(hasListTimestamp)
        {
            List values = (List)this.listsByIndex.get(index);
            if(values == null)
            {
                values = new ArrayList();
                this.listsByIndex.put(index, values);
            }

            // A reset event empties the list before this event's time is added, so only that time
            // remains.
            if(event.isReset())
            {
                values.clear();
            }

            b7_2.b();
            // The flagged-reset clear applies only when DEDUPLICATE_TIMESTAMPS is enabled for this
            // app id.
            if(service.config.isEnabled(this.appId, ConfigConstants.DEDUPLICATE_TIMESTAMPS) && event.isFlaggedReset())
            {
                values.clear();
            }

            b7_2.b();
            // With deduplication each second value is stored once: adding 3,500 ms to [3] leaves
            // [3]. Without it the list becomes [3, 3].
            if(service.config.isEnabled(this.appId, ConfigConstants.DEDUPLICATE_TIMESTAMPS))
            {
                Long seconds = event.listTimestamp / 1000L;
                if (!values.contains(seconds))
                {
                    values.add(seconds);
                }
            }
            else
            {
                values.add(Long.valueOf(event.listTimestamp.longValue() / 1000L));
            }
        }
    }
}
