package ir.obronix.android.core.designsystem.component

import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.ui.image.RemoteImage

/** An image loaded from [model], an address (nothing shows without one). */
@Composable
fun NetworkImage(model: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    RemoteImage(model, modifier, null, contentScale, null)
}

/** The slider's colours: its thumb (enabled and disabled) and its active and inactive track. */
@Composable
fun sliderColors(thumbColor: Color, disabledThumbColor: Color, activeTrackColor: Color, inactiveTrackColor: Color): SliderColors =
    SliderDefaults.colors(
        thumbColor = thumbColor,
        disabledThumbColor = disabledThumbColor,
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
    )
