/*
 * Holds one key/value entry of the linked map plus its prev and next links. Equality and hashing
 * use only key and value, following the Map.Entry contract, so the links never affect comparison.
 */
package app.linkedmap;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public final Object key;
    public MapNode next;
    public MapNode prev;
    public final Object value;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode mapNode = (MapNode) obj;
        // Key and value must be non-null, because equals and hashCode call methods on them
        // directly.
        return this.key.equals(mapNode.key) && this.value.equals(mapNode.value);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Entries are read-only, and the value field is final.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
