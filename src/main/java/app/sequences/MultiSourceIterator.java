/*
 * One iterator class serves several kinds of source, and variant decides how source and index are
 * read. For variant 0, index is a remaining skip count; for variants 1-6 it is a forward position;
 * for variant 7 it is a backward countdown. The (int, Object) constructor starts index at 0, which
 * suits variants 1-6. The SkipSequence and v_2 constructors set variants 0 and 7 with their own
 * starting index. Only variant 6 supports remove.
 */
package app.sequences;

import android.view.View;
import android.view.ViewGroup;

import fk.q_2;
import fk.s_2;
import fk.u_2;
import fk.x_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

import xl.v_2;
import xl.x0_2;

// Variant 0 skips leading elements of an iterator, 1-4 box primitive array elements,
// 5 walks an indexed list, 6 walks a view group's children and 7 the elements of a v_2.
public class MultiSourceIterator implements Iterator, KMappedMarker {
    public final int variant;
    public final Object source;
    public int index;

    public MultiSourceIterator(int i8, Object obj) {
        this.variant = i8;
        this.source = obj;
    }

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0: {
                Iterator it = (Iterator) this.source;
                // Skipping waits until the first hasNext or next and stops early if the source
                // runs out. For example, with count 2 over a, b, c, the first call drops a and b,
                // and next then returns c.
                while (this.index > 0 && it.hasNext()) {
                    it.next();
                    this.index--;
                }
                return it.hasNext();
            }
            case 1:
                return this.index < ((byte[]) this.source).length;
            case 2:
                return this.index < ((int[]) this.source).length;
            case 3:
                return this.index < ((long[]) this.source).length;
            case 4:
                return this.index < ((short[]) this.source).length;
            case 5:
                return this.index < ((gk.e_2) this.source).b();
            case 6:
                return this.index < ((ViewGroup) this.source).getChildCount();
            default:
                return this.index > 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0: {
                Iterator it = (Iterator) this.source;
                // This repeats the skip from hasNext, so next works even without a prior hasNext
                // call. Past the end, the source iterator's own next decides what is thrown.
                while (this.index > 0 && it.hasNext()) {
                    it.next();
                    this.index--;
                }
                return it.next();
            }
            case 1:
                int i9 = this.index;
                byte[] bArr = (byte[]) this.source;
                // Reading past the end throws NoSuchElementException, with the offending index as
                // the message. Variants 2-4 use the same check.
                if (i9 >= bArr.length) {
                    throw new NoSuchElementException(String.valueOf(i9));
                }
                this.index = i9 + 1;
                return new q_2(bArr[i9]);
            case 2:
                int i10 = this.index;
                int[] iArr = (int[]) this.source;
                if (i10 >= iArr.length) {
                    throw new NoSuchElementException(String.valueOf(i10));
                }
                this.index = i10 + 1;
                return new s_2(iArr[i10]);
            case 3:
                int i11 = this.index;
                long[] jArr = (long[]) this.source;
                if (i11 >= jArr.length) {
                    throw new NoSuchElementException(String.valueOf(i11));
                }
                this.index = i11 + 1;
                return new u_2(jArr[i11]);
            case 4:
                int i12 = this.index;
                short[] sArr = (short[]) this.source;
                if (i12 >= sArr.length) {
                    throw new NoSuchElementException(String.valueOf(i12));
                }
                this.index = i12 + 1;
                return new x_2(sArr[i12]);
            case 5:
                // The bounds check is hasNext, that is index < b(), before the element is read
                // with get.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                gk.e_2 list = (gk.e_2) this.source;
                int i13 = this.index;
                this.index = i13 + 1;
                return list.get(i13);
            case 6:
                // There is no hasNext check here. The index is advanced first, and the null that
                // getChildAt returns for an out-of-range position becomes
                // IndexOutOfBoundsException.
                int i14 = this.index;
                this.index = i14 + 1;
                View childAt = ((ViewGroup) this.source).getChildAt(i14);
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
            default:
                x0_2 buffer = (v_2) this.source;
                int i15 = this.index;
                this.index = i15 - 1;
                // This reads forward while counting down. With c = 3, index values 3, 2, 1 read
                // e[0], e[1], e[2], and index 0 then ends hasNext.
                return buffer.e[buffer.c - i15];
        }
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 6:
                // Removes the child that next last returned. Stepping index back makes the
                // following next return the child that shifts into that slot.
                int i8 = this.index - 1;
                this.index = i8;
                ((ViewGroup) this.source).removeViewAt(i8);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MultiSourceIterator(v_2 buffer) {
        this.variant = 7;
        this.source = buffer;
        // Starting the countdown at c makes this iterator yield exactly c elements.
        this.index = buffer.c;
    }

    public MultiSourceIterator(SkipSequence skipSequence) {
        this.variant = 0;
        // A new iterator is taken from the skip sequence's source, so each such iterator does its
        // own skipping.
        this.source = skipSequence.source.iterator();
        this.index = skipSequence.count;
    }
}
