// Adapter: `q3.k(value)` is the shrinker's call of TextAlign's box (TextAlign from its Int);
// the library's JVM name carries '-', so it is looked up once by name.
@file:JvmName("TextAlignBox")

package q3

import androidx.compose.ui.text.style.TextAlign
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

private val boxImpl = MethodHandles.publicLookup().findStatic(
    TextAlign::class.java, "box-impl", MethodType.methodType(TextAlign::class.java, Int::class.javaPrimitiveType)
)

fun k(value: Int): TextAlign = boxImpl.invokeWithArguments(value) as TextAlign

/** The same box for Java callers, which see a TextAlign only in its boxed (nullable) form. */
@JvmName("kBoxed")
fun kBoxed(value: Int): TextAlign? = k(value)
