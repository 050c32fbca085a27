package y0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Adapter: {@code y0.z4_2} is the shrinker's short name of Compose material's (Material 2) SliderKt;
 * {@code b} is Slider. The shrunk call leaves out steps, which the app never passes (its default
 * bit is set in the mask); it goes to the library as 0.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class z4_2 {
    private z4_2() {}

    public static void b(float value, Function1 onValueChange, Modifier modifier, boolean enabled,
            ClosedFloatingPointRange valueRange, Function0 onValueChangeFinished,
            MutableInteractionSource interactionSource, SliderColors colors, Composer composer, int changed,
            int defaults) {
        SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, 0, onValueChangeFinished,
                interactionSource, colors, composer, changed, defaults);
    }
}
