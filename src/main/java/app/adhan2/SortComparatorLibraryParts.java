/*
 * A Comparator whose ordering rule is chosen by the id passed to its constructor. Ids 4 to 7 and
 * the default case compare one field of each object through k3_2.j, while id 3 applies a multi-key
 * order. Each case casts both arguments to its own type, so objects of the wrong type throw
 * ClassCastException. Any id that is not listed, 9 included, takes the default case.
 */
package app.adhan2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.k3_2;

import java.util.Comparator;

/**
 * The kinds cut out of SortComparator that compare libraries' internal classes under short names
 * (kinds 3 to 7 and 9: RecyclerView's prefetch tasks, Sentry's replay and rrweb events, ...); the
 * served libraries order their own.
 */
public final class SortComparatorLibraryParts implements Comparator {
    /**
     * Fixed at construction and read on every compare to pick the case.
     */
    public final int $id;

    public SortComparatorLibraryParts(int i) {
        this.$id = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.$id) {
            case 3: {
                g8.o_2 first = (g8.o_2) a;
                g8.o_2 second = (g8.o_2) b;
                RecyclerView view = first.d;
                // entries without a view go last, flagged ones first, then by b descending and c ascending
                if ((view == null) != (second.d == null)) {
                    return view == null ? 1 : -1;
                }
                if (first.a == second.a) {
                    // Here b is compared in descending order: b values of 5 and 2 give 2 - 5 = -3,
                    // so the entry with 5 sorts first; equal b falls back to c ascending.
                    int bringToFrontDiff = second.b - first.b;
                    return bringToFrontDiff == 0 ? first.c - second.c : bringToFrontDiff;
                }
                // When the a flags differ, the entry whose a is true comes first.
                return first.a ? -1 : 1;
            }
            case 4: {
                io.sentry.android.replay.l_2 first = (io.sentry.android.replay.l_2) a;
                io.sentry.android.replay.l_2 second = (io.sentry.android.replay.l_2) b;
                return k3_2.j(first.b, second.b);
            }
            case 5: {
                io.sentry.rrweb.b_2 first = (io.sentry.rrweb.b_2) a;
                io.sentry.rrweb.b_2 second = (io.sentry.rrweb.b_2) b;
                return k3_2.j(first.b, second.b);
            }
            case 6: {
                m8.j_2 first = (m8.j_2) a;
                m8.j_2 second = (m8.j_2) b;
                return k3_2.j(first.a, second.a);
            }
            case 7: {
                m8.l_2 first = (m8.l_2) a;
                m8.l_2 second = (m8.l_2) b;
                return k3_2.j(first.a, second.a);
            }
            default:
                // Every unlisted id casts both arguments to tm.i_2 and compares their a fields.
                return k3_2.j(((tm.i_2) a).a, ((tm.i_2) b).a);
        }
    }
}
