package app.adhan2;

import androidx.recyclerview.widget.RecyclerView;

import app.content.AdhanTime;

import com.google.android.gms.internal.measurement.k3_2;

import java.util.Comparator;

/**
 * One comparator type whose $id picks the element type and key. Comparing elements of the wrong
 * type throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int $id;

    public SortComparator(int i) {
        this.$id = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.$id) {
            case 0:
                return k3_2.j(((DashboardItem) a).order, ((DashboardItem) b).order);
            case 1:
                return k3_2.j(((DashboardItem) a).order, ((DashboardItem) b).order);
            case 2:
                // Id 2 uses natural ordering, so null elements throw here.
                return ((Comparable) a).compareTo((Comparable) b);
            case 3: {
                g8.o_2 first = (g8.o_2) a;
                g8.o_2 second = (g8.o_2) b;
                RecyclerView view = first.d;
                // entries without a view go last, flagged ones first, then by b descending and c ascending
                if ((view == null) != (second.d == null)) {
                    return view == null ? 1 : -1;
                }
                if (first.a == second.a) {
                    int bringToFrontDiff = second.b - first.b;
                    return bringToFrontDiff == 0 ? first.c - second.c : bringToFrontDiff;
                }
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
            case 8:
                // Ids 8 and the default both sort AdhanTime entries by time, ascending.
                return k3_2.j(((AdhanTime) a).time, ((AdhanTime) b).time);
            case 9:
                return k3_2.j(((tm.i_2) a).a, ((tm.i_2) b).a);
            default:
                return k3_2.j(((AdhanTime) a).time, ((AdhanTime) b).time);
        }
    }
}
