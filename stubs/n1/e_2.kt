// Adapter: `n1.e_2` is the shrinker's short name of Compose's ComposableLambda; the call
// `e_2(key, block, tracked)` makes an instance as composableLambdaInstance does.
package n1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias e_2 = ComposableLambda

fun e_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
