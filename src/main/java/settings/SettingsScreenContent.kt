/*
 * Lays out the settings screen as a scrolling column of rows built from SettingUiState. Most rows
 * only report clicks to the caller through onEvent; the display-type row instead sets the caller's
 * dialog flag, and the uuid row copies the value itself. isPremium and the optional permission
 * state feed the date-notification switch, which sends the value it asks for rather than changing
 * anything locally.
 */
package settings

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.components.ObronixComponents.Companion.SettingItem
import app.components.TopBanners
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState as VersionInfo
import com.google.accompanist.permissions.isGranted
import ir.obronix.android.R

/**
 * The opt-in covers the accompanist permission status and isGranted read from versionInfo.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingsScreenContent(
    uiState: SettingUiState,
    onEvent: (SettingsEvent) -> Unit,
    isPremium: Boolean,
    versionInfo: VersionInfo?,
    showDisplayTypeDialog: MutableState<Boolean>,
    innerPadding: PaddingValues
) {
    // The context is used only for the uuid Toast, and the clipboard only for the uuid copy.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // verticalScroll lets the rows scroll when they exceed the space left after innerPadding; the
    // remembered state keeps the position across recompositions.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
            // Titles and clicks share the order of topBanners, so the clicked index reads the same
            // list: INVITATION sends OpenInvitationShare with the stored URL, and any other action
            // sends OnShareAppClick.
            TopBanners(
                titles = uiState.topBanners.map { it.title },
                onClick = { index ->
                    if (uiState.topBanners[index] == ShareAction.INVITATION) {
                        onEvent(OpenInvitationShare(uiState.invitationUrl))
                    } else {
                        onEvent(OnShareAppClick)
                    }
                }
            )
            // The empty fallback covers the initial state, where locationText is still null.
            SettingItem(
                title = stringResource(id = R.string.find_location),
                iconRes = R.drawable.ic_sun,
                value = uiState.locationText ?: "",
                onClick = {
                    onEvent(OnFindLocationClick)
                }
            )
            // The adhan row shows no value or trailing content; it only reports the click.
            SettingItem(
                title = stringResource(id = R.string.label_setting_adhan_and_alarm),
                iconRes = R.drawable.ic_speaker,
                onClick = {
                    onEvent(OnAdhanSettingClick)
                }
            )
            // The badge shows only while the red dot flag is set; the item stays clickable.
            SettingItem(
                title = stringResource(id = R.string.label_themes),
                iconRes = R.drawable.ic_theme,
                trailing = {
                    if (uiState.themeRedDot) Badge()
                },
                enabled = true,
                onClick = {
                    onEvent(OnThemesClick)
                }
            )
            // No event is sent here; the row only sets the caller-owned flag to true, and nothing
            // in this function sets it back.
            SettingItem(
                title = stringResource(id = R.string.label_type_display),
                iconRes = R.drawable.ic_moon,
                trailing = {
                    Text(text = uiState.textSelectedThemeMode)
                },
                onClick = {
                    showDisplayTypeDialog.value = true
                }
            )
            // The switch is on only when the setting is enabled and the feature is available
            val notificationDateChecked = uiState.showNotificationDate == true && isPremium
            // A null versionInfo counts as not blocked; only a given state whose status is not
            // granted sets this to true.
            val notificationBlocked = versionInfo != null && !versionInfo.status.isGranted
            // The switch and the row send the same event, carrying the inverted current state plus
            // the premium and blocked flags; with the setting on but isPremium false, the switch
            // shows off and a tap asks for true. onAction stores only
            // ToggleDateNotificationVisibility, so this event reaches storage only if the receiver
            // of onEvent turns it into one.
            SettingItem(
                title = stringResource(id = R.string.show_notification_date),
                iconRes = R.drawable.ic_calendar,
                trailing = {
                    Switch(
                        checked = notificationDateChecked,
                        onCheckedChange = {
                            onEvent(
                                OnShowNotificationDateClick(
                                    !notificationDateChecked,
                                    isPremium,
                                    notificationBlocked
                                )
                            )
                        }
                    )
                },
                onClick = {
                    onEvent(
                        OnShowNotificationDateClick(
                            !notificationDateChecked,
                            isPremium,
                            notificationBlocked
                        )
                    )
                }
            )
            // The divider separates the preference rows above from the information rows below.
            Divider(modifier = Modifier.padding(16.dp).height(0.5.dp))
            SettingItem(
                title = stringResource(id = R.string.label_feedback),
                iconRes = R.drawable.ic_comments,
                trailing = {
                    Icon(imageVector = Icons.Filled.Star, contentDescription = null)
                },
                onClick = {
                    onEvent(OnFeedbackClick)
                }
            )
            SettingItem(
                title = stringResource(id = R.string.label_privacy_policy),
                iconRes = R.drawable.ic_protect,
                onClick = {
                    onEvent(OnPrivacyPolicyClick)
                }
            )
            SettingItem(
                title = stringResource(id = R.string.label_about_us),
                iconRes = R.drawable.ic_info,
                onClick = {
                    onEvent(OnAboutUsClick)
                }
            )
            // A tap copies the uuid to the clipboard and shows it in a short Toast; a null uuid is
            // shown and copied as empty text.
            SettingItem(
                title = stringResource(id = R.string.label_uuid),
                trailing = {
                    Text(text = uiState.uuid.orEmpty())
                },
                onClick = {
                    clipboardManager.setText(AnnotatedString(uiState.uuid.orEmpty()))
                    Toast.makeText(context, uiState.uuid, Toast.LENGTH_SHORT).show()
                }
            )

            // The version row has no click handler and shows nothing while versionNumber is still
            // null in the initial state.
            SettingItem(
                title = stringResource(id = R.string.label_version),
                trailing = {
                    Text(text = uiState.versionNumber.orEmpty())
                }
            )

        }

}
