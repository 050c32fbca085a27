/*
 * Abstract StateFactory subclass that only forwards its int argument upward.
 */
package app.type;

import state.StateFactory;

public abstract class FixedType extends StateFactory {

    public FixedType(int i) {
        super(i);
    }
}
