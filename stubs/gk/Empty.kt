// Adapter: `gk.s_2` and `gk.t_2` are the shrinker's short names of kotlin.collections' EmptyList and
// EmptyMap; their instance `a` is emptyList() and emptyMap().
package gk

object s_2 {
    @JvmField val a: List<Nothing> = emptyList()
}

object t_2 {
    @JvmField val a: Map<Nothing, Nothing> = emptyMap()
}
