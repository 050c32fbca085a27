// Adapter: `x7` is the shrinker's short package of androidx.navigation; `i_2` is NavBackStackEntry.
package x7

typealias i_2 = androidx.navigation.NavBackStackEntry
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
