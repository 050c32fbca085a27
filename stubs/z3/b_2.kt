// Adapter: `z3.b_2`, the shrinker's short name of androidx.core's ContextCompat; `b` its
// getString(context, resId) (the string in the context's configuration).
package z3

import android.content.Context
import androidx.core.content.ContextCompat

object b_2 {
    @JvmStatic
    fun b(context: Context, resId: Int): String = ContextCompat.getString(context, resId)
}
