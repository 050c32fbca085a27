package app.util.ints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class IntArraySliceTest {
    @Test
    public void aSliceSeesOnlyItsRangeAndWritesThroughToTheArray() {
        int[] values = {5, 6, 7, 6, 8};
        IntArraySlice slice = new IntArraySlice(1, 4, values);
        assertFalse(slice.contains(5));
        assertFalse(slice.contains(8));
        assertEquals(0, slice.indexOf(6));
        assertEquals(2, slice.lastIndexOf(6));
        assertEquals(Arrays.asList(6, 7, 6), slice);
        assertEquals(Integer.valueOf(7), slice.set(1, 9));
        assertEquals(9, values[2]);
        assertEquals(Arrays.asList(9, 6), slice.subList(1, 3));
        assertEquals(Collections.emptyList(), slice.subList(2, 2));
    }

    @Test
    public void indexesOutsideTheSliceAreRefused() {
        IntArraySlice slice = new IntArraySlice(1, 3, new int[] {5, 6, 7, 8});
        assertTrue(thrown(() -> slice.get(2)) instanceof IndexOutOfBoundsException);
        assertTrue(thrown(() -> slice.get(-1)) instanceof IndexOutOfBoundsException);
        assertTrue(thrown(() -> slice.subList(1, 3)) instanceof IndexOutOfBoundsException);
        assertTrue(thrown(() -> ImmutableIntArray.of(4).get(1)) instanceof IndexOutOfBoundsException);
    }

    private static Throwable thrown(Runnable call) {
        try {
            call.run();
        } catch (Throwable t) {
            return t;
        }
        return null;
    }
}
