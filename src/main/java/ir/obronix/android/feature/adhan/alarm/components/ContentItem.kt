/*
 * Draws one prayer's name and its zero-padded time in a white column, with a translucent rounded
 * highlight and bold text when it is the prayer now ringing. AdhanNames supplies the name from the
 * prayer's type.
 */
package ir.obronix.android.feature.adhan.alarm.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.adhan.alarm2.AdhanNames
import app.content.AdhanTime

/** One prayer of the day on the alarm screen: its name and time, the ringing one set apart. */
@Composable
fun ContentItem(adhanTime: AdhanTime, currentAdhan: AdhanTime, context: Context) {
    // Equality with currentAdhan alone decides the highlight, so when no item equals it, nothing
    // is highlighted.
    val isCurrent = adhanTime == currentAdhan
    Column(
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .background(if (isCurrent) Color.White.copy(alpha = 0.25f) else Color.Transparent, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = AdhanNames.getAdhanName(adhanTime.type, context),
            color = Color.White,
            fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal
        )
        Text(
            text = "%02d:%02d".format(adhanTime.hour, adhanTime.minute),
            color = Color.White,
            fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal
        )
    }
}
