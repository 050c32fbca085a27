package adhan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.AdhanType
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import java.security.InvalidParameterException

/**
 * One prayer's adhan, as the first commit's compiled item draws it (ScreenContentLambda.kt's kind 16,
 * AdhanItemSelector.kt:37, out of the build): the prayer's picture with its name over it, dimmed and
 * grey while its adhan is off ([enabled]); a tap toggles it. Only the five prayers with an adhan have one.
 */
@Composable
fun AdhanItem(type: AdhanType, enabled: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    Box((modifier ?: Modifier).clickable(onClick = onClick).clip(ObronixTheme.shapes.small).alpha(if (enabled) 1.0f else 0.3f)) {
        val grayscale = ColorMatrix().apply { setToSaturation(0f) }
        val imageRes = when (type) {
            AdhanType.Fajr -> R.drawable.image_adhan_fajr
            AdhanType.Dhuhr -> R.drawable.image_adhan_dhuhr
            AdhanType.Asr -> R.drawable.image_adhan_asr
            AdhanType.Maghrib -> R.drawable.image_adhan_maghrib
            AdhanType.Isha -> R.drawable.image_adhan_isha
            else -> throw InvalidParameterException()
        }
        Image(painterResource(imageRes), null, Modifier.fillMaxWidth().aspectRatio(5.85f),
            colorFilter = if (enabled) null else ColorFilter.colorMatrix(grayscale))
        val labelRes = when (type) {
            AdhanType.Fajr -> R.string.label_adhan_fajr
            AdhanType.Dhuhr -> R.string.label_adhan_dhuhr
            AdhanType.Asr -> R.string.label_adhan_asr
            AdhanType.Maghrib -> R.string.label_adhan_maghrib
            AdhanType.Isha -> R.string.label_adhan_isha
            else -> throw InvalidParameterException()
        }
        Text(stringResource(labelRes), Modifier.padding(horizontal = 16.dp).matchParentSize().wrapContentSize(),
            color = ObronixTheme.colors.onPrimary, fontWeight = FontWeight.Bold, style = ObronixTheme.typography.h3)
    }
}

/** AdhanItem in its compiled form (the composer and changed bits by hand), as the first commit's adhans body (app/book/audio/ScreenContent.kt) calls it. */
@JvmName("AdhanItemCompiled")
fun AdhanItem(type: AdhanType, enabled: Boolean, onClick: () -> Unit, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.designsystem.component.composeIn(composer) { AdhanItem(type, enabled, onClick, modifier) }
