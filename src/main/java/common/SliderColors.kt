package common

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's slider colours: the thumb, the track left of it and right of it, and the ticks. */
@Composable
fun appSliderColors(thumbColor: Color, inactiveTrackColor: Color, activeTrackColor: Color, tickColor: Color): SliderColors =
    SliderDefaults.colors(
        thumbColor = thumbColor,
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
        activeTickColor = tickColor,
        inactiveTickColor = tickColor,
    )
