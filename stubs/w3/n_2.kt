// Adapter: `w3.n_2.e(name, builder)` is navigation-common's navArgument(name, builder), the
// builder a compiled NavArgumentBuilder lambda.
package w3

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object n_2 {
    @JvmStatic
    fun e(name: String, builder: (Any?) -> Any?): NamedNavArgument = navArgument(name) { builder(this) }
}
