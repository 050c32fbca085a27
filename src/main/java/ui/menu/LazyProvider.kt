/*
 * Lazily yields data for a text menu around a handle anchor. Kind 0 builds the MenuItems, kind 1
 * the Bounds, and other kinds the anchor's area shifted into root space. Kinds 0 and 1 do their
 * work inside a named tracer section keyed from the host, and a kind-0 ContinuationTask carries
 * the result out.
 */
package ui.menu

import geometry.Bounds
import handles.HandleAnchor
import kotlin.jvm.internal.Ref
import layout.Coordinates
import menubuild.BuilderLambda
import textmenu.MenuItems

class LazyProvider(
    host: MenuHost,
    anchor: HandleAnchor,
    kind: Int,
) : () -> Any? {
    @JvmField
    val kind: Int = kind

    @JvmField
    val host: MenuHost = host

    @JvmField
    val anchor: HandleAnchor = anchor

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val owner = host
                val key = owner.dataBuilderKey
                val builder = BuilderLambda(4, anchor)
                val result = Ref.ObjectRef<Any?>()
                owner.tracer.section("dataBuilder", key, ContinuationTask(0, result, builder))
                val value = result.element
                // If the section leaves the Ref empty, the call fails the way an uninitialized
                // lateinit would, instead of returning null.
                if (value == null) {
                    throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                }
                return value as MenuItems
            }
            1 -> {
                val owner = host
                val key = owner.positionerKey
                // The bounds come from a nested provider of kind 2, so the area is computed inside
                // the tracer section.
                val positioner = LazyProvider(owner, anchor, 2)
                val result = Ref.ObjectRef<Any?>()
                owner.tracer.section("positioner", key, ContinuationTask(0, result, positioner))
                val value = result.element
                if (value == null) {
                    throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                }
                return value as Bounds
            }
            else -> {
                // Reads the host's coordinates at call time and shifts the anchor's local area by
                // the offset toRoot returns for them.
                val coordinates = host.coordinates.invoke() as Coordinates
                return anchor.areaIn(coordinates).offsetBy(coordinates.toRoot(0L))
            }
        }
    }
}
