/*
 * Holds one shared AuthClientBuilder built with 0 and, when the class is initialized, constructs
 * two Scope objects for profile and email.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {
    public static final AuthClientBuilder DEFAULT_OPTIONS = new AuthClientBuilder(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
