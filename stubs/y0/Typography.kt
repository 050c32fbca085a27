// Adapter: `y0.j7_2` is the shrinker's short name of Material 2's androidx.compose.material.Typography
// (app.fonts.AppFonts provides that class). Its fields `a`..`m` (h1..overline, in the class's
// order) are named in place.
package y0

typealias j7_2 = androidx.compose.material.Typography
