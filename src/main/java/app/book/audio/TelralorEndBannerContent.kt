/*
 * Shows a banner title between two copies of one shape, the first turned 180 degrees so they
 * mirror; the title marks the end of the Quran khatm when isTelralorEnded is true, else the start
 * of surahName.
 */
package app.book.audio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.bodyMedium

/**
 * Emits its three elements with no layout of its own, so the caller's container decides how they
 * line up.
 */
@Composable
fun TelralorEndBannerContent(isTelralorEnded: Boolean, surahName: String) {
    Image(
        modifier = Modifier.rotate(180f),
        painter = painterResource(id = R.drawable.next_surah_shape),
        contentDescription = null
    )
    Text(
        modifier = Modifier.padding(horizontal = 12.dp),
        text = if (isTelralorEnded) "پایان ختم قرآن" else "شروع $surahName",
        fontWeight = FontWeight.Bold,
        style = ObronixTheme.typography.bodyMedium,
    )
    Image(
        modifier = Modifier,
        painter = painterResource(id = R.drawable.next_surah_shape),
        contentDescription = null
    )
}
