/*
 * DecayEasing with two behaviours chosen by kind. Kind 0 delegates to BooleanHasher's clamped
 * delta, while any other kind keeps the item at a fixed fraction of the container. Both kinds
 * return the same default spec.
 */
package app.motion;

import ui.layout.BooleanHasher;

import androidx.compose.animation.core.AnimationSpec;

public final class FlingEasing implements DecayEasing {
    public final int kind;

    public FlingEasing(int kind) {
        this.kind = kind;
    }

    @Override
    public final float computeDecay(float offset, float size, float containerSize) {
        switch (this.kind) {
            case 0:
                return BooleanHasher.computeClampedDelta(offset, size, containerSize);
            default:
                // Keep the item at a fixed fraction of the container unless it would no longer fit
                float fraction = 0.3f;
                float sizeFactor = 0;
                // abs is the item's extent. With containerSize 1000 and offset 500, size 200 gives
                // shift 300 and a result of 200. Size 800 exceeds the remaining 700, so shift
                // becomes 200 and the result is 300. Items larger than the container keep shift
                // 300.
                float abs = Math.abs((size + offset) - offset);
                float shift = (fraction * containerSize) - (sizeFactor * abs);
                if (abs <= containerSize && containerSize - shift < abs) {
                    shift = containerSize - abs;
                }
                return offset - shift;
        }
    }

    @Override
    public final AnimationSpec createSpec() {
        switch (this.kind) {
            case 0:
                return BooleanHasher.defaultAnimationSpec();
            default:
                return BooleanHasher.defaultAnimationSpec();
        }
    }
}
