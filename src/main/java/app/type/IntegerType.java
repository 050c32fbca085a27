/*
 * One shared ScalarType instance, created by passing 29 to the superclass.
 */
package app.type;

public final class IntegerType extends ScalarType {

    public static final IntegerType INSTANCE = new IntegerType(29);

    public IntegerType(int i) {
        super(i);
    }
}
