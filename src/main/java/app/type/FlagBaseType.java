/*
 * Abstract StateFactory subclass whose constructor just passes its int to the superclass.
 */
package app.type;

import state.StateFactory;

public abstract class FlagBaseType extends StateFactory {

    public FlagBaseType(int i) {
        super(i);
    }
}
