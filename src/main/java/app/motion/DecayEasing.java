package app.motion;

import androidx.compose.animation.core.AnimationSpec;

/**
 * Contract for computing a decay value from an offset, a size and a container size, and for
 * supplying the animation spec to use.
 */
public interface DecayEasing {
    MotionDefaults Companion = MotionDefaults.INSTANCE;

    float computeDecay(float offset, float size, float containerSize);

    AnimationSpec createSpec();
}
