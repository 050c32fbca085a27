/*
 * Holds the full scrollbar configuration, with a Default instance and a masked copy helper in its
 * companion. enabled=true, thumbMinLength=0.1, thumbMaxLength=1.0, hideDelayMillis=400 and
 * durationAnimationMillis=500 have no fields. They appear as constants in hashCode and toString,
 * so equals compares only the twelve stored values. copy carries every field of its source except
 * alwaysShowScrollbar and thumbSelectedColor, which the mask decides.
 */
package scrollbar

import b2.q_2
import b2.r0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.k

import s2.u0_2

import v.x_2
import v.z_2

/**
 * Technical settings used to configure the scrollbar.
 */
public class ScrollbarSettings(
    @JvmField val side: ScrollbarSide,
    @JvmField val alwaysShowScrollbar: Boolean,
    @JvmField val scrollbarPadding: Float,
    @JvmField val thumbThickness: Float,
    @JvmField val thumbShape: r0_2,
    @JvmField val thumbUnselectedColor: Long,
    @JvmField val thumbSelectedColor: Long,
    @JvmField val selectionMode: SelectionMode,
    @JvmField val selectionActionable: HideMode,
    @JvmField val hideDisplacement: Float,
    @JvmField val hideEasingAnimation: x_2,
    @JvmField val thumbSelectedThickness: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollbarSettings) return false
        // Compares exactly the twelve constructor fields; the fixed values cannot differ between
        // instances.
        return side == other.side &&
                alwaysShowScrollbar == other.alwaysShowScrollbar &&
                scrollbarPadding == other.scrollbarPadding &&
                thumbThickness == other.thumbThickness &&
                thumbShape == other.thumbShape &&
                thumbUnselectedColor == other.thumbUnselectedColor &&
                thumbSelectedColor == other.thumbSelectedColor &&
                selectionMode == other.selectionMode &&
                selectionActionable == other.selectionActionable &&
                hideDisplacement == other.hideDisplacement &&
                hideEasingAnimation == other.hideEasingAnimation &&
                thumbSelectedThickness == other.thumbSelectedThickness
    }

    override fun hashCode(): Int {
        // Constant terms stand for enabled, thumbMinLength, thumbMaxLength, hideDelayMillis and durationAnimationMillis
        var result = ((side.hashCode() + 38161) * 31 + (if (alwaysShowScrollbar) 1231 else 1237)) * 31
        result = k.k(scrollbarPadding, result, 31)
        result = k.k(thumbThickness, result, 31)
        // The fixed 0.1 and 1.0 thumb lengths are folded in right after thumbShape, matching their
        // place in toString.
        result = k.k(1.0f, k.k(0.1f, (thumbShape.hashCode() + result) * 31, 31), 31)
        result = u0_2.y(u0_2.y(result, 31, thumbUnselectedColor), 31, thumbSelectedColor)
        result = (selectionMode.hashCode() + result) * 31
        // 400 comes after selectionActionable and before hideDisplacement, mirroring
        // hideDelayMillis in toString.
        result = ((selectionActionable.hashCode() + result) * 31 + 400) * 31
        result = k.k(hideDisplacement, result, 31)
        // 500 follows hideEasingAnimation, mirroring durationAnimationMillis.
        result = ((hideEasingAnimation.hashCode() + result) * 31 + 500) * 31
        return java.lang.Float.floatToIntBits(thumbSelectedThickness) + result
    }

    /**
     * Sizes print as Dp and colours as Color; the fixed values print as literal text.
     */
    override fun toString(): String =
        "ScrollbarSettings(enabled=true, side=$side, alwaysShowScrollbar=$alwaysShowScrollbar" +
                ", scrollbarPadding=${Dp(scrollbarPadding)}" +
                ", thumbThickness=${Dp(thumbThickness)}, thumbShape=$thumbShape" +
                ", thumbMinLength=0.1, thumbMaxLength=1.0" +
                ", thumbUnselectedColor=${Color(thumbUnselectedColor.toULong())}" +
                ", thumbSelectedColor=${Color(thumbSelectedColor.toULong())}" +
                ", selectionMode=$selectionMode, selectionActionable=$selectionActionable" +
                ", hideDelayMillis=400, hideDisplacement=${Dp(hideDisplacement)}" +
                ", hideEasingAnimation=$hideEasingAnimation" +
                ", durationAnimationMillis=500, thumbSelectedThickness=${Dp(thumbSelectedThickness)})"

    public companion object {
        /**
         * The bar sits at the Start side and stays hidden until needed. Padding is 4, thickness 6
         * and selected thickness 8, with hide displacement 14; both thumb colours come from q_2.d.
         */
        @JvmField
        public val Default: ScrollbarSettings = ScrollbarSettings(
            side = ScrollbarSide.Start,
            alwaysShowScrollbar = false,
            scrollbarPadding = 4f,
            thumbThickness = 6f,
            thumbShape = l0.f_2.a,
            thumbUnselectedColor = q_2.d(4293059298L),
            thumbSelectedColor = q_2.d(4284595131L),
            selectionMode = SelectionMode.Thumb,
            selectionActionable = HideMode.Always,
            hideDisplacement = 14f,
            hideEasingAnimation = z_2.a,
            thumbSelectedThickness = 8f
        )

        /**
         * Copies [settings]; a set bit 4 in [mask] keeps alwaysShowScrollbar (else true),
         * a set bit 0x200 keeps thumbSelectedColor (else [thumbSelectedColor]).
         */
        @JvmStatic
        public fun copy(settings: ScrollbarSettings, thumbSelectedColor: Long, mask: Int): ScrollbarSettings {
            // With mask 0, alwaysShowScrollbar becomes true and the selected colour is replaced.
            // Mask 4 keeps the source flag. Mask 0x204 keeps both, giving a copy equal to
            // settings.
            val alwaysShowScrollbar = if ((mask and 4) != 0) settings.alwaysShowScrollbar else true
            val selectedColor = if ((mask and 0x200) != 0) settings.thumbSelectedColor else thumbSelectedColor
            // The other ten fields are passed on unchanged from settings.
            return ScrollbarSettings(
                settings.side,
                alwaysShowScrollbar,
                settings.scrollbarPadding,
                settings.thumbThickness,
                settings.thumbShape,
                settings.thumbUnselectedColor,
                selectedColor,
                settings.selectionMode,
                settings.selectionActionable,
                settings.hideDisplacement,
                settings.hideEasingAnimation,
                settings.thumbSelectedThickness
            )
        }
    }
}
