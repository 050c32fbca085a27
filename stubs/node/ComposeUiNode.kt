// Adapter: `node.ComposeUiNode` is the half-restored name of Compose UI's ComposeUiNode.Companion (the
// node factory and setters that layouts use; the library's own u2.l_2 adapter hands them on).
package node

@Suppress("UNCHECKED_CAST")
object ComposeUiNode {
    val Constructor: () -> Any? = u2.l_2.b as () -> Any?
    val SetMeasurePolicy: Function2<*, *, *> = u2.l_2.f
    val SetResolvedCompositionLocals: Function2<*, *, *> = u2.l_2.e
    val SetCompositeKeyHash: Any?.(Int) -> Unit = u2.l_2.g as Any?.(Int) -> Unit
    val SetModifier: Function2<*, *, *> = u2.l_2.d
}
