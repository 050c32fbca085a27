/*
 * Reports the mention sheet's final count: the returned result calls onUpdateCounter once when the
 * effect leaves the composition, reading the state at that moment.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

/**
 * The mention sheet's effect ([kind] 5): when the sheet leaves the composition, the count it
 * reached is handed to [onUpdateCounter].
 */
class CounterEffect(val onUpdateCounter: (Int) -> Unit, val counter: State<*>, val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        // The value must be a Number, and it is truncated to Int; for example, 3.0 gives 3.
        onUpdateCounter((counter.value as Number).toInt())
    }
}
