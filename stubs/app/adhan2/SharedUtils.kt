// Adapter: `app.adhan2.SharedUtils.drawCircleWithDefaults` is the shrinker's outlined call of Compose's
// DrawScope.drawCircle with every argument but the colour left at its default (the colour comes as
// the packed long that compiled code passes for a Color).
package app.adhan2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object SharedUtils {
    fun drawCircleWithDefaults(scope: DrawScope, color: Long) = scope.drawCircle(Color(color.toULong()))
}
