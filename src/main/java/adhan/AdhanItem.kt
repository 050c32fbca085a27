package adhan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.adhan.alarm2.AdhanNames
import app.content.AdhanType

/** One prayer's adhan, named, with whether it is turned on ([enabled]); a tap toggles it. */
@Composable
fun AdhanItem(type: AdhanType, enabled: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(AdhanNames.getAdhanName(type, LocalContext.current), Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface)
        Checkbox(checked = enabled, onCheckedChange = { onClick() })
    }
}
