// Adapter: `x7` is the shrinker's short package of androidx.navigation; `i_2` is NavBackStackEntry,
// `f_2` NamedNavArgument, `r_2` NavDeepLink.
package x7

typealias i_2 = androidx.navigation.NavBackStackEntry
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias f_2 = androidx.navigation.NamedNavArgument
typealias r_2 = androidx.navigation.NavDeepLink
