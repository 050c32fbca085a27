/*
 * Iterates a SafeIterableMap from its head along next links and stays valid while nodes are
 * removed. As a NodeRemovalListener it hears of each removed node and steps its cursor back, so
 * the following next() continues with that node's successor.
 */
package app.linkedmap;

import java.util.Iterator;

public final class ForwardIterator extends NodeRemovalListener implements Iterator {
    public MapNode current;
    public boolean atStart = true;
    public final SafeIterableMap list;

    public ForwardIterator(SafeIterableMap safeIterableMap) {
        this.list = safeIterableMap;
    }

    @Override // app.linkedmap.NodeRemovalListener
    public final void onNodeRemoved(MapNode mapNode) {
        MapNode mapNode2 = this.current;
        if (mapNode != mapNode2) {
            return;
        }
        // removeNode notifies before unlinking, so prev is still the live predecessor here. A null
        // prev means the head was removed, and iteration restarts from the new head.
        this.current = mapNode2.prev;
        this.atStart = this.current == null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.atStart) {
            return this.list.head != null;
        }
        MapNode mapNode = this.current;
        return (mapNode == null || mapNode.next == null) ? false : true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Once past the tail, this yields null instead of throwing.
        if (this.atStart) {
            this.atStart = false;
            this.current = this.list.head;
        } else {
            MapNode mapNode = this.current;
            this.current = mapNode != null ? mapNode.next : null;
        }
        return this.current;
    }
}
