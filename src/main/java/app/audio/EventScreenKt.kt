/*
 * Builds the Compose screens for an event page and for a general web page with reminder support.
 * The stateful EventScreen collects the view model's state and keeps local flags for the loading
 * overlay, the deactivate confirmation and the notification permission dialog. It hands lambdas to
 * the stateless EventScreen, which only lays out a Scaffold with a top bar and content.
 * GeneralWebViewScreen passes one set of mutable state holders to both a JavaScript interface
 * object and a reminder bottom sheet, and it builds the web view only once a user id is known. The
 * smaller composables draw detail rows, the reminder sheet, the live banner and a three-ring pulse
 * animation.
 */
package app.audio

import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.web.rememberWebViewState
import app.designsystem.component.ObronixDialog as AppDialog
import components.LoadingOverlay
import dialog.PermissionDialog
import app.designsystem.component.AppButton as PrimaryButton
import ir.obronix.android.R
import kotlinx.coroutines.delay
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

/**
 * Back press and outside taps are both turned off, so the dialog closes only through the
 * callbacks. Note that ConfirmDeactivatingContent takes onConfirm first, the reverse of this
 * function's parameter order.
 */
@Composable
fun ConfirmDeactivatingReminderDialogs(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AppDialog(
        onDismiss,
        "DEACTIVE_EVENT",
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        ConfirmDeactivatingContent(onConfirm, onDismiss)
    }
}

/**
 * Takes a drawable resource id for the icon. The icon has a null content description, so it is
 * treated as decorative and only the text carries meaning.
 */
@Composable
fun DetailItem(icon: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(icon), contentDescription = null)
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = text,
            color = AppTheme.colors.textPrimaryBright,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.button
        )
    }
}

@Composable
fun EventReminderBottomSheet(
    onConfirmClick: () -> Unit,
    onCloseClick: () -> Unit,
    attendeesCount: Int
) {
    // Only the top corners are rounded to match a sheet edge. Padding comes after verticalScroll,
    // so it is part of the scrolled content and is not a fixed frame.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onCloseClick) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
            Text(
                text = stringResource(R.string.label_emam_reza_event),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h3
            )
            // Mirrors the close button on the left so that the weighted title is not pushed off
            // centre toward the right.
            Spacer(modifier = Modifier.width(38.dp))
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.divider,
            thickness = 0.7.dp
        )
        Spacer(modifier = Modifier.size(16.dp))
        DetailItem(R.drawable.ic_reminder, stringResource(R.string.label_time_of_emam_reza_event))
        Spacer(modifier = Modifier.size(16.dp))
        DetailItem(R.drawable.ic_location, stringResource(R.string.label_location_of_emam_reza_event))
        Spacer(modifier = Modifier.size(16.dp))
        // The count is shown with a leading plus sign and then a fixed label, so 120 attendees
        // displays as "+120" followed by that label.
        DetailItem(R.drawable.ic_users, "+$attendeesCount \u0647\u0645\u0631\u0627\u0647")
        Spacer(modifier = Modifier.size(16.dp))
        PrimaryButton(
            onClick = onConfirmClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.label_confirm))
        }
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = stringResource(R.string.message_create_reminder),
            color = AppTheme.colors.textPrimaryBright,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2
        )
    }
}

/**
 * Stateless version that only arranges the top bar and content and passes through the callbacks it
 * receives. It holds no state of its own.
 */
@Composable
fun EventScreen(
    uiState: EventUiState,
    onReminderClick: (Boolean) -> Unit,
    onLiveClick: () -> Unit,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onRetryClick: () -> Unit,
    onEventClick: () -> Unit
) {
    Scaffold(
        topBar = {
            EventTopBar(onBackClick, uiState, onRetryClick, onShareClick, onEventClick)
        }
    ) { paddingValues ->
        EventContent(uiState, onLiveClick, onReminderClick, paddingValues)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EventScreen(
    onNavigateToEvent: () -> Unit,
    onBackClick: () -> Unit,
    viewModel: EventViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val isLoading = remember { mutableStateOf(false) }
    val showDeactivateDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val showPermissionDialog = remember { mutableStateOf(false) }
    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older devices the state is
    // null and reminder activation skips the permission check entirely.
    val notificationPermission = if (Build.VERSION.SDK_INT >= 33) {
        rememberPermissionState("android.permission.POST_NOTIFICATIONS")
    } else {
        null
    }

    // Keyed on the view model, so this collector starts once per view model instance. Each
    // navigateBack emission calls onBackClick.
    LaunchedEffect(viewModel) {
        viewModel.navigateBack.collect { onBackClick() }
    }

    EventScreen(
        uiState = uiState.value,
        onReminderClick = { isActive ->
            if (isActive) {
                showDeactivateDialog.value = true
            } else if (notificationPermission != null && !notificationPermission.status.isGranted) {
                showPermissionDialog.value = true
            } else {
                viewModel.activateReminder()
            }
        },
        onLiveClick = {
            if (uiState.value.isRegistered) {
                onNavigateToEvent()
            } else {
                isLoading.value = true
                viewModel.register()
            }
        },
        onBackClick = onBackClick,
        onShareClick = { shareEvent(context) },
        onRetryClick = { viewModel.retry() },
        onEventClick = { onNavigateToEvent() }
    )

    // The dialog is hidden only after deactivateReminder has been called, so the request is issued
    // before the dialog disappears.
    if (showDeactivateDialog.value) {
        ConfirmDeactivatingReminderDialogs(
            onDismiss = { showDeactivateDialog.value = false },
            onConfirm = {
                viewModel.deactivateReminder()
                showDeactivateDialog.value = false
            }
        )
    }

    // Inside this function the flag is raised only after notificationPermission was found
    // non-null, and the !! relies on that. The result callback always hides the dialog and
    // activates the reminder only when permission was granted.
    if (showPermissionDialog.value) {
        PermissionDialog(
            R.string.notification_permission_title,
            R.string.notification_permission_message,
            "NOTIFICATION_PERMISSION",
            notificationPermission!!
        ) { granted ->
            showPermissionDialog.value = false
            if (granted) {
                viewModel.activateReminder()
            }
        }
    }

    // EventOverlay is drawn inside LoadingOverlay and receives the permission state, the view
    // model and the shared flags, so it can raise the same dialogs.
    Box(modifier = Modifier.fillMaxSize()) {
        LoadingOverlay(isLoading.value) {
            EventOverlay(notificationPermission, viewModel, uiState, showPermissionDialog, isLoading)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun GeneralWebViewScreen(
    url: String,
    onBackClick: () -> Unit,
    viewModel: GeneralWebViewViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Rejecting HalfExpanded in confirmValueChange keeps the sheet moving only between Hidden and
    // Expanded, even though skipHalfExpanded is false.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = false
    )
    // These holders go to both WebAppInterface and WebViewReminderSheet, so a value written
    // through one is read by the other on the next recomposition. redirectUrl is passed only to
    // the sheet and is read here to pick the page.
    val sheetTitle = remember { mutableStateOf("") }
    val sheetDescription = remember { mutableStateOf("") }
    val reminderId = remember { mutableStateOf("") }
    val reminderTitle = remember { mutableStateOf("") }
    val reminderDate = remember { mutableStateOf("") }
    val redirectUrl = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val showPermissionDialog = remember { mutableStateOf(false) }
    val notificationPermission = if (Build.VERSION.SDK_INT >= 33) {
        rememberPermissionState("android.permission.POST_NOTIFICATIONS")
    } else {
        null
    }

    // Unlike the event screen, closing this dialog does nothing beyond hiding it, whatever the
    // permission result.
    if (showPermissionDialog.value) {
        PermissionDialog(
            R.string.notification_permission_title,
            R.string.notification_permission_message,
            "NOTIFICATION_PERMISSION",
            notificationPermission!!
        ) { showPermissionDialog.value = false }
    }

    // Built once, because remember has no keys. Later changes to onBackClick or context are not
    // seen by the interface object.
    val jsInterface = remember {
        WebAppInterface(
            onBackClick,
            context,
            viewModel,
            coroutineScope,
            sheetTitle,
            sheetDescription,
            reminderDate,
            reminderTitle,
            reminderId,
            sheetState
        )
    }

    // app:// deep links are opened over https
    val initialUrl = remember {
        mutableStateOf(if (url.startsWith("app")) url.replace("app://", "https://") else url)
    }

    val userId = uiState.value.uuid
    // Until the uuid arrives, nothing is drawn. Once it is non-empty, the !! in the header map
    // cannot fail.
    if (!userId.isNullOrEmpty()) {
        // A non-empty redirectUrl takes precedence over initialUrl. The headers name the platform,
        // a fixed app version value and the user id.
        val webViewState = rememberWebViewState(
            url = if (redirectUrl.value == "") initialUrl.value else redirectUrl.value,
            additionalHttpHeaders = mapOf(
                "X-MOBILE-OS" to "android",
                "X-MOBILE-VERSION" to "3010500",
                "X-USER-ID" to uiState.value.uuid!!
            )
        )
        // Opening the reminder sheet is driven through the shared sheetState, and both this layout
        // and the JavaScript interface hold that state.
        ModalBottomSheetLayout(
            sheetContent = {
                WebViewReminderSheet(
                    coroutineScope,
                    sheetState,
                    notificationPermission,
                    viewModel,
                    sheetTitle,
                    sheetDescription,
                    uiState,
                    reminderId,
                    reminderTitle,
                    showPermissionDialog,
                    reminderDate,
                    redirectUrl
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        ) {
            GeneralWebView(webViewState, jsInterface)
        }
    }
}

@Composable
fun LiveBanner(onClick: () -> Unit) {
    // clickable is applied before padding, so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RippleLoadingAnimation(color = AppTheme.colors.mainPrimary)
            Text(
                text = stringResource(R.string.label_live_stream),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.mainPrimary,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.body1
            )
        }
        Text(
            text = stringResource(R.string.message_join_emam_reza_event),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimaryBright,
            fontWeight = FontWeight.Normal,
            style = AppTheme.typography.body2
        )
    }
}

@Composable
fun RippleLoadingAnimation(
    color: Color = Color.White,
    durationMillis: Int = 1500
) {
    // Each Animatable is remembered on its own. The list object is rebuilt on every recomposition,
    // but its three entries stay the same.
    val animatables = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )

    // Each effect runs once, since its key is Unit. The offset is computed with integer division
    // before multiplying: 1500 / 3 = 500 gives starts at 0, 500 and 1000 ms, while 1000 / 3 = 333
    // gives 0, 333 and 666 ms.
    animatables.forEachIndexed { index, animatable ->
        LaunchedEffect(Unit) {
            // Stagger the ripples evenly over one cycle
            delay((durationMillis / animatables.size * index).toLong())
            // The infinite repeat never completes, and RepeatMode.Restart snaps each value back to
            // 0 after it reaches 1.
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = durationMillis, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    // The three rings are drawn on top of each other in a 30dp box, so together they look like one
    // pulsing circle.
    Box(
        modifier = Modifier
            .size(30.dp)
            .background(Color.Transparent)
    ) {
        // Reading animatable.value here recomposes the rings on every frame. A ring at value 0.25
        // is drawn at a quarter of its size and 75% opacity, so it fades out as it grows.
        animatables.forEachIndexed { _, animatable ->
            Box(
                modifier = Modifier
                    .scale(animatable.value)
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 1 - animatable.value))
            ) {}
        }
    }
}
