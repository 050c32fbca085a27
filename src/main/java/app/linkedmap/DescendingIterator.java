/*
 * Walks the linked nodes through their next links, from head toward tail, as
 * SafeIterableMap.iterator uses it. prevOf follows prev links to pull the end bound back after a
 * removal.
 */
package app.linkedmap;

public final class DescendingIterator extends LinkedIterator {
    public DescendingIterator(MapNode mapNode, MapNode mapNode2) {
        super(mapNode, mapNode2);
    }

    @Override // app.linkedmap.LinkedIterator
    public final MapNode nextOf(MapNode mapNode) {
        return mapNode.next;
    }

    @Override // app.linkedmap.LinkedIterator
    public final MapNode prevOf(MapNode mapNode) {
        return mapNode.prev;
    }
}
