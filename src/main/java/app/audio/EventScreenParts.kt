/*
 * Builds the event screen's pieces in Compose: its top bar, its scrolling page with the register
 * or join button, an overlay that offers the reminder once registration completes, the body of the
 * dialog that turns the reminder off, and the general web view with its reminder sheet. The pieces
 * read the screen's state from EventUiState or GeneralWebViewUiState values, or from State
 * holders. They send clicks back through callbacks, leaving view model calls and navigation to the
 * caller. EventOverlay is the one piece that writes shared MutableState: it clears isLoading and
 * may raise showPermissionDialog, which the caller must observe to show the permission request.
 */
package app.audio

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.adhan2.SimpleActionLambda
import app.designsystem.component.AppButton
import app.designsystem.component.ObronixTopAppBar
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import app.fonts.title
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces that EventScreenKt.kt calls, written from its calls and from the compiled forms of the
 * same screens in the tree (EventScreenContent, ComposeLambda's event banner and top bar,
 * ReminderDialogContent's kind 0, MultiActionLambda2's kinds 3 to 5, GeneralWebViewContent,
 * ScreenContentLambda3's kind 5).
 */

/** The general web view's view model, under the name that EventScreenKt asks for (the compiled graph hands it a SettingsViewModel). */
typealias GeneralWebViewViewModel = SettingsViewModel

/**
 * The general web view's link handler, under the name that EventScreenKt builds it by: its compiled
 * form hands the same ten values to AppUrlOverrideClient, the web view's client (app:// links for
 * home, share and the event sheet). It is no JavaScript bridge: nothing in the tree names a bridge
 * method.
 */
typealias WebAppInterface = AppUrlOverrideClient

/** Shares the event's invitation text (SimpleActionLambda's kind 2, the compiled share action). */
fun shareEvent(context: Context) {
    // Builds a SimpleActionLambda of kind 2 for this context and runs it at once; nothing is kept.
    SimpleActionLambda(context, 2).invoke()
}

/**
 * The event screen's top bar: the event's title and the way back, the invite action (shares the
 * event) with its hint while the state shows it (its dismissal is [onRetryClick]: the hint seen),
 * and, while the event is live for a registered user, the live banner that opens the event.
 */
@Composable
fun EventTopBar(onBackClick: () -> Unit, uiState: EventUiState, onRetryClick: () -> Unit, onShareClick: () -> Unit, onEventClick: () -> Unit) {
    // The background is set on the whole column, so the hint and the banner sit on the same colour
    // as the bar.
    Column(Modifier.background(ObronixTheme.colors.background)) {
        ObronixTopAppBar(
            title = stringResource(R.string.label_emam_reza_event),
            titleAlign = TextAlign.Center,
            navigationIcon = painterResource(R.drawable.ic_back_navigation),
            navigationContentDescription = stringResource(R.string.navigate_up),
            onNavigationClick = onBackClick,
            actions = {
                IconButton(onClick = onShareClick, modifier = Modifier.testTag("EVENT_INVITE")) {
                    // The icon's description also serves as its accessibility label. The
                    // EVENT_INVITE test tag lets UI tests find the button.
                    Icon(painterResource(R.drawable.ic_share), stringResource(R.string.label_invite_friend))
                }
            },
        )
        // The hint row exists only while the state asks for it.
        if (uiState.shouldShowHint) {
            // clickable comes before padding, so the padding is part of the tap target.
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onRetryClick).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the two texts all the width the close icon leaves.
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.label_invite_friend), color = ObronixTheme.colors.textPrimary, fontWeight = FontWeight.Bold, style = ObronixTheme.typography.body1)
                    Text(stringResource(R.string.message_invide_friend_description), color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.body2)
                }
                // The close icon has no click handler of its own. A tap on it lands on the row,
                // which calls onRetryClick.
                Icon(painterResource(R.drawable.ic_close), null)
            }
        }
        // Both conditions must hold. A user who has not registered sees no banner for a live
        // event, and gets the register button on the page instead.
        if (uiState.isLive && uiState.isRegistered) LiveBanner(onEventClick)
    }
}

/**
 * The event's page: its banner, greeting and description, the subscribers' count, the reminder
 * row once registered (a click or the switch hands [onReminderClick] whether the reminder is on),
 * and the button at the bottom, to register or, once registered while the event is live, to join.
 */
@Composable
fun EventContent(uiState: EventUiState, onLiveClick: () -> Unit, onReminderClick: (Boolean) -> Unit, paddingValues: PaddingValues) {
    // The caller's padding comes first, so the background and the bottom-aligned button stay
    // inside the padded area.
    Box(Modifier.padding(paddingValues).background(ObronixTheme.colors.background).fillMaxSize()) {
        // The column scrolls, and the button below is drawn over it in the same Box.
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // FillWidth scales the banner to the available width and lets its height follow the
            // image's ratio.
            Image(painterResource(R.drawable.banner_emam_reza), null, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), contentScale = ContentScale.FillWidth)
            Text(stringResource(R.string.label_salam_emam_reza), Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = ObronixTheme.colors.textPrimary, fontWeight = FontWeight.Bold, style = ObronixTheme.typography.h3)
            Text(stringResource(R.string.message_salam_emam_reza_desctiprion), Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.body1)
            Divider(Modifier.fillMaxWidth(), color = ObronixTheme.colors.divider, thickness = 0.7.dp)
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                Text(stringResource(R.string.label_subscribe_count), color = ObronixTheme.colors.textPrimary, fontWeight = FontWeight.Bold, style = ObronixTheme.typography.h3)
                // The participants' count with a trailing plus, as in "120+ companions".
                Text("${uiState.count}+ \u0647\u0645\u0631\u0627\u0647", Modifier.background(ObronixTheme.colors.badge, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
                    color = ObronixTheme.colors.background, style = ObronixTheme.typography.body2)
            }
            Divider(Modifier.fillMaxWidth(), color = ObronixTheme.colors.divider, thickness = 0.7.dp)
            // The reminder row exists only after registration.
            if (uiState.isRegistered) {
                // The row's tap and the switch both report the state before the change, not the
                // wanted one. With the reminder on, both pass true, and the caller decides to turn
                // it off.
                Row(
                    Modifier.fillMaxWidth().clickable { onReminderClick(uiState.isReminderEnabled) }.padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.label_remind), color = ObronixTheme.colors.textPrimary, fontWeight = FontWeight.Bold, style = ObronixTheme.typography.body1)
                        Text(stringResource(R.string.message_reminder), color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.body2)
                    }
                    // The switch shows uiState only. It moves when the caller's state changes,
                    // never on its own.
                    Switch(uiState.isReminderEnabled, { onReminderClick(uiState.isReminderEnabled) }, Modifier.testTag("EVENT_REMINDER"))
                }
            }
            // Room for the button over the list's end.
            Spacer(Modifier.size(64.dp))
        }
        // The button is hidden only for a registered user while the event is not live. An
        // unregistered user sees Register, live or not, and a registered user sees Join while the
        // event is live.
        if (!uiState.isRegistered || uiState.isLive) {
            // Aligned to the Box's bottom, so it floats over the list's end, which the spacer
            // keeps clear.
            AppButton(onClick = onLiveClick, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(12.dp)) {
                Text(stringResource(if (uiState.isRegistered) R.string.label_join_event else R.string.label_register_event))
            }
        }
    }
}

/**
 * What shows over the event's page once a registration that [isLoading] waits for is stored: the
 * loading ends and the reminder sheet offers the reminder (unless it is on already). Its confirm
 * asks for the notification permission first where it is missing, else turns the reminder on;
 * either way the sheet closes.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EventOverlay(
    notificationPermission: PermissionState?,
    viewModel: EventViewModel,
    uiState: State<EventUiState>,
    showPermissionDialog: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
) {
    // remember keeps the sheet's visibility across recompositions but not after the composable
    // leaves the composition; the sheet starts hidden.
    val showReminderSheet = remember { mutableStateOf(false) }
    val registered = uiState.value.isRegistered
    // Keyed on registered, the effect runs at first composition and again whenever registration
    // flips. The isLoading check makes it act only for a registration the screen was waiting on,
    // so opening the screen already registered, with isLoading false, shows no sheet.
    LaunchedEffect(registered) {
        if (registered && isLoading.value) {
            // Loading ends before the sheet decision. It stays cleared even when the reminder is
            // already on and no sheet appears.
            isLoading.value = false
            if (!uiState.value.isReminderEnabled) showReminderSheet.value = true
        }
    }
    if (showReminderSheet.value) {
        // A 40 percent black layer dims the whole screen, with the sheet aligned to its bottom.
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.BottomCenter) {
            EventReminderBottomSheet(
                onConfirmClick = {
                    if (notificationPermission != null && !notificationPermission.status.isGranted) {
                        // A null permission state counts as granted, and the reminder is turned on
                        // directly. A known missing permission only raises the caller's dialog
                        // flag, and the reminder is not turned on here.
                        showPermissionDialog.value = true
                    } else {
                        // The call is not awaited; the sheet closes right after it, as it does in
                        // the permission branch.
                        viewModel.activateReminder()
                    }
                    showReminderSheet.value = false
                },
                onCloseClick = { showReminderSheet.value = false },
                attendeesCount = uiState.value.count,
            )
        }
    }
}

/**
 * The deactivation dialog's body: its title and message, the confirm button and the cancel one (drawn inverted),
 * as the first commit's compiled body (ReminderDialogContent kind 0, out) draws it: the title in the typography's title.
 */
@Composable
fun ConfirmDeactivatingContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // background comes before padding, so the rounded colour also fills the 16 dp padding.
    Column(Modifier.background(ObronixTheme.colors.background, RoundedCornerShape(24.dp)).padding(16.dp)) {
        // The title style comes from the typography extension imported from app.fonts.
        Text(stringResource(R.string.label_disable_reminder), Modifier.fillMaxWidth(), color = ObronixTheme.colors.onBackground, fontWeight = FontWeight.Bold, style = ObronixTheme.typography.title)
        Text(stringResource(R.string.message_disable_reminder), Modifier.padding(top = 16.dp).fillMaxWidth(), color = ObronixTheme.colors.onBackground, style = ObronixTheme.typography.body1)
        Spacer(Modifier.height(24.dp))
        AppButton(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_confirm)) }
        // Cancel gets the background as container colour and onBackground as content colour, while
        // confirm keeps AppButton's defaults.
        AppButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth(), containerColor = ObronixTheme.colors.background, contentColor = ObronixTheme.colors.onBackground) {
            Text(stringResource(R.string.cancel))
        }
    }
}

/**
 * The general web view's event sheet, which an app:// link of the page fills (WebAppInterface):
 * [sheetTitle] its title, [sheetDescription] the campaign ("1" the Imam Reza event, "2" the Imam
 * Hussein one), [reminderId] the attendees' count, [reminderTitle] the default time, [reminderDate]
 * the campaign's page. The first commit's compiled body (GeneralWebViewContent, in the same order)
 * draws it: its switch turns that campaign's reminder on or off, its button opens the campaign's
 * page in the web view ([redirectUrl]) and closes the sheet, as its close button does.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun WebViewReminderSheet(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    notificationPermission: PermissionState?,
    viewModel: GeneralWebViewViewModel,
    sheetTitle: MutableState<String>,
    sheetDescription: MutableState<String>,
    uiState: State<GeneralWebViewUiState>,
    reminderId: MutableState<String>,
    reminderTitle: MutableState<String>,
    showPermissionDialog: MutableState<Boolean>,
    reminderDate: MutableState<String>,
    redirectUrl: MutableState<String>,
) {
    // Column supplies the ColumnScope that the built content takes as its receiver through
    // invoke(this).
    Column {
        // All twelve values pass through unchanged and in order. The MutableState holders are
        // shared, so writes inside the sheet reach the caller.
        GeneralWebViewContent(
            coroutineScope, sheetState, notificationPermission, viewModel, sheetTitle, sheetDescription, uiState,
            reminderId, reminderTitle, showPermissionDialog, reminderDate, redirectUrl,
        ).invoke(this)
    }
}

/** The general web view's page: the whole screen, JavaScript on, its links through [client] (the app's links, WebAppInterface). */
@Composable
fun GeneralWebView(state: WebViewState, client: WebAppInterface) {
    // With captureBackPresses on, back steps through the page's history while it can before the
    // screen gets it. JavaScript is enabled once, when the Android WebView is created.
    WebView(state, Modifier.fillMaxSize(), captureBackPresses = true, onCreated = { it.settings.javaScriptEnabled = true }, client = client)
}
