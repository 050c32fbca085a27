/*
 * Walks the linked nodes through their prev links, from the given start back toward the head.
 * prevOf follows next links so that LinkedIterator can pull its end bound back.
 */
package app.linkedmap;

public final class AscendingIterator extends LinkedIterator {
    public AscendingIterator(MapNode mapNode, MapNode mapNode2) {
        super(mapNode, mapNode2);
    }

    @Override // app.linkedmap.LinkedIterator
    public final MapNode nextOf(MapNode mapNode) {
        return mapNode.prev;
    }

    @Override // app.linkedmap.LinkedIterator
    public final MapNode prevOf(MapNode mapNode) {
        return mapNode.next;
    }
}
