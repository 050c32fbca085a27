/*
 * Single shared ScalarType instance whose constructor receives 29.
 */
package app.type;

public final class LongType extends ScalarType {

    public static final LongType INSTANCE = new LongType(29);

    public LongType(int i) {
        super(i);
    }
}
