package app.linkedmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class SafeIterableMapTest {
    /** Links the pairs head to tail, as the map keeps them; the index map is kept in step. */
    private static IndexedLinkedMap linked(String... keysAndValues) {
        IndexedLinkedMap map = new IndexedLinkedMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            MapNode node = new MapNode(keysAndValues[i], keysAndValues[i + 1]);
            node.prev = map.tail;
            if (map.tail == null) map.head = node; else map.tail.next = node;
            map.tail = node;
            map.size++;
            map.hashMap.put(node.key, node);
        }
        return map;
    }

    @Test
    public void anIteratorSurvivesRemovalsMadeWhileItWalks() {
        IndexedLinkedMap map = linked("a", "1", "b", "2", "c", "3", "d", "4");
        Iterator it = map.iterator();
        assertEquals("a", ((Map.Entry) it.next()).getKey());
        // Removing the node due next skips to its successor.
        assertEquals("2", map.removeNode("b"));
        assertEquals("c", ((Map.Entry) it.next()).getKey());
        // Removing the only node left in range ends the walk.
        map.removeNode("d");
        assertFalse(it.hasNext());
        assertEquals("[a=1, c=3]", map.toString());
        assertEquals(2, map.size);
        assertNull(map.removeNode("d"));
    }
}
