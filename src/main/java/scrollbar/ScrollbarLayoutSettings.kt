/*
 * Holds the visual scrollbar settings: padding, thumb shape, normal and selected thickness and
 * colour, side, hide mode, and the hide displacement and easing. It acts as a value type. equals
 * compares all ten stored fields. hashCode folds them in declaration order with multiplier 31 and
 * splices the fixed timings 400 and 500 in at their places. toString prints Float sizes as Dp and
 * Long colours as Color, and writes the fixed timings under their millisecond names.
 */
package scrollbar

import b2.r0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.k

import s2.u0_2

import v.x_2

class ScrollbarLayoutSettings(
    @JvmField val scrollbarPadding: Float,
    @JvmField val thumbShape: r0_2,
    @JvmField val thumbThickness: Float,
    @JvmField val thumbUnselectedColor: Long,
    @JvmField val thumbSelectedColor: Long,
    @JvmField val side: ScrollbarSide,
    @JvmField val selectionActionable: HideMode,
    @JvmField val hideDisplacement: Float,
    @JvmField val hideEasingAnimation: x_2,
    @JvmField val thumbSelectedThickness: Float
) {
    /** The fixed durationAnimationMillis: the length of the bar's fades. */
    val fadeInAnim: Long get() = 500

    /** The fixed hideDelayMillis: the wait before the bar fades out once the list rests. */
    val fadeOutDelay: Long get() = 400

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollbarLayoutSettings) return false
        // Float fields are compared with ==, while hashCode uses their raw bits.
        return scrollbarPadding == other.scrollbarPadding &&
                thumbShape == other.thumbShape &&
                thumbThickness == other.thumbThickness &&
                thumbUnselectedColor == other.thumbUnselectedColor &&
                thumbSelectedColor == other.thumbSelectedColor &&
                side == other.side &&
                selectionActionable == other.selectionActionable &&
                hideDisplacement == other.hideDisplacement &&
                hideEasingAnimation == other.hideEasingAnimation &&
                thumbSelectedThickness == other.thumbSelectedThickness
    }

    override fun hashCode(): Int {
        // The first field is seeded as its raw float bits times 31, with no initial offset.
        var result = java.lang.Float.floatToIntBits(scrollbarPadding) * 31
        result = (thumbShape.hashCode() + result) * 31
        result = k.k(thumbThickness, result, 31)
        result = u0_2.y(u0_2.y(result, 31, thumbUnselectedColor), 31, thumbSelectedColor)
        // side and selectionActionable each add their own hashCode and then multiply by 31.
        result = (side.hashCode() + result) * 31
        result = (selectionActionable.hashCode() + result) * 31
        // 400 and 500 stand for the fixed hideDelayMillis and durationAnimationMillis
        result = ((java.lang.Float.floatToIntBits(hideDisplacement) + result) * 31 + 400) * 31
        // 500 follows hideEasingAnimation, the same place durationAnimationMillis has in toString.
        result = ((hideEasingAnimation.hashCode() + result) * 31 + 500) * 31
        // The last field is added without a final multiply by 31.
        return java.lang.Float.floatToIntBits(thumbSelectedThickness) + result
    }

    /**
     * Colours are stored as Longs and become Color only here, through toULong.
     */
    override fun toString(): String =
        "ScrollbarLayoutSettings(scrollbarPadding=${Dp(scrollbarPadding)}, thumbShape=$thumbShape" +
                ", thumbThickness=${Dp(thumbThickness)}" +
                ", thumbUnselectedColor=${Color(thumbUnselectedColor.toULong())}" +
                ", thumbSelectedColor=${Color(thumbSelectedColor.toULong())}" +
                ", side=$side, selectionActionable=$selectionActionable" +
                ", hideDisplacement=${Dp(hideDisplacement)}" +
                ", hideDelayMillis=400, hideEasingAnimation=$hideEasingAnimation" +
                ", durationAnimationMillis=500, thumbSelectedThickness=${Dp(thumbSelectedThickness)})"
}
