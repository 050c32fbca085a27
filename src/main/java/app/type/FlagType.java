/*
 * Declares four FlagType singletons that each pass 29 to the superclass, so they differ only by
 * reference.
 */
package app.type;

public final class FlagType extends FlagBaseType {

    public static final FlagType first = new FlagType(29);
    public static final FlagType second = new FlagType(29);
    public static final FlagType third = new FlagType(29);
    public static final FlagType fourth = new FlagType(29);

    public FlagType(int i) {
        super(i);
    }
}
