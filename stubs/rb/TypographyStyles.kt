// Adapter: the compiled screens read Material 2's Typography (the app's AppFonts typography) by
// its shrunk member names, one letter a style in the class's declaration order (a = h1 ... m = overline),
// and body (body1) and caption by name.
package rb

import androidx.compose.material.Typography

class TypographyStyles(typography: Typography) {
    val a = typography.h1
    val b = typography.h2
    val c = typography.h3
    val d = typography.h4
    val e = typography.h5
    val f = typography.h6
    val g = typography.subtitle1
    val h = typography.subtitle2
    val i = typography.body1
    val j = typography.body2
    val k = typography.button
    val l = typography.caption
    val m = typography.overline

    // Some screens read two of them by name.
    val body = i
    val caption = l
}
