/*
 * An immutable action value that carries one AdhanType. Its equals and hashCode depend only on
 * that type, so two instances for the same type compare equal and land in the same hash bucket.
 */
package app.adhan4;

import app.content.AdhanType;

/**
 * Turns one adhan type on or off (NavigationAction kind 0), beside SelectPerAdhanMuezzinAction;
 * equality compares type by reference.
 */
public final class SelectAdhanType extends AdhanAction {
    public final AdhanType type;

    public SelectAdhanType(AdhanType type) {
        this.type = type;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SelectAdhanType && this.type == ((SelectAdhanType) obj).type);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.type.hashCode();
    }
}
