/*
 * Serves as one shared options value whose equality and hash do not depend on any instance state,
 * so every DefaultSignInOptions compares equal to every other and they all hash alike.
 */
package app.auth;

import java.util.Arrays;

import api.ApiOptions;
import base.Objects;

public final class DefaultSignInOptions implements ApiOptions {
    public static final DefaultSignInOptions INSTANCE = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        // Every argument here is a constant, so the result is the same for any two instances that
        // reach this line.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)
                && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] objArr = {Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null};
        return Arrays.hashCode(objArr);
    }
}
