/*
 * Base for iterators over a linked range between a start node and an end node, where subclasses
 * pick the direction. Removal callbacks move both bounds, so a walk survives deletions made during
 * it.
 */
package app.linkedmap;

import java.util.Iterator;

public abstract class LinkedIterator extends NodeRemovalListener implements Iterator {
    public MapNode last;
    public MapNode next;

    public LinkedIterator(MapNode mapNode, MapNode mapNode2) {
        this.last = mapNode2;
        this.next = mapNode;
    }

    public abstract MapNode nextOf(MapNode mapNode);

    public abstract MapNode prevOf(MapNode mapNode);

    /**
     * Runs before the node is unlinked. If it is the only node left in range, both bounds clear
     * and iteration ends. A removed end bound steps back one node, and a removed next node
     * advances unless it was the end.
     */
    @Override // app.linkedmap.NodeRemovalListener
    public final void onNodeRemoved(MapNode mapNode) {
        MapNode mapNode2 = this.last;
        if (mapNode2 == mapNode && mapNode == this.next) {
            this.next = null;
            this.last = null;
        }
        MapNode mapNode3 = this.last;
        if (mapNode3 == mapNode) {
            this.last = prevOf(mapNode3);
        }
        MapNode mapNode4 = this.next;
        if (mapNode4 == mapNode) {
            this.next = (mapNode4 == this.last || this.last == null) ? null : nextOf(mapNode4);
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        MapNode mapNode = this.next;
        MapNode mapNode2 = this.next;
        MapNode mapNode3 = this.last;
        // Stops after the end node: with A, B, C and end C, calls yield A, B and C, and then
        // hasNext is false.
        this.next = (mapNode2 == mapNode3 || mapNode3 == null) ? null : nextOf(mapNode2);
        return mapNode;
    }
}
