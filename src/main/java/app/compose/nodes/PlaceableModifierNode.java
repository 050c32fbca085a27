/*
 * Modifier node that records whether it has been positioned and, through measureIfAttached,
 * returns a provider's state translated into its coordinator's space. onPositioned sets the flag,
 * and measureIfAttached yields null while the node is detached or unpositioned, when the other
 * coordinator's tail node is detached, or when the provider gives null. onMeasure runs its work
 * inside a coroutine scope built around this node.
 */
package app.compose.nodes;

import androidx.compose.ui.node.NodeCoordinator;

import app.adhan2.MultiActionLambda;

import callbacks.ModifierUtils;
import callbacks.PositionedListener;

import observers.ObserverNode;

import modifier.ModifierNode;

import snapshot.SnapshotState;

import kotlinx.coroutines.BuildersKt;

import io.sentry.android.sqlite.ValueProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import motion.MotionHolder;

import telralor.TelralorSetupCoroutine;

import kotlin.Unit;

import layout.LazyMeasureResult;

public final class PlaceableModifierNode extends ModifierNode implements ObserverNode, PositionedListener {
    public boolean positioned;
    public MotionHolder stateHolder;

    public static final SnapshotState measureIfAttached(PlaceableModifierNode node, NodeCoordinator constraints, ValueProvider measurable) {
        // No position has been reported yet, or the node is detached, so there is no coordinator
        // to translate against.
        if (!node.attached || !node.positioned) {
            return null;
        }

        NodeCoordinator coordinator = ModifierUtils.requireCoordinator(node);
        // A detached tail node on the other coordinator makes its coordinates unusable, so it is
        // treated as absent.
        if (!constraints.getTail().attached) {
            constraints = null;
        }
        if (constraints != null) {
            SnapshotState state = (SnapshotState)measurable.invoke();
            if (state != null) {
                return LayoutModifiersKt.measureChild(coordinator, constraints, state);
            }
        }

        return null;
    }

    @Override
    public final void onPositioned(LazyMeasureResult moved) {
        this.positioned = true;
    }

    @Override
    public final void onSizeChanged(long measurable) {
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final Object onMeasure(NodeCoordinator scope, ValueProvider block, ContinuationImpl completion) {
        // The action and the scoped coroutine both capture this node, the scope and the block, so
        // they work on the same inputs.
        MultiActionLambda action = new MultiActionLambda(this, scope, block, 13);
        Object result = BuildersKt.coroutineScope(new TelralorSetupCoroutine(this, scope, block, action, null, 1), completion);

        // The suspension marker is passed back unchanged so the caller suspends; on completion the
        // scope's value is discarded and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
