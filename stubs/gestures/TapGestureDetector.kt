// Adapter: `gestures.TapGestureDetector` names Compose foundation's tap detection
// (androidx.compose.foundation.gestures) for the shrunk Java code, which calls it with only onTap
// (the other handlers at their defaults).
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object TapGestureDetector {
    @JvmStatic
    suspend fun detectTapGestures(scope: PointerInputScope, onTap: (Offset) -> Unit) =
        scope.detectTapGestures(onTap = onTap)
}
