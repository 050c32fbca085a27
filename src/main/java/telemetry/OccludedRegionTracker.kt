/*
 * Tracks rectangles reported during a pass and whether the view counts as occluded. With no
 * previous list, rects are copied into rectangles. Once previousRects is set, each new rect is
 * checked in order against it, and any difference or extra rect marks a mismatch that isOccluded
 * reports.
 */
package telemetry

import android.graphics.Point
import android.graphics.Rect
import app.rendering.IntArrayBuffer

internal class OccludedRegionTracker(
    val enabled: Boolean,
    val occlusionCheck: (() -> Boolean)?,
) {
    val rectangles = ArrayList<Rect>()
    var previousRects: List<Rect>? = null
    var index = 0
    var mismatch = false
    var hasOcclusion = false
    var occludedByCheck = false
    val scratchRect = Rect()
    val scratchPoint = Point()
    val buffer: IntArrayBuffer =
        IntArrayBuffer().also { it.data = IntArray(128) }

    // Without previous rects the rect is stored; otherwise it is compared with the previous one at the same position.
    fun recordRect(rect: Rect) {
        val previous = previousRects
        if (previous == null) {
            // The rect is copied, so later changes to the caller's Rect do not alter the stored
            // one.
            rectangles.add(Rect(rect))
            return
        }
        // index advances only on an in-range comparison, and a rect past the end of the previous
        // list counts as a mismatch.
        if (index >= previous.size || previous[index++] != rect) {
            mismatch = true
        }
    }

    fun isOccluded(): Boolean {
        val check = occlusionCheck
        // occludedByCheck stays set once the callback returns true, even if later calls return
        // false.
        if (check != null && check()) {
            occludedByCheck = true
        }
        return hasOcclusion || mismatch || occludedByCheck
    }
}
