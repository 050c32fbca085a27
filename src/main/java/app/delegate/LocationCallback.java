/*
 * Single-argument callback that wraps its argument in a Success, passes it to the held
 * continuation's b method and returns z_2.a. Kind 0 expects an android.location.Location, and any
 * other kind expects a bc.e_2.
 */
package app.delegate;

import android.location.Location;

import kotlin.Unit;

import kk.j_2;

import app.result.Success;

public final class LocationCallback implements kotlin.jvm.functions.Function1 {

    // Selects which of the merged callbacks runs.
    public final int kind;

    public final j_2 continuation;

    public LocationCallback(j_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Location location = (Location) obj;
                this.continuation.b(new Success(location));
                return z_2.a;
            }
            default: {
                // An argument of the other kind's type fails this cast with ClassCastException
                // before b is reached.
                bc.e_2 locationValue = (bc.e_2) obj;
                this.continuation.b(new Success(locationValue));
                return z_2.a;
            }
        }
    }
}
