/*
 * Adapts an Object array as a one-argument function: invoke takes a Number index, reads that slot
 * of elements and returns null, in the same way for every variant value.
 */
package app.compose;

import kotlin.jvm.functions.Function1;

public final class ArrayElementReader implements Function1 {
    public final int variant;
    public final Object[] elements;

    public ArrayElementReader(int i8, Object[] objArr) {
        this.variant = i8;
        this.elements = objArr;
    }

    // Reads the element at the given index; the result is always null.
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // A non-Number argument fails with ClassCastException, and an index outside
                // 0..elements.length-1 fails with ArrayIndexOutOfBoundsException; a Long or Double
                // is truncated to int by intValue first.
                int iIntValue = ((Number) obj).intValue();
                Object element = this.elements[iIntValue];
                break;
            }
            case 1: {
                int iIntValue2 = ((Number) obj).intValue();
                Object element2 = this.elements[iIntValue2];
                break;
            }
            default: {
                int iIntValue3 = ((Number) obj).intValue();
                Object element3 = this.elements[iIntValue3];
                break;
            }
        }
        return null;
    }
}
