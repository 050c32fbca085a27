/*
 * Declares nine final StateFactory singletons through FixedType, each built with the same
 * argument.
 */
package app.type;

public final class ExtendedType extends FixedType {

    /**
     * All nine instances receive 29, so nothing but reference identity tells them apart.
     */
    public static final ExtendedType first = new ExtendedType(29);
    public static final ExtendedType second = new ExtendedType(29);
    public static final ExtendedType third = new ExtendedType(29);
    public static final ExtendedType fourth = new ExtendedType(29);
    public static final ExtendedType fifth = new ExtendedType(29);
    public static final ExtendedType sixth = new ExtendedType(29);
    public static final ExtendedType seventh = new ExtendedType(29);
    public static final ExtendedType eighth = new ExtendedType(29);
    public static final ExtendedType ninth = new ExtendedType(29);

    public ExtendedType(int i) {
        super(i);
    }
}
