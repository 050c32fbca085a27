/*
 * Maps a list position to a value of an IntRange and hands that value to a callback. On each call
 * it expands the range into a fresh ArrayList of Integers, looks up the element at the given index
 * and invokes the callback with it, returning Unit. The branch value does not change this.
 */
package telralor;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class ListItemHandler implements Function1 {
    public final int branch;
    public final Function1 callback;
    public final IntRange range;

    public ListItemHandler(Function1 function1, IntRange intRange, int i) {
        this.branch = i;
        this.callback = function1;
        this.range = intRange;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        int index = (Integer) obj;
        switch (branch) {
            case 0: {
                IntProgression progression;
                // collectionSizeOrDefault only sets the starting capacity; the list grows to hold
                // every value of the range.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(progression = this.range, 10));
                Iterator iterator = progression.iterator();
                while (((IntProgressionIterator) iterator).hasNext()) {
                    list.add(Integer.valueOf(((IntIterator) iterator).nextInt()));
                }
                // Example: range 5..9 with index 2 builds [5, 6, 7, 8, 9] and passes 7. A negative
                // index, an index one past the end, or any index on an empty range throws
                // IndexOutOfBoundsException, and the callback is not invoked.
                Object item = list.get(index);
                this.callback.invoke(item);
                break;
            }
            case 1: {
                IntProgression progression;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(progression = this.range, 10));
                Iterator iterator = progression.iterator();
                while (((IntProgressionIterator) iterator).hasNext()) {
                    list.add(Integer.valueOf(((IntIterator) iterator).nextInt()));
                }
                Object item = list.get(index);
                this.callback.invoke(item);
                break;
            }
            default: {
                IntProgression progression;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(progression = this.range, 10));
                Iterator iterator = progression.iterator();
                while (((IntProgressionIterator) iterator).hasNext()) {
                    list.add(Integer.valueOf(((IntIterator) iterator).nextInt()));
                }
                Object item = list.get(index);
                this.callback.invoke(item);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
