/*
 * Single shared StateFactory subclass instance, constructed with argument 29.
 */
package app.type;

import state.StateFactory;

public final class FloatType extends StateFactory {

    public static final FloatType INSTANCE = new FloatType(29);

    public FloatType(int i) {
        super(i);
    }
}
