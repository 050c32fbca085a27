/*
 * Singleton holding two shared defaults: an AnimationSpec built once from
 * AnimationSpecs.defaultSpec, and a FlingEasing of kind 0, which delegates to the clamped delta.
 */
package app.motion;

import androidx.compose.animation.core.AnimationSpec;
import animation.AnimationSpecs;

public final class MotionDefaults {
    public static final AnimationSpec zeroVector;
    public static final FlingEasing defaultEasing;
    public static final MotionDefaults INSTANCE = new MotionDefaults();

    static {
        zeroVector = AnimationSpecs.defaultSpec(0.0F, 0.0F, null, 7);
        defaultEasing = new FlingEasing(0);
    }
}
