/*
 * Action value carrying one AdhanType; it equals another only when both hold the same type
 * instance.
 */
package app.adhan4;

import app.content.AdhanType;

public final class SelectPerAdhanMuezzinAction extends AdhanAction {
    public final AdhanType type;

    public SelectPerAdhanMuezzinAction(AdhanType type) {
        this.type = type;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SelectPerAdhanMuezzinAction) {
            return this.type == ((SelectPerAdhanMuezzinAction) obj).type;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // type must be non-null, because its hashCode is called; equal types give equal hashes.
        return this.type.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SelectPerAdhanMuezzinAction(type=" + this.type + ")";
    }
}
