// Adapter: `gk.s_2`, `gk.t_2` and `gk.u_2` are the shrinker's short names of kotlin.collections' EmptyList,
// EmptyMap and EmptySet; their instance `a` is emptyList(), emptyMap() and emptySet().
package gk

object s_2 {
    @JvmField val a: List<Nothing> = emptyList()
}

object t_2 {
    @JvmField val a: Map<Nothing, Nothing> = emptyMap()
}

object u_2 {
    @JvmField val a: Set<Nothing> = emptySet()
}
