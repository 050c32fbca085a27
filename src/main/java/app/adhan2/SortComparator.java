package app.adhan2;

import app.content.AdhanTime;

import com.google.android.gms.internal.measurement.k3_2;

import java.util.Comparator;

/**
 * One comparator type whose $id picks the element type and key. Comparing elements of the wrong
 * type throws ClassCastException. Its kinds that compare libraries' internal classes (3 to 7 and
 * 9) stand in SortComparatorLibraryParts.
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
                return k3_2.j(((DashboardItem) a).getOrder(), ((DashboardItem) b).getOrder());
            case 1:
                return k3_2.j(((DashboardItem) a).getOrder(), ((DashboardItem) b).getOrder());
            case 2:
                // Id 2 uses natural ordering, so null elements throw here.
                return ((Comparable) a).compareTo((Comparable) b);
            case 8:
                // Ids 8 and the default both sort AdhanTime entries by time, ascending.
                return k3_2.j(((AdhanTime) a).time, ((AdhanTime) b).time);
            default:
                return k3_2.j(((AdhanTime) a).time, ((AdhanTime) b).time);
        }
    }
}
