/*
 * Non-terminal state with no value. All its instances compare equal, share hash code 0 and print
 * the same text.
 */
package app.result;

public final class LoadingState extends Chapter {

    public LoadingState() {
        super(null, false);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadingState);
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "Loading(value=null)";
    }
}
