/*
 * Holds the text, background, border and event-dot styling for one calendar day cell; colors
 * default to Unspecified, and both shapes default to 8-percent rounded corners.
 */
package app.calendar.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DayColors(
    val textColor: Color = Color.Unspecified,
    val backgroundColor: Color = Color.Unspecified,
    val backGroundShape: Shape = RoundedCornerShape(8),
    val borderWidth: Dp = 1.dp,
    val borderColor: Color = Color.Unspecified,
    val borderShape: Shape = RoundedCornerShape(8),
    val eventDotColor: Color = Color.Unspecified
)
