package app.adhan2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.adhan.alarm2.AdhanNames
import app.content.AdhanTime
import app.content.CalendarDate
import app.content.QuickAccess
import app.fonts.bodyMedium
import app.fonts.bodySmall
import app.fonts.titleMedium
import app.fonts.titleSmall
import app.result.Success
import coil.compose.AsyncImage
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel

/**
 * The home screen: the place and today's date, the next adhan's countdown, the day's prayer times,
 * the dashboard's tiles and the quick-access chapters. [onNavigate] opens a tile's or chapter's link.
 */
@Composable
fun HomeScreen(onNavigate: (String) -> Unit, viewModel: HomeViewModel = koinViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxSize().background(ObronixTheme.colors.surface).padding(horizontal = 16.dp)) {
        item {
            Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                (uiState.cityName as? Success)?.let { Text(it.value as String, style = ObronixTheme.typography.titleMedium, color = ObronixTheme.colors.onSurface) }
                ((uiState.todayDate as? Success)?.value as? CalendarDate)?.let { date ->
                    Text(
                        listOfNotNull(date.weekDayName, "${date.day} ${date.monthName} ${date.year}").joinToString(" "),
                        style = ObronixTheme.typography.bodyMedium, color = ObronixTheme.colors.onSurfaceVariant
                    )
                }
            }
        }
        if (uiState.showErrorAdhanPermission && uiState.hasAdhanEnable) {
            item {
                TopConfigAlert(stringResource(R.string.label_adhan_permissions), stringResource(R.string.label_error_adhan_permission), viewModel::dismissAdhanPermissionError, { onNavigate("https://app.example/v/setting/adhan") })
            }
        }
        val next = uiState.nextTargetAdhan
        val minutes = uiState.nextAdhanRemainingMinute
        if (next != null && minutes != null) {
            item {
                Text(
                    "$minutes " + stringResource(R.string.label_minutes_before_adhan, AdhanNames.getAdhanName(next.type, context)),
                    Modifier.fillMaxWidth().padding(bottom = 8.dp), style = ObronixTheme.typography.titleSmall,
                    color = ObronixTheme.colors.primary, textAlign = TextAlign.Center
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        val prayers = (uiState.prayers as? Success)?.value as? List<AdhanTime> ?: emptyList()
        items(prayers) { AdhanTime(it, it.type in uiState.adhanList) }
        items(uiState.dashboardItems.chunked(4)) { row ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                row.forEach { DashboardItemTile(it, { item -> onNavigate(item.destination) }, Modifier.weight(1f)) }
            }
        }
        if (uiState.quickAccess.isNotEmpty()) {
            item { QuickAccessDashboard(uiState.quickAccess, Modifier.fillMaxWidth()) { onNavigate("https://app.example/v/book/chapters?bookId=${it.chapterId}") } }
        }
    }
}

/** One prayer's row: its name and its time, in the primary colour when its adhan is on. */
@Composable
fun AdhanTime(adhanTime: AdhanTime, enabled: Boolean) {
    val color = if (enabled) ObronixTheme.colors.primary else ObronixTheme.colors.onSurface
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(AdhanNames.getAdhanName(adhanTime.type, LocalContext.current), Modifier.weight(1f), style = ObronixTheme.typography.bodyMedium, color = color)
        Text("%02d:%02d".format(adhanTime.hour, adhanTime.minute), style = ObronixTheme.typography.titleSmall, color = color)
    }
}

/** A dashboard tile: its icon (the app's drawable, else the remote one) over its title. */
@Composable
fun DashboardItemTile(item: DashboardItem, onItemClick: (DashboardItem) -> Unit, modifier: Modifier) {
    Column(modifier.clickable { onItemClick(item) }.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val icon = item.iconRes
        if (icon != null) Image(painterResource(icon), item.title, Modifier.size(48.dp))
        else AsyncImage(item.iconUrl, item.title, Modifier.size(48.dp))
        Spacer(Modifier.size(4.dp))
        Text(item.title, style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface, textAlign = TextAlign.Center)
    }
}

/** The quick-access chapters in a row, each opened by [onClick]. */
@Composable
fun QuickAccessDashboard(list: List<QuickAccess>, modifier: Modifier, onClick: (QuickAccess) -> Unit) {
    LazyRow(modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(list) { access ->
            Column(Modifier.clickable { onClick(access) }, horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(access.imageUrl, access.name, Modifier.size(64.dp))
                Text(access.name, style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface)
            }
        }
    }
}

/** An alert over the dashboard with a dismiss and a settings button. */
@Composable
fun TopConfigAlert(title: String, message: String, onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(ObronixTheme.colors.primaryContainer).padding(12.dp)) {
        Text(title, style = ObronixTheme.typography.titleSmall, color = ObronixTheme.colors.onSurface)
        Text(message, style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
            TextButton(onOpenSettings) { Text(stringResource(R.string.settings)) }
        }
    }
}
