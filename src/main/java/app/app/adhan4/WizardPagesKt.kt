/*
 * Compose UI for two setup-wizard pages: one lists the permissions the app asks for, and one sets
 * up the adhan voice and volume. Neither page owns the settings it shows. Every value comes in as
 * a parameter, and every user choice goes out through an onAction callback as a NavigationAction
 * or AdhanSettingsContent value. AccessibilityWizardPage hands its flags to PermissionsSection,
 * which draws one PermissionItem row per permission. AdhanWizardPage shows either one global
 * muezzin and volume control (WizardAdhanVolume) or a WizardPerAdhanConfig under each enabled
 * prayer. Sliders keep their position locally while dragging and report it only when the drag
 * ends.
 */
package app.app.adhan4

import adhan.AdhanItem
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.content.AdhanType
import common.appSliderColors
import app.ui.components.ObronixComponents.Companion.SettingItem as FilterContent
import app.ui.components.ObronixComponents.Companion.ObronixSwitch as SettingsSwitch
import ir.obronix.android.R
import components.ErrorMessage
import app.adhan.Helpers
import sheets.AutoStartSheet
import app.designsystem.component.AppDivider as SettingsDivider

/**
 * Scrollable permissions page. The caller's autoStartOk is passed on as autoStartEnabled, which
 * decides whether the auto-start row appears at all, not whether it shows as granted. Every tap,
 * on a permission row or on the help link, is only forwarded to onAction as a NavigationAction.
 */
@Composable
fun AccessibilityWizardPage(
    onAction: (NavigationAction) -> Unit,
    hasError: Boolean,
    autoStartOk: Boolean,
    batteryOk: Boolean,
    notificationOk: Boolean,
    alarmEnabled: Boolean,
    alarmOk: Boolean,
    lockScreenOk: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // The banner adds its own 10dp spacer on top of the 10dp spacer below it. The gap before
        // the description is 20dp when hasError is true and 10dp when it is false.
        if (hasError) {
            ErrorMessage(
                text = stringResource(R.string.label_error_adhan_permission),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        Spacer(modifier = Modifier.height(10.dp))

        val contentLabel = stringResource(R.string.label_permission_des)
        Text(
            text = contentLabel,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(12.dp))

        // The bullet is plain text: a "•" and two tabs before the localized string. The string has
        // no spans, so colour and weight come from the Text call.
        val annotatedString = buildAnnotatedString {
            append("•\t\t")
            append(stringResource(R.string.label_permission_des_bullet))
        }
        Text(
            text = annotatedString,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(12.dp))

        val annotatedString2 = buildAnnotatedString {
            append("•\t\t")
            append(stringResource(R.string.label_adhan_permissions_recent_apps))
        }

        Text(
            text = annotatedString2,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(20.dp))

        PermissionsSection(
            autoStartEnabled = autoStartOk,
            batteryOk = batteryOk,
            notificationOk = notificationOk,
            alarmEnabled = alarmEnabled,
            alarmOk = alarmOk,
            lockScreenOk = lockScreenOk,
            onAction = onAction
        )

        Spacer(modifier = Helpers.sectionSpacing(Modifier))

        // The first span holds the lead-in sentence plus a trailing tab, so the tab takes the
        // onSurface style. The second span is drawn in the secondary colour to mark it as the
        // link.
        val helpText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Medium
                )
            ) {
                append(stringResource(R.string.label_description_help_one))
                append("\t")
            }
            // The tagged part is the clickable link to the help page
            pushStringAnnotation(tag = "help", annotation = "help")
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Medium
                )
            ) {
                append(stringResource(R.string.label_description_help_two))
            }
            // pop() closes the "help" annotation, so only the second string carries the tag that
            // the click handler looks for.
            pop()
        }

        // ClickableText passes the character offset of the tap. The handler asks for "help"
        // annotations covering exactly that offset. Only a tap inside the second, tagged string
        // finds one and sends OpenHelpPage; a tap on the first sentence finds an empty list and
        // does nothing. The 70dp bottom padding leaves room below the last line of the scrollable
        // column.
        ClickableText(
            text = helpText,
            modifier = Modifier.padding(top = 20.dp, bottom = 70.dp),
            style = MaterialTheme.typography.titleMedium,
            onClick = { offset ->
                helpText.getStringAnnotations(tag = "help", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onAction(NavigationAction.OpenHelpPage) }
            }
        )
    }
}

/**
 * Adhan setup page. adhanVolumes may be null or may lack some types; volume is the fallback for
 * any type without its own entry. The muezzin string is shown both in the global chooser and in
 * every per-type chooser.
 */
@Composable
fun AdhanWizardPage(
    muezzin: String,
    volume: Float,
    enabledAdhanItems: Set<AdhanType>,
    showAdhanSettings: Boolean,
    adhanVolumes: Map<AdhanType, Float>?,
    onAction: (AdhanSettingsContent) -> Unit
) {
    // Built once, since remember has no keys. Kotlin's setOf keeps insertion order, so the cards
    // always appear as Fajr, Dhuhr, Asr, Maghrib, Isha.
    val adhanTypes = remember {
        setOf(
            AdhanType.Fajr,
            AdhanType.Dhuhr,
            AdhanType.Asr,
            AdhanType.Maghrib,
            AdhanType.Isha
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.label_adhan_setting),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.choose_adhan_message),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleSmall
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The global muezzin and volume controls show only while per-adhan customization is off,
        // and they animate out when it is turned on. ChooseMuezzin(null) asks for the shared
        // choice; the per-type chooser further down passes the AdhanType instead.
        AnimatedVisibility(visible = !showAdhanSettings) {
            Column {
                FilterContent(
                    title = stringResource(R.string.label_choose_moazen),
                    iconRes = R.drawable.ic_voice,
                    value = muezzin,
                    onClick = { onAction(AdhanSettingsContent.ChooseMuezzin(null)) },
                )
                WizardAdhanVolume(volume = volume, onAction = onAction)
            }
        }

        // The row click and the switch both send the same ToggleAdhanSettings. The switch's new
        // checked value is ignored, so the switch moves only after the parent flips
        // showAdhanSettings and recomposes this page.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(AdhanSettingsContent.ToggleAdhanSettings) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.customize_each_adhan),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleSmall
            )

            SettingsSwitch(
                checked = showAdhanSettings,
                onCheckedChange = {
                    onAction(AdhanSettingsContent.ToggleAdhanSettings)
                }
            )
        }

        SettingsDivider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.outline,
            thickness = 0.7.dp
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Each prayer gets its own card with a thin border, clipped to the extra-small shape so
        // the expanding config stays inside the rounded outline. AdhanItem is called positionally:
        // type, enabled flag, toggle callback, and null as the fourth argument.
        adhanTypes.forEach { type ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .border(0.5.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.extraSmall)
                    .clip(MaterialTheme.shapes.extraSmall)
            ) {
                val isEnabled = enabledAdhanItems.contains(type)
                AdhanItem(
                    type,
                    isEnabled,
                    { onAction(AdhanSettingsContent.ToggleAdhanItem(type)) },
                    null
                )
                // Per-type settings need both conditions: customization is on and this prayer is
                // enabled. The entry's volume comes from the map, falling back to the global
                // value. For example, with adhanVolumes = {Fajr: 0.3} and volume = 0.8, Fajr's
                // slider starts at 0.3 and Dhuhr's at 0.8; with a null map every slider starts at
                // 0.8.
                AnimatedVisibility(visible = showAdhanSettings && enabledAdhanItems.contains(type)) {
                    WizardPerAdhanConfig(
                        entry = ForecastEntry(type, muezzin, adhanVolumes?.get(type) ?: volume),
                        onAction = { onAction(AdhanSettingsContent.ChooseMuezzin(type)) },
                        onSelect = { onAction(AdhanSettingsContent.ChangeAdhanVolume(type, it)) }
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * One tappable permission card: the title (with an optional "important" suffix) and the message on
 * the left, an optional active or inactive chip, and a trailing arrow icon. granted only affects
 * the chip, so it has no visible effect when showStatus is false.
 */
@Composable
private fun PermissionItem(
    title: String,
    message: String,
    granted: Boolean,
    important: Boolean = false,
    showStatus: Boolean = true,
    onClick: () -> Unit,
) {
    // clip comes before clickable, so the touch ripple is cut to the medium shape. The border is
    // drawn after that with its own 16dp rounded shape, and the padding sits inside it. The end
    // padding is only 4dp because the trailing icon supplies its own spacing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left after the chip and icon, so long
        // messages wrap instead of pushing the chip off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val content = buildAnnotatedString {
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface)) {
                    append(title)
                }
                // The suffix is two tabs and the localized "important" label in the error colour.
                // It shares one Text with the title, so it wraps with it. The Text's onSurface
                // colour applies only to spans that set no colour of their own.
                if (important) {
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.error)) {
                        append("\t\t")
                        append(stringResource(R.string.label_important))
                    }
                }
            }
            Text(
                text = content,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.width(5.dp))

        // Granted shows label_active in primary on primaryContainer. Not granted shows
        // label_inactive in error on errorContainer.
        if (showStatus) {
            val statusText =
                if (granted) stringResource(R.string.label_active) else stringResource(R.string.label_inactive)
            val statusColor =
                if (granted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
            val statusBackground =
                if (granted) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer
            Text(
                text = statusText,
                modifier = Modifier
                    .background(statusBackground, RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = statusColor,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The arrow is decorative, so contentDescription is null and screen readers skip it.
        Icon(
            painter = painterResource(R.drawable.ic_arrows_left),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Builds the permission rows in a fixed order. Notification (always shown, important), exact alarm
 * (only when alarmEnabled, important), battery (always shown), lock screen (only on the
 * manufacturer checked below), auto-start (only when autoStartEnabled). Each row's status comes
 * from the caller's flags, and a tap only sends the matching NavigationAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionsSection(
    autoStartEnabled: Boolean,
    batteryOk: Boolean,
    notificationOk: Boolean,
    alarmEnabled: Boolean,
    alarmOk: Boolean,
    lockScreenOk: Boolean,
    onAction: (NavigationAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        PermissionItem(
            title = stringResource(R.string.label_permission_notification),
            message = stringResource(R.string.message_permission_notification),
            granted = notificationOk,
            important = true,
            onClick = {
                onAction(NavigationAction.RequestNotificationPermission)
            },
        )

        if (alarmEnabled) {
            PermissionItem(
                title = stringResource(R.string.label_permission_alarm),
                message = stringResource(R.string.message_permission_alarm),
                granted = alarmOk,
                important = true,
                onClick = {
                    onAction(NavigationAction.RequestExactAlarmPermission)
                },
            )
        }

        PermissionItem(
            title = stringResource(R.string.label_permission_battery),
            message = stringResource(R.string.message_permission_buttery),
            granted = batteryOk,
            onClick = {
                onAction(NavigationAction.RequestIgnoreBatteryOptimizations)
            },
        )

        // Build.MANUFACTURER is compared with == against the exact string "Xiaomi". The match is
        // case-sensitive, so any other spelling or casing hides the row.
        if (Build.MANUFACTURER == "Xiaomi") {
            PermissionItem(
                title = stringResource(R.string.label_permission_lock_screen),
                message = stringResource(R.string.message_permission_lock_screen),
                granted = lockScreenOk,
                onClick = {
                    onAction(NavigationAction.OpenLockScreenPermission)
                },
            )
        }

        // The sheet state and showAutoStartSheet are remembered inside this branch. When
        // autoStartEnabled turns false they leave composition, and the flag starts again at false
        // if the row comes back.
        if (autoStartEnabled) {
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            var showAutoStartSheet by remember { mutableStateOf(false) }
            // The back handler is active while the sheet is not Hidden. Back clears the flag,
            // which removes AutoStartSheet from composition instead of letting the back press
            // leave the screen.
            BackHandler(enabled = sheetState.currentValue != SheetValue.Hidden) {
                showAutoStartSheet = false
            }
            // showStatus = false hides the chip, so the hard-coded granted = false is never shown.
            PermissionItem(
                title = stringResource(R.string.label_auto_start),
                message = stringResource(R.string.message_permission_auto),
                granted = false,
                showStatus = false,
                onClick = {
                    onAction(NavigationAction.CheckAutoStart)
                    showAutoStartSheet = true
                },
            )
            if (showAutoStartSheet) {
                AutoStartSheet(
                    sheetState = sheetState,
                    onDismiss = { showAutoStartSheet = false },
                    onConfirm = { onAction(NavigationAction.OpenAutoStartSettings) }
                )
            }
        }
    }
}

/**
 * Global volume slider with a range of 0 to 1. remember(volume) resets the local position whenever
 * the parent passes a new volume. Dragging changes only local state, and one ChangeVolumeEnd with
 * the final position is sent on release. For example, dragging from 0.5 to 0.72 redraws many times
 * but reports 0.72 once.
 */
@Composable
private fun WizardAdhanVolume(
    volume: Float,
    onAction: (AdhanSettingsContent) -> Unit
) {
    var sliderPosition by remember(volume) { mutableFloatStateOf(volume) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.label_volume_adhan),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleSmall
        )

        // The weights split the row 1:4:1, so the slider gets four sixths of the width. The 16dp
        // padding on each label is taken from inside its own weighted share.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.label_less),
                modifier = Modifier.padding(16.dp).weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
            Slider(
                value = sliderPosition,
                onValueChange = {
                    sliderPosition = it
                },
                modifier = Modifier.weight(4f),
                valueRange = 0f..1f,
                onValueChangeFinished = {
                    onAction(AdhanSettingsContent.ChangeVolumeEnd(sliderPosition))
                },
                colors = appSliderColors(
                    MaterialTheme.colorScheme.tertiary,
                    MaterialTheme.colorScheme.surfaceVariant,
                    MaterialTheme.colorScheme.tertiary,
                    MaterialTheme.colorScheme.outline
                )
            )
            Text(
                text = stringResource(R.string.label_much),
                modifier = Modifier.padding(16.dp).weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Muezzin chooser and volume slider for one prayer. It follows the same pattern as
 * WizardAdhanVolume: the position is keyed on entry.volume and reported once through onSelect when
 * the drag ends. onAction takes no arguments because the caller has already bound the prayer type
 * into it.
 */
@Composable
internal fun WizardPerAdhanConfig(
    entry: ForecastEntry,
    onAction: () -> Unit,
    onSelect: (Float) -> Unit
) {
    var sliderPosition by remember(entry.volume) { mutableFloatStateOf(entry.volume) }
    Column(modifier = Modifier.fillMaxWidth()) {
        FilterContent(
            title = stringResource(R.string.label_choose_moazen),
            iconRes = R.drawable.ic_voice,
            value = entry.muezzin,
            onClick = onAction,
        )

        // Here the labels have no weight and take only their natural width. The slider, the only
        // weighted child, fills the rest of the padded row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.label_less),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )

            Slider(
                value = sliderPosition,
                onValueChange = {
                    sliderPosition = it
                },
                modifier = Modifier.weight(4f),
                valueRange = 0f..1f,
                onValueChangeFinished = {
                    onSelect(sliderPosition)
                },
                colors = appSliderColors(
                    MaterialTheme.colorScheme.tertiary,
                    MaterialTheme.colorScheme.surfaceVariant,
                    MaterialTheme.colorScheme.tertiary,
                    MaterialTheme.colorScheme.outline
                )
            )

            Text(
                text = stringResource(R.string.label_much),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
