/*
 * Replaces the linear lookup of SafeIterableMap with a hash map from key to node.
 */
package app.linkedmap;

import java.util.HashMap;

public final class IndexedLinkedMap extends SafeIterableMap {
    public final HashMap hashMap = new HashMap();

    @Override // app.linkedmap.SafeIterableMap
    public final MapNode findNode(Object obj) {
        return (MapNode) this.hashMap.get(obj);
    }

    @Override // app.linkedmap.SafeIterableMap
    public final Object removeNode(Object key) {
        // super.removeNode finds the node through findNode, which reads the hash map, so the key
        // is dropped only afterwards.
        Object value = super.removeNode(key);
        this.hashMap.remove(key);
        return value;
    }
}
