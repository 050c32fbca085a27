/*
 * Action value reporting a back click together with a boolean result.
 */
package app.adhan4;

public final class BackClickAction extends AdhanAction {
    public final boolean result;

    public BackClickAction(boolean result) {
        this.result = result;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackClickAction)) {
            return false;
        }
        if (this.result == ((BackClickAction) obj).result) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.result ? 1231 : 1237;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BackClickAction(result=" + this.result + ")";
    }
}
