/*
 * Node update callback whose kind selects what it writes into a LayoutNode from the incoming
 * value. Kind 0 stores a CompositionContext as the state's owner, and kind 1 installs a
 * ConnectionWriter measure policy. Any other kind attaches subcomposition state to the node.
 */
package ui.layout

import androidx.compose.ui.node.LayoutNode
import f1.CompositionContext

class NodeUpdateLambda(
    private val holder: SubcomposeLayoutState,
    private val kind: Int
) : Function2<LayoutNode, Any?, Unit> {
    override fun invoke(node: LayoutNode, p1: Any?) {
        when (kind) {
            0 -> {
                val owner = p1 as CompositionContext
                holder.requireState().owner = owner
            }
            1 -> {
                val compose = p1 as Function2<*, *, *>
                val repository = holder.requireState()
                val context = repository.context
                node.setMeasurePolicy(ConnectionWriter(repository, compose, context))
            }
            else -> {
                val viewModelStoreOwner = p1 as SubcomposeLayoutState
                val type = holder.slotReusePolicy
                var viewModelStore = node.subcompositionsState
                // The subcomposition state is created only on first use and kept on the node, so
                // later calls reuse it.
                if (viewModelStore == null) {
                    viewModelStore = SubcompositionsState(node, type)
                    node.subcompositionsState = viewModelStore
                }
                holder.owner = viewModelStore
                holder.requireState().ensureConsistent()
                val repository = holder.requireState()
                // Compared by identity: only a different policy instance triggers marking nodes
                // and requesting remeasure, and the same instance skips that work.
                if (repository.state !== type) {
                    repository.state = type
                    repository.markNodesAsReused(false)
                    LayoutNode.requestRemeasure(repository.type, false, 7)
                }
            }
        }
    }
}
