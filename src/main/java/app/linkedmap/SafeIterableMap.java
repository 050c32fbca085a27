/*
 * Keeps entries in a doubly linked list from head to tail and lets iterators survive removals.
 * Every iterator handed out is registered as an observer, and removeNode tells each observer about
 * a node before unlinking it. equals, hashCode and toString walk the entries in list order through
 * iterator().
 */
package app.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public MapNode head;
    /**
     * Weak keys let a registered iterator drop out once nothing else references it; only the keys
     * are read.
     */
    public final WeakHashMap observers = new WeakHashMap();
    public int size = 0;
    public MapNode tail;

    /**
     * Linear scan from the head, returning null when no key matches or the list is empty.
     */
    public MapNode findNode(Object key) {
        MapNode mapNode = this.head;
        while (mapNode != null && !mapNode.key.equals(key)) {
            mapNode = mapNode.next;
        }
        return mapNode;
    }

    public Object removeNode(Object key) {
        MapNode mapNode = findNode(key);
        if (mapNode == null) {
            return null;
        }
        // Observers run while the node still has its links, so an iterator positioned on it can
        // step to a neighbour.
        this.size--;
        WeakHashMap weakHashMap = this.observers;
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((NodeRemovalListener) it.next()).onNodeRemoved(mapNode);
            }
        }
        // For A<->B<->C, removing B sets A.next to C and C.prev to A. Removing an end node moves
        // head or tail instead.
        MapNode mapNode2 = mapNode.prev;
        if (mapNode2 != null) {
            mapNode2.next = mapNode.next;
        } else {
            this.head = mapNode.next;
        }
        MapNode mapNode3 = mapNode.next;
        if (mapNode3 != null) {
            mapNode3.prev = mapNode2;
        } else {
            this.tail = mapNode2;
        }
        // Clearing the links keeps the detached node from pointing back into the list.
        mapNode.next = null;
        mapNode.prev = null;
        return mapNode.getValue();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        // Differing sizes fail at once. Otherwise entries are compared pairwise in order, so the
        // same entries in another order are unequal.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        LinkedIterator linkedIterator;
        while (true) {
            linkedIterator = (LinkedIterator) it;
            if (!linkedIterator.hasNext() || !((LinkedIterator) it2).hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) linkedIterator.next();
            Object next = ((LinkedIterator) it2).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !linkedIterator.hasNext() && !((LinkedIterator) it2).hasNext();
    }

    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (true) {
            LinkedIterator linkedIterator = (LinkedIterator) it;
            if (!linkedIterator.hasNext()) {
                return i;
            }
            // Sums the entry hashes, which gives 0 for an empty map.
            i += ((Map.Entry) linkedIterator.next()).hashCode();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call registers a new head-to-tail iterator as an observer, including the calls made
        // by equals, hashCode and toString.
        DescendingIterator descendingIterator = new DescendingIterator(this.head, this.tail);
        this.observers.put(descendingIterator, Boolean.FALSE);
        return descendingIterator;
    }

    public final String toString() {
        // Produces, for example, [a=1, b=2], or [] when the map is empty.
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            LinkedIterator linkedIterator = (LinkedIterator) it;
            if (!linkedIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) linkedIterator.next()).toString());
            if (linkedIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
