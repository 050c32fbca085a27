/*
 * Two layout helpers: measureChild shifts a SnapshotState by the top-left corner of a region's
 * bounding box in the coordinator's local space, and wrapWith appends a NodeWrapper bound to an
 * owner after an existing modifier.
 */
package app.compose.nodes;

import androidx.compose.ui.node.NodeCoordinator;

import androidx.compose.ui.Modifier;

import snapshot.SnapshotState;

import layout.LazyMeasureResult;

public abstract class LayoutModifiersKt {
    public static final SnapshotState measureChild(NodeCoordinator coordinator, LazyMeasureResult constraints, SnapshotState measurable) {
        return measurable.translate(coordinator.localBoundingBoxOf(constraints, false).topLeft());
    }

    public static final Modifier wrapWith(Modifier wrapper, AttachedNode owner) {
        return wrapper.then(new NodeWrapper(owner));
    }
}
