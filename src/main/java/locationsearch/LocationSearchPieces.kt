/*
 * Small composables and values that build the location search screen: a coloured card, surface
 * text, a close button, a single-line field, the empty-list message and the app theme. It also
 * holds the district properties the list keys and titles its rows by, and two preview states.
 * sortTitle joins a district's name and its state's name with an Arabic comma, so the preview
 * district reads as District، State.
 */
package locationsearch

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.content.Coordinate
import app.content.DistrictWithDetail
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

// The location search screen's pieces, written from its calls.

/** A card in [shape] on the colour [color] (an ARGB int), its content in a column. */
@Composable
fun M3Card(shape: Shape, color: Int, content: @Composable ColumnScope.() -> Unit) {
    // Color(Int) reads the int as ARGB, so 0xFF000000.toInt() gives opaque black.
    Card(shape = shape, colors = CardDefaults.cardColors(containerColor = Color(color)), content = content)
}

/** A text in [style], in the colour for text on the surface. */
@Composable
fun AdhanText(text: String, style: TextStyle) {
    Text(text, style = style, color = MaterialTheme.colorScheme.onSurface)
}

/** The close button of a top bar. */
@Composable
fun CloseButton(onClick: () -> Unit) {
    // The close string gives the icon its content description for accessibility services.
    IconButton(onClick) { Icon(Icons.Filled.Close, stringResource(R.string.close)) }
}

/** A one-line text field with its [label], shown in the error colours while [isError]. */
@Composable
fun AdhanTextField(label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier, isError: Boolean) {
    // fillMaxWidth is added after the caller's modifier, so the field always fills the width.
    // singleLine keeps the text on one line.
    OutlinedTextField(value, onValueChange, modifier.fillMaxWidth(), label = { Text(label) }, isError = isError, singleLine = true)
}

/** What the list shows while it has no rows. */
@Composable
fun EmptyState() {
    // Leaves 32dp of padding on every side and centres the message across the full width.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.state_empty), style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The app's theme, following the device's dark mode, for the previews. */
@Composable
fun AdhanTheme(content: @Composable () -> Unit) {
    // With dynamicColor false, the theme keeps its own colours instead of taking them from the
    // wallpaper.
    ObronixTheme(darkTheme = isSystemInDarkTheme(), dynamicColor = false, content = content)
}

/** The district's id, which the list keys its rows by. */
val DistrictWithDetail.locationId: Int get() = id

/** The district's title in the list: its name, with its state's. */
val DistrictWithDetail.sortTitle: String get() = "$name، $stateName"

/** The previews' states: a state's one district found, and nothing found. */
val previewDistrictUiState = LocationSearchUiState(1, listOf(DistrictWithDetail(1, "District", "State", "Country", 1, Coordinate(35.7, 51.4), stateId = 1)))
/**
 * Uses the same first argument as the other preview but no districts, for previewing the empty
 * list.
 */
val previewDistrictEmptyUiState = LocationSearchUiState(1, emptyList())
