package d0;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** Constructs foundation-layout's LayoutWeightElement, which Kotlin sees as internal (see Weight.kt). */
final class WeightElements {
    private WeightElements() {}

    static Modifier create(float weight, boolean fill) {
        // No check that weight is positive.
        return new LayoutWeightElement(weight, fill);
    }
}
