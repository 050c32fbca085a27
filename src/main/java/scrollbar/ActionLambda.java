/*
 * Bundles three single-argument callbacks, chosen by $r8$classId. Id 0 turns a drag delta into a
 * fast-scroll thumb move, and 1 publishes progress-bar semantics. Any other id draws the content
 * and then a stroke along its bottom edge. F$0 and target hold the float and the object each
 * variant needs.
 */
package scrollbar;

import android.support.v4.media.DrawUtils;
import android.support.v4.media.d_2;

import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import ui.fastscroll.FastScrollState;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.ranges.RangesKt;

public final class ActionLambda implements Function1 {
    public final int $r8$classId;
    public final float F$0;
    public final Object target;

    /**
     * Fixes the variant to the drag handler, with f as the divisor applied to each delta.
     */
    public ActionLambda(FastScrollState fastScrollState, float f) {
        this.$r8$classId = 0;
        this.target = fastScrollState;
        this.F$0 = f;
    }

    public ActionLambda(float f, Object obj, int i) {
        this.$r8$classId = i;
        this.F$0 = f;
        this.target = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        float f = this.F$0;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                FastScrollState fastScrollState = (FastScrollState) obj2;
                // In a reversed layout the delta is negated before scaling.
                if (((Boolean) fastScrollState.reverseLayout.getValue()).booleanValue()) {
                    floatValue = -floatValue;
                }
                if (((Boolean) fastScrollState.isSelectedState.getValue()).booleanValue()) {
                    // The thumb moves only while selected: a delta of 50, f of 200 and dragOffset
                    // of 0.1 give dragBy(0.35).
                    fastScrollState.dragBy((floatValue / f) + fastScrollState.dragOffset.getFloatValue());
                }
                return unit;
            case 1:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                // The value f is clamped into the captured range, so 1.5 in 0..1 becomes 1.0, and
                // steps is 0.
                ProgressBarRangeInfo progressBarRangeInfo = new ProgressBarRangeInfo(((Number) RangesKt.coerceIn(Float.valueOf(f), (ClosedFloatingPointRange) obj2)).floatValue(), (ClosedFloatingPointRange) obj2, 0);
                SemanticsPropertyKey semanticsPropertyKey = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
                semantics.set(semanticsPropertyKey, progressBarRangeInfo);
                return unit;
            default:
                BorderStroke scrollState = (BorderStroke) obj2;
                LayoutNodeDrawScope layoutNodeDrawScope = (LayoutNodeDrawScope) obj;
                // Content is drawn first, so the stroke paints over it.
                layoutNodeDrawScope.drawContent();
                CanvasDrawScope canvasDrawScope = layoutNodeDrawScope.getCanvasDrawScope();
                // A width of zero adds nothing on top of the content.
                if (!(f == 0.0f)) {
                    // Stroke width is f scaled by the screen density, so f of 1 at density 2 gives
                    // 2.
                    float density = canvasDrawScope.getDensity() * f;
                    DrawContext drawContext = canvasDrawScope.getDrawContext();
                    // The low 32 bits of the packed size hold the height. Subtracting half the
                    // stroke keeps it inside the bottom edge: a 2 px stroke on a 100 px tall area
                    // sits at y 99.
                    float intBitsToFloat = Float.intBitsToFloat((int) (DrawUtils.size(drawContext) & 4294967295L)) - (density / 2.0f);
                    Brush brush = scrollState.getBrush();
                    // Both points share that y, with x running from 0 to the width in the high 32
                    // bits. Each point packs x bits high and y bits low, and they go to d_2.i with
                    // the brush and the stroke width.
                    d_2.i(layoutNodeDrawScope, brush, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawUtils.size(drawContext) >> 32)))) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L), density, 0.0f, 496);
                }
                return unit;
        }
    }
}
