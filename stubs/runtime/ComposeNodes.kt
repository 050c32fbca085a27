// Adapter: half-restored names of the calls that a compiled layout makes to emit its node: Updater.set
// (updateNode) and currentCompositeKeyHash, which the compiled bodies read as a Long (Compose 1.7's
// Int, taken unsigned, so that folding its high half in leaves it as it is).
package runtime

import androidx.compose.runtime.Composer

fun updateNode(composer: Composer, value: Any?, block: Function2<*, *, *>) = f1.updaterSet(composer, value, block)

fun currentCompositeKeyHash(composer: Composer): Long = f1.z_2.t(composer).toLong() and 0xFFFFFFFFL
