/*
 * Callback base class for node removal.
 */
package app.linkedmap;

/**
 * Told by SafeIterableMap of each node it removes, before the node is unlinked.
 */
public abstract class NodeRemovalListener {
    /**
     * Receives each removed node.
     */
    public abstract void onNodeRemoved(MapNode mapNode);
}
