/*
 * Shared StateFactory subclass instance, built by passing 29 to the superclass.
 */
package app.type;

import state.StateFactory;

public final class DoubleType extends StateFactory {

    public static final DoubleType INSTANCE = new DoubleType(29);

    public DoubleType(int i) {
        super(i);
    }
}
