/*
 * Wraps ResourcesCompat.getFont for code that draws outside composition. load is the same call
 * under a second name.
 */
package app.task

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource for the views that draw text themselves (widgets, tiles); null when the
 * font can't be read.
 */
object FontLoader {
    /**
     * JvmStatic lets Java code call FontLoader.getFont and FontLoader.load without going through
     * the object's INSTANCE.
     */
    @JvmStatic
    fun getFont(context: Context, @FontRes resId: Int): Typeface? = ResourcesCompat.getFont(context, resId)

    @JvmStatic
    fun load(context: Context, @FontRes resId: Int): Typeface? = getFont(context, resId)
}
