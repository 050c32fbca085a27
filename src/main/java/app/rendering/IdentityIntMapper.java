/*
 * Maps every index to itself in both directions, so map and unmap are exact inverses.
 */
package app.rendering;

import app.callbacks.MultiCallback;

public final class IdentityIntMapper implements IntMapper {

    public static final MultiCallback defaultSize = new MultiCallback(28);

    @Override
    public int map(int input) {
        return input;
    }

    @Override
    public int unmap(int output) {
        return output;
    }
}
