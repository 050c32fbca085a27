/*
 * Receives each snapshot update passed as a SnapshotData value.
 */
package app.rendering;

import app.snapshot.SnapshotData;

public interface SnapshotListener {
    void onUpdate(final SnapshotData snapshotData);
}
