// Adapter: `common.InfoCard` is the restored name of Material 2's Surface(modifier, shape, color,
// contentColor, border, elevation, content) in its compiled form (the same values in the same order,
// the border and elevation left to their defaults by the mask); its colours arrive as Color and go on
// as their packed values. The library's JVM name carries '-', so it is looked up once by name.
package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

private val SURFACE = MethodHandles.publicLookup().findStatic(
    Class.forName("androidx.compose.material.SurfaceKt"), "Surface-F-jzlyU",
    MethodType.methodType(
        Void.TYPE, Modifier::class.java, Shape::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE,
        BorderStroke::class.java, java.lang.Float.TYPE, Function2::class.java, Composer::class.java,
        Integer.TYPE, Integer.TYPE,
    ),
)

fun InfoCard(
    modifier: Modifier, shape: Shape, color: Color, contentColor: Color, border: BorderStroke?, elevation: Float,
    content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
) {
    SURFACE.invokeWithArguments(
        modifier, shape, color.value.toLong(), contentColor.value.toLong(), border, elevation, content, composer,
        changed, defaults,
    )
}
