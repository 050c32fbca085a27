/*
 * Modifier node that adds itself to its owner's nodes collection when attached and removes itself
 * when detached, so the owner can track which of its nodes are live. With no owner set, both steps
 * do nothing.
 */
package app.compose.nodes;

import modifier.ModifierNode;

public final class DetachableNode extends ModifierNode {
    public AttachedNode owner;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        AttachedNode currentOwner = this.owner;

        // Remove before adding so the owner never holds this node twice.
        if (currentOwner != null) {
            currentOwner.nodes.remove(this);
        }
        if (currentOwner != null) {
            currentOwner.nodes.add(this);
        }

        this.owner = currentOwner;
    }

    @Override
    public final void onDetach() {
        AttachedNode currentOwner = this.owner;
        if (currentOwner != null) {
            currentOwner.nodes.remove(this);
        }
    }
}
