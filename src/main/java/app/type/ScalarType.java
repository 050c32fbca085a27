/*
 * Abstract StateFactory base that merely forwards its int constructor argument.
 */
package app.type;

import state.StateFactory;

public abstract class ScalarType extends StateFactory {

    public ScalarType(int i) {
        super(i);
    }
}
