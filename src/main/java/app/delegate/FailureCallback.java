/*
 * Implements ic.d_2's f by wrapping the received exception in a Failure and passing it to the held
 * continuation's b method. Both branches do the same thing, so kind never changes the outcome.
 */
package app.delegate;

import kk.j_2;

import app.result.Failure;

public final class FailureCallback implements ic.d_2 {

    // Selects which of the merged callbacks runs.
    public final int kind;

    public final j_2 continuation;

    public FailureCallback(j_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void f(Exception exception) {
        switch (this.kind) {
            case 0:
                this.continuation.b(new Failure(exception));
                return;
            default:
                this.continuation.b(new Failure(exception));
                return;
        }
    }
}
