/*
 * Holds a mutable hash set of arbitrary items and nothing more.
 */
package viewmodel;

import java.util.HashSet;

public final class ItemSet {
    public final HashSet<Object> items = new HashSet<>();
}
