/*
 * Static helpers that build platform WindowInsetsAnimation objects and their Bounds from the
 * insets, type mask, interpolator and duration the caller gives; doNothing is an empty no-op.
 */
package app.task2;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class AnimationFactory {
   public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
      return new WindowInsetsAnimation.Bounds(lower, upper);
   }

   public static WindowInsetsAnimation createAnimation(int platformTypes, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(platformTypes, interpolator, durationMillis);
   }

   public static void doNothing() {
   }
}
