/*
 * Renders the location settings flow: a screen that either shows the detected coordinates or lets
 * the user pick a country, state and city by hand, plus a list screen for making that pick. The
 * route composables own the view models and side effects, while the plain content composables only
 * read a UI state and report user intent through callbacks. LocationSettingRoute sits between the
 * two: it turns navigation actions into navigation calls, puts the coarse location permission in
 * front of the auto-location switch, and forwards everything else to LocationSettingViewModel.
 * Events from the view model come back as snackbars or as a prompt to open the system location
 * settings.
 */
package app.location

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.result.Chapter
import app.designsystem.component.AppButton as ObronixButton
import app.ui.components.ObronixComponents.Companion.PermissionReasonDialog
import app.ui.components.ObronixComponents.Companion.PermissionRequestDialog
import app.ui.components.SwitchImpl
import app.designsystem.component.AppDivider as ObronixDivider
import app.designsystem.component.OnLifecycleEvent
import app.ui.location.LocationStatus
import app.ui.topbar.ObronixTopBar
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.District

/**
 * Stateless body of the settings screen. Every user gesture becomes a LocationSettingAction passed
 * to onAction, and the caller decides what each action does. The padding is applied before
 * verticalScroll, so the 16 dp gaps at top and bottom stay fixed while the content scrolls inside
 * them.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationSettingScreen(
    uiState: LocationSettingUiState,
    permissionState: PermissionState,
    onAction: (LocationSettingAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.label_select_ofogh),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.body1
        )
        Text(
            text = stringResource(R.string.message_select_city),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )
        Text(
            text = stringResource(R.string.message_select_ofogh),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.body1
        )

        // Tapping the row or the switch reports the inverted value as SetAutoFindLocation, and the
        // status icon reports RetryGetLocation, so both reach the route's action handler rather
        // than the view model directly.
        switchItem(
            title = stringResource(R.string.auto_find_location),
            detail = stringResource(R.string.message_auto_find_location),
            checked = uiState.autoFindLocation,
            enabled = false,
            receivingLocation = uiState.receivingLocation,
            onCheckedChange = { checked ->
                onAction(LocationSettingAction.SetAutoFindLocation(checked))
            },
            onRetryGetLocation = { onAction(LocationSettingAction.RetryGetLocation) }
        )

        ObronixDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.secondary
        )

        // Chooses between the coordinate readout and the manual pickers from autoFindLocation,
        // animating whenever the UI state object changes.
        AnimatedContent(targetState = uiState, label = "") {
            if (uiState.autoFindLocation) {
                autoLocationDetail(uiState, onAction)
            } else {
                manualLocationDetail(uiState, onAction)
            }
        }

        ObronixDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.secondary
        )

        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Shows the latest coordinate as latitude and longitude side by side, with a button that sends
 * CheckLocation. A null coordinate leaves both value texts blank through orEmpty instead of
 * printing "null".
 */
@Composable
fun autoLocationDetail(
    uiState: LocationSettingUiState,
    onAction: (LocationSettingAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "موقعیت شما",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )

        // Location info
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.label_latitude),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
            // Coordinates are always laid out left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Forcing left-to-right keeps a value such as -35.7 rendered with its minus sign
                // first, even when the surrounding layout runs right-to-left.
                Text(text = uiState.coordinate?.latitude?.toString().orEmpty(), style = MaterialTheme.typography.body2)
            }
            // The weighted spacer takes all free width, so latitude sits at the start of the row
            // and longitude at the far end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.label_longitude),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(text = uiState.coordinate?.longitude?.toString().orEmpty(), style = MaterialTheme.typography.body2)
            }
        }

        Text(
            text = stringResource(R.string.message_check_location),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.body2
        )

        // Check location button
        Row(modifier = Modifier.fillMaxWidth()) {
            // The weighted spacer pushes the button to the end edge of the row, which side depends
            // on the layout direction.
            Spacer(modifier = Modifier.weight(1f))
            ObronixButton(
                onClick = { onAction(LocationSettingAction.CheckLocation) },
                containerColor = MaterialTheme.colors.primaryVariant,
                contentColor = MaterialTheme.colors.onPrimary
            ) {
                Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}

/**
 * Manual pickers: a search button that sends Search and three dropdowns for country, state and
 * city. Each dropdown sends its own action carrying the ids picked so far, so a later level can be
 * narrowed by the earlier ones; a level not yet picked is sent as null.
 */
@Composable
fun manualLocationDetail(
    uiState: LocationSettingUiState,
    onAction: (LocationSettingAction) -> Unit
) {
    // LocationSettingScreen calls this only when autoFindLocation is false, so there the value is
    // always true. It decides whether the search button and dropdowns accept taps and how opaque
    // the dropdowns are drawn.
    val isEnabled = !uiState.autoFindLocation

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.manual_find_location),
                modifier = Modifier,
                color = MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            ObronixButton(
                onClick = { onAction(LocationSettingAction.Search) },
                enabled = isEnabled,
                containerColor = MaterialTheme.colors.primaryVariant,
                contentColor = MaterialTheme.colors.onPrimary
            ) {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            }
        }

        // Country and state share this row with equal weights, each taking half the width minus
        // the 16 dp gap, while the city dropdown below spans the full width. The state dropdown
        // sends the current country id, and the city dropdown sends both country and state ids
        // through ChooseCityAction.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Country selection
            obronixDropDown(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.select_country),
                value = uiState.country?.name ?: "",
                enabled = isEnabled,
                onClick = { onAction(LocationSettingAction.SelectCountry) }
            )

            // State selection
            obronixDropDown(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.select_state),
                value = uiState.state?.name ?: "",
                enabled = isEnabled,
                onClick = { onAction(LocationSettingAction.SelectState(uiState.country?.id)) }
            )
        }

        // City selection
        obronixDropDown(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.select_city),
            value = uiState.city?.name ?: "",
            enabled = isEnabled,
            onClick = {
                onAction(ChooseCityAction(uiState.country?.id, uiState.state?.id))
            }
        )
    }
}

/**
 * Stateful entry point for the settings screen. It collects the view model's UI state, listens to
 * its one-off events, retries location on resume and filters the screen's actions. SelectState and
 * ChooseCityAction become navigateToChooseLocation calls with the ids turned into strings, a null
 * id staying null. Search calls navigateToSearch. Turning auto-location on without the permission
 * opens the permission dialog instead of reaching the view model. Every other action goes to
 * viewModel.onAction unchanged.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationSettingRoute(
    viewModel: LocationSettingViewModel = hiltViewModel(),
    navigateToChooseLocation: (String?, String?) -> Unit,
    navigateToSearch: () -> Unit,
    onBackClick: () -> Unit
) {
    // True while the prompt to enable device location is visible. The resume handler also reads
    // it, so no retry is sent while that prompt is up. Plain remember means the flag is lost on a
    // configuration change.
    val showLocationDialog = remember { mutableStateOf(false) }
    val uiState = viewModel.uiState.collectAsState()
    // Only coarse location is requested. Its status decides whether enabling auto-location must
    // pass through the permission dialog first.
    val locationPermission = rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION)
    // True while the permission request dialog is visible. It is set only when the user tries to
    // enable auto-location without the permission.
    val dialogModel = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()

    // Keyed on the view model, so collection runs while this composable stays in the composition
    // and restarts only if a different view model is supplied. showSnackbar suspends until the
    // snackbar is dismissed, so the next event is not handled until then.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is LocationSettingEvent.ShowMessage) {
                scaffoldState.snackbarHostState.showSnackbar(context.getString(event.messageResId))
            } else if (event is LocationSettingEvent.LocationDisabled) {
                showLocationDialog.value = true
            }
        }
    }

    // On each resume a RetryGetLocation is sent unless the enable-location prompt is still
    // showing. Trace: the user confirms the prompt, the flag is cleared and the settings screen
    // opens; on return ON_RESUME fires with the flag false, so the retry runs.
    OnLifecycleEvent(null) { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && !showLocationDialog.value) {
            viewModel.onAction(LocationSettingAction.RetryGetLocation)
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            ObronixTopBar(
                title = stringResource(R.string.label_select_ofogh),
                onBackClick = onBackClick
            )
        },
        snackbarHost = { SnackbarHost(hostState = it) },
        backgroundColor = ObronixTheme.colors.background
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            LocationSettingScreen(
                uiState = uiState.value,
                permissionState = locationPermission,
                onAction = { action ->
                    when (action) {
                        is LocationSettingAction.SelectState ->
                            navigateToChooseLocation(action.countryId?.toString(), null)

                        is ChooseCityAction ->
                            navigateToChooseLocation(action.countryId?.toString(), action.stateId?.toString())

                        // Search only navigates; the view model never sees this action.
                        LocationSettingAction.Search -> navigateToSearch()

                        is LocationSettingAction.SetAutoFindLocation ->
                            if (action.enabled && !locationPermission.status.isGranted) {
                                // Enabling without the permission just opens the dialog. The
                                // switch keeps showing the UI state's value until the dialog
                                // reports a result.
                                dialogModel.value = true
                            } else {
                                // Turning the switch off, or on with the permission already
                                // granted, goes straight to the view model.
                                viewModel.onAction(action)
                            }

                        else -> viewModel.onAction(action)
                    }
                }
            )
        }
    }

    // The dialog reports whether the permission ended up granted, and that result becomes the
    // requested switch value: granted sends true, denied sends false. Clearing the flag removes
    // the dialog on the next composition.
    if (dialogModel.value) {
        PermissionRequestDialog(
            R.string.location_permission_title,
            R.string.location_permission_message,
            "LOCATION_PERMISSION",
            locationPermission
        ) { isGranted ->
            dialogModel.value = false
            viewModel.onAction(LocationSettingAction.SetAutoFindLocation(isGranted))
        }
    }

    // Dialog for turning on location settings
    if (showLocationDialog.value) {
        // Confirm opens the system location source settings and closes the prompt, while dismiss
        // only closes it. Either way the flag returns to false, so later resumes send retries
        // again.
        PermissionReasonDialog(
            {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                showLocationDialog.value = false
            },
            { showLocationDialog.value = false },
            R.string.location_permission_title,
            "TURN_ON_LOCATION",
            R.string.location_turn_on_message
        )
    }
}

/**
 * Route for the country, state and city picker. It passes the view model's UI state to
 * SelectLocationContent, wires district selection to saveLocation and search text to searchQuery,
 * and calls onSelectLocation each time locationSaved emits.
 */
@Composable
fun SelectLocationRoute(
    onBackClick: () -> Unit,
    onSelectLocation: () -> Unit,
    navigateToState: (String) -> Unit,
    navigateToCity: (String, String) -> Unit,
    viewModel: SelectLocationViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.locationSaved.collect { onSelectLocation() }
    }

    // The navigateToCity lambda reads uiState.value when it runs, not when it was created. It
    // therefore joins the country id current at tap time with the state id supplied by the list.
    SelectLocationContent(
        uiState = uiState.value,
        onBackClick = onBackClick,
        navigateToCity = { stateId -> navigateToCity(uiState.value.countryId.toString(), stateId) },
        navigateToState = { countryId -> navigateToState(countryId) },
        onSelectDistrict = viewModel::saveLocation,
        onSearchValueChange = viewModel::searchQuery
    )
}

/**
 * Picks the title from how far the selection has got. With no country yet it shows the country
 * prompt, with a country but no state the state prompt, and with both set the city prompt. The
 * rows themselves come from SelectLocationList.
 */
@Composable
fun SelectLocationContent(
    uiState: SelectLocationUiState,
    onBackClick: () -> Unit,
    navigateToCity: (String) -> Unit,
    navigateToState: (String) -> Unit,
    onSelectDistrict: (District) -> Unit,
    onSearchValueChange: (String) -> Unit
) {
    // Saved across configuration changes and handed down as a mutable state, so the list can both
    // read and write the query text. The list receives onSearchValueChange alongside it.
    val searchQuery = rememberSaveable { mutableStateOf("") }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            ObronixTopBar(title = stringResource(if (uiState.countryId == null) R.string.select_country else if (uiState.stateId == null) R.string.select_state else R.string.select_city), onBackClick = onBackClick)
        },
        backgroundColor = ObronixTheme.colors.background
    ) { paddingValues ->
        SelectLocationList(
            uiState = uiState,
            searchValue = searchQuery,
            onSearchValueChange = onSearchValueChange,
            navigateToState = navigateToState,
            navigateToCity = navigateToCity,
            onSelectDistrict = onSelectDistrict,
            modifier = Modifier.padding(paddingValues)
        )
    }
}

/**
 * Row with a title, a detail line, a location status icon and a switch. Tapping anywhere on the
 * row reports !checked, and the row is clickable only when onCheckedChange is non-null.
 */
@Composable
fun switchItem(
    title: String,
    detail: String,
    checked: Boolean,
    enabled: Boolean,
    receivingLocation: Chapter,
    onCheckedChange: ((Boolean) -> Unit)?,
    onRetryGetLocation: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(1f)
            .clickable(
                enabled = onCheckedChange != null,
                onClick = { onCheckedChange?.invoke(!checked) }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = title,
                color = MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            Text(
                text = detail,
                modifier = Modifier,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption
            )
        }
        // The weighted spacer pushes the status icon and the switch to the end of the row, with an
        // 8 dp gap between them.
        Spacer(modifier = Modifier.weight(1f))
        LocationStatus(
            modifier = Modifier.size(24.dp),
            receivingLocation = receivingLocation,
            onRetryGetLocation = onRetryGetLocation
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The switch gets the same callback as the row, so both report through onCheckedChange.
        SwitchImpl(modifier = Modifier, checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Labelled box drawn like a dropdown that holds no list of its own and only calls onClick. When
 * disabled, the whole column fades to half opacity and the box ignores taps.
 */
@Composable
fun obronixDropDown(
    modifier: Modifier,
    title: String,
    value: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.alpha(if (enabled) 1f else 0.5f)
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.body1
        )

        // Padding on an empty Spacer sets its size by itself: 8 dp on each side makes a 16 dp gap
        // below the title.
        Spacer(modifier = Modifier.padding(8.dp))

        // Clipping after the border confines the click ripple to the same rounded shape. The 16 dp
        // padding comes after clickable, so it lies inside the tappable area and the whole box
        // responds.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colors.secondary, MaterialTheme.shapes.large)
                .clip(MaterialTheme.shapes.large)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(16.dp)
        ) {
            Text(
                text = value,
                color = MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body1
            )
            // The arrow is pinned to the end edge of the box, while the value text keeps the box's
            // default start alignment.
            Icon(
                painter = painterResource(R.drawable.ic_arrows_down),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterEnd),
                tint = MaterialTheme.colors.secondaryVariant
            )
        }
    }
}
