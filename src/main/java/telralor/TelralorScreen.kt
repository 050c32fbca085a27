package telralor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import app.designsystem.component.composeIn
import app.designsystem.component.composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.flow.update
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.content.Telralor
import app.designsystem.component.ObronixTopAppBar
import androidx.compose.ui.text.style.TextAlign
import dialog.PermissionDialog
import app.data.query.QueryRunner
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

/**
 * The reading tracker (route telralor/{isThereAnyTelralor}), as the first commit lays it out: its
 * destinations in an AnimatedContent (the transition app.data.query.QueryRunner kind 10), each drawn
 * by the first commit's TelralorContentRenderer: the stored plans (TelralorOverviewScreen, shown at
 * first when there is a plan), a plan's day report (TelralorDetailScreen), loading, and the form
 * (TelralorScreen), shown when there is no plan. The form's dialogs are the route's: its rows put
 * their number in the dialog state (actions.StateAction) and the route draws that dialog; turning
 * reminders on without the notification permission asks for it.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun TelralorRoute(
    isThereAnyTelralor: Boolean,
    onBackClick: () -> Unit,
    onNavigate: Function8<Int, Boolean, Boolean, Any?, Any?, Any?, Any?, Any?, Unit>,
    viewModel: TelralorViewModel,
) {
    val uiState by viewModel.state.collectAsState()
    val destination = remember { mutableStateOf<TelralorDestination>(if (isThereAnyTelralor) ListDestination else OverviewDestination) }
    // The form's state as the renderer and the save action read it.
    val screenState = remember { mutableStateOf(viewModel.state.value) }
    SideEffect { screenState.value = uiState }
    val dialog = remember { mutableStateOf<Any?>(null) }
    val permissionDialog = remember { mutableStateOf<Any?>(false) }
    val permissionState = com.google.accompanist.permissions.rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)
    // The form's back returns to the plans while there are plans, else leaves the tracker: the form
    // stands for an empty list here, so the renderer is told there is no list to return to.
    val renderer = remember(viewModel, onNavigate, onBackClick, permissionState) {
        TelralorContentRenderer(onBackClick, viewModel, onNavigate, false, screenState, permissionState, destination, dialog, permissionDialog)
    }
    // With no plan stored the form is shown, whichever list was asked for.
    val shown = if (uiState.isKhatmsLoaded && uiState.khatms.isEmpty() && destination.value !is DetailDestination) OverviewDestination else destination.value
    @Suppress("UNCHECKED_CAST")
    val transition = QueryRunner(10) as AnimatedContentTransitionScope<TelralorDestination>.() -> ContentTransform
    AnimatedContent(shown, transitionSpec = transition, label = "telralor") { renderer.invoke(this, it, currentComposer, 0) }
    when (dialog.value) {
        14 -> NameDialog(uiState.telralorName, viewModel, dialog)
        9 -> RangeValueDialog(1, uiState, viewModel, dialog)
        10 -> RangeValueDialog(2, uiState, viewModel, dialog)
        11, 13 -> StartDateDialog(uiState.startDateMillis, viewModel, dialog)
        12 -> RangeValueDialog(0, uiState, viewModel, dialog)
    }
    if (permissionDialog.value == true) {
        PermissionDialog(R.string.label_notification_permission_title, R.string.label_notification_permission_description, "telralor_permission", permissionState) {
            permissionDialog.value = false
        }
    }
}

/**
 * The form in the compiled form that the first commit's renderer (and its restart,
 * AdhanSettingsLambda) calls: the plan's state, whether a plan is being edited, back, the openers
 * of the name, range start, range end, start date and daily amount dialogs, the save, the unit, the
 * reminder switch, the five prayers' reminder switches and minute setters, and the opener asked on
 * a save without a start date; then the composer and its changed and default bits. It draws the
 * form's bar (as the first commit's SettingsLambda kind 0: a plan being edited is named in its
 * title) over the first commit's form (TelralorScreenContent); a reminder's minutes row opens its
 * minutes dialog, whose value goes to its setter.
 */
@Suppress("UNUSED_PARAMETER")
fun TelralorScreen(
    uiState: TelralorUiState, isEditing: Boolean, onBack: () -> Unit, onNameClick: () -> Unit, onFromClick: () -> Unit,
    onToClick: () -> Unit, onStartDateClick: () -> Unit, onPerDayClick: () -> Unit, onSave: () -> Unit,
    onTelralorTypeChange: (ReadingSegment) -> Unit, onReminderToggle: (Boolean) -> Unit,
    onFajrToggle: () -> Unit, onDhuhrToggle: () -> Unit, onAsrToggle: () -> Unit, onMaghribToggle: () -> Unit, onIshaToggle: () -> Unit,
    onFajrMinutesChange: (Int) -> Unit, onDhuhrMinutesChange: (Int) -> Unit, onAsrMinutesChange: (Int) -> Unit,
    onMaghribMinutesChange: (Int) -> Unit, onIshaMinutesChange: (Int) -> Unit, onMissingStartDate: () -> Unit,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = composeIn(composer) {
    BackHandler(onBack = onBack)
    val minutesDialog = remember { mutableStateOf<Triple<Int, String, (Int) -> Unit>?>(null) }
    val prayers = listOf(R.string.label_fajr, R.string.label_dhuhr, R.string.label_asr, R.string.label_maghrib, R.string.label_isha).map { stringResource(it) }
    Column(Modifier.fillMaxSize()) {
        ObronixTopAppBar(
            title = if (isEditing) stringResource(R.string.label_edit_telralor) + " " + uiState.telralorName else stringResource(R.string.telralor_quran),
            titleAlign = TextAlign.Start, navigationIcon = painterResource(R.drawable.ic_back_navigation), navigationContentDescription = "Back",
            onNavigationClick = onBack,
        )
        TelralorScreenContent(
            onDismissWarning = onMissingStartDate, uiState = uiState, onNameChange = onNameClick, onFromChange = onFromClick, onToChange = onToClick,
            onStartDateClick = onStartDateClick, onReminderToggle = onReminderToggle, onSaveClick = onSave, onTelralorTypeChange = onTelralorTypeChange,
            onPerDayChange = onPerDayClick,
            onFajrToggle = { onFajrToggle() }, onFajrMinutesClick = { minutesDialog.value = Triple(uiState.fajrReminderMinutes, prayers[0], onFajrMinutesChange) },
            onDhuhrChange = { onDhuhrToggle() }, onDhuhrMinutesClick = { minutesDialog.value = Triple(uiState.dhuhrReminderMinutes, prayers[1], onDhuhrMinutesChange) },
            onAsrChange = { onAsrToggle() }, onAsrMinutesClick = { minutesDialog.value = Triple(uiState.asrReminderMinutes, prayers[2], onAsrMinutesChange) },
            onMaghribChange = { onMaghribToggle() }, onMaghribMinutesClick = { minutesDialog.value = Triple(uiState.maghribReminderMinutes, prayers[3], onMaghribMinutesChange) },
            onIshaChange = { onIshaToggle() }, onIshaMinutesClick = { minutesDialog.value = Triple(uiState.ishaReminderMinutes, prayers[4], onIshaMinutesChange) },
            // The save button reads its other label while a plan is edited, as the compiled form's does.
            showSpotlight = isEditing,
        ).invoke(androidx.compose.foundation.layout.PaddingValues(0.dp))
    }
    minutesDialog.value?.let { (current, prayerName, update) -> ReminderMinutesDialog(current, prayerName, update) { minutesDialog.value = null } }
}

/** The loading destination in the compiled form that the first commit's renderer calls: its bar, whose back runs [onBack], over a progress indicator. */
@Suppress("UNUSED_PARAMETER")
fun TelralorLoadingScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) { TelralorLoadingUi(onBack) }

/**
 * The dialog of the form's range rows: the chosen unit's daily amount (variant 0, 1 up to the
 * range's size), the range's start (1) or its end (2); its picker sets the value and its button
 * applies it (ProgressAdjustAction) and closes it.
 */
@Composable
private fun RangeValueDialog(variant: Int, uiState: TelralorUiState, viewModel: TelralorViewModel, dialog: MutableState<Any?>) {
    val (last, values) = when (uiState.selectedTelralorType) {
        is PageSegment -> 604 to Triple(uiState.pagesPerDay, uiState.fromPage, uiState.toPage)
        is JuzSegment -> 30 to Triple(uiState.juzPerDay, uiState.fromJuz, uiState.toJuz)
        is HizbSegment -> 120 to Triple(uiState.hizbPerDay, uiState.fromHizb, uiState.toHizb)
    }
    val range = if (variant == 0) 1..maxOf(1, values.third - values.second + 1) else 1..last
    val current = when (variant) { 0 -> values.first; 1 -> values.second; else -> values.third }
    val value = remember { mutableIntStateOf(current) }
    val content = remember { TelralorScreenLambda(current, range, value, variant) }
    AlertDialog(
        onDismissRequest = { dialog.value = null },
        confirmButton = { TextButton(onClick = { ProgressAdjustAction(viewModel, dialog, value, variant).invoke() }) { Text(stringResource(R.string.label_confirm)) } },
        text = { content.invoke(currentComposer, 0) },
    )
}

/** The plan's name; its button hands the text to the form (TelralorUpdateAction variant 1) and closes it. */
@Composable
private fun NameDialog(current: String, viewModel: TelralorViewModel, dialog: MutableState<Any?>) {
    val name = remember { mutableStateOf(current) }
    AlertDialog(
        onDismissRequest = { dialog.value = null },
        confirmButton = { TextButton(onClick = { TelralorUpdateAction(viewModel, dialog, name, 1).invoke() }) { Text(stringResource(R.string.label_confirm)) } },
        text = { OutlinedTextField(name.value, { name.value = it }, label = { Text(stringResource(R.string.label_name)) }) },
    )
}

/**
 * The plan's start date, picked in the first commit's dialog content (app.adhan2.SummaryLambda kind 1:
 * ShamsiDatePicker, its pick kept in the dialog's state); its button sets it on the form.
 */
@Composable
private fun StartDateDialog(current: Long, viewModel: TelralorViewModel, dialog: MutableState<Any?>) {
    val value = remember { mutableLongStateOf(current) }
    val content = remember { app.adhan2.SummaryLambda(current, value) }
    AlertDialog(
        onDismissRequest = { dialog.value = null },
        confirmButton = {
            TextButton(onClick = { viewModel.stateFlow.update { it.copy(startDateMillis = value.longValue) }; dialog.value = null }) { Text(stringResource(R.string.label_confirm)) }
        },
        text = { content.invoke(currentComposer, 0) },
    )
}

/** The days from a month before [selected] to a year after it, as the Persian calendar writes them; picking one hands on its time. */
@Composable
fun ShamsiDatePicker(modifier: Modifier?, selected: Long, onDateChange: (Long) -> Unit) {
    var chosen by remember { mutableLongStateOf(selected) }
    val day = java.util.concurrent.TimeUnit.DAYS.toMillis(1)
    LazyColumn((modifier ?: Modifier).fillMaxWidth().height(240.dp), state = rememberLazyListState(initialFirstVisibleItemIndex = 28)) {
        items(396) { index ->
            val millis = selected + (index - 30) * day
            Text(
                DayReportCardDate(millis),
                Modifier.fillMaxWidth().clickable { chosen = millis; onDateChange(millis) }.padding(12.dp),
                color = if (millis == chosen) MaterialTheme.colorScheme.primary else Color.Unspecified,
            )
        }
    }
}

/**
 * A reminder's minutes, from 120 before its prayer to 120 after (negative), in the first commit's
 * reminder section body (ReminderSectionContent kind 0: its text, the minutes slider with its minus
 * and plus); its button sets them.
 */
@Composable
private fun ReminderMinutesDialog(current: Int, prayerName: String, update: (Int) -> Unit, close: () -> Unit) {
    val value = remember { mutableIntStateOf(current) }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(onClick = { update(value.intValue); close() }) { Text(stringResource(R.string.label_confirm)) } },
        text = {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.animation.AnimatedVisibility(
                true,
                content = (ReminderSectionContent(value.intValue, prayerName, value, 0) as Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Any?>).composable(),
            )
        },
    )
}

/**
 * The values of a range to pick one from, in a row (the first commit's ItemsLambda and its items'
 * LazyItemsContent), the chosen one marked; picking one hands it on.
 */
@Composable
fun TabsContent(current: Int, range: IntRange, onValueChange: (Int) -> Unit) {
    val chosen = remember { mutableIntStateOf(current) }
    val items = remember(range) { range.toList() }
    LaunchedEffect(chosen) { snapshotFlow { chosen.intValue }.drop(1).collect { onValueChange(it) } }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = maxOf(0, chosen.intValue - range.first - 2))
    LazyRow(Modifier.fillMaxWidth().height(56.dp), state = listState, content = ItemsLambda(items, chosen, 1))
}

/**
 * The stored plans, each with its name and the page it has reached, as the first commit's list lays
 * them out (app.navigation.NavHostContent kind 3): each row is ItemLambda kind 0
 * (TelralorItemBottomSheet), whose click puts its plan in
 * the options state and whose trash icon puts it in the delete state (TelralorStateAction kinds 0
 * and 1). The options sheet opens the plan's report ([onTelralorSelect], state.StateCallback kind
 * 4), opens it where it stands in the book content screen ([onTelralorOpen], actions.BoundCallback
 * kind 17) or in the form to edit it ([onTelralorEdit], actions.BoundCallback kind 18); the delete
 * dialog deletes it with its reminder ([onTelralorDelete], callbacks.IndexedCallback kind 20); the
 * button after the plans (di.i_2 kind 2) opens the form.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TelralorListScreen(
    uiState: TelralorUiState,
    onBack: () -> Unit,
    onTelralorOpen: (Any?) -> Unit,
    onTelralorEdit: (Any?) -> Unit,
    onTelralorSelect: (Any?) -> Any?,
    onTelralorDelete: (Any?) -> Unit,
    onCreateTelralor: () -> Unit,
) {
    val options = remember { mutableStateOf<Telralor?>(null) }
    val deletion = remember { mutableStateOf<Telralor?>(null) }
    val spotlight = remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize()) {
        // The first commit's compiled bar of the plans' list: app.adhan2.ScreenContent's kind 8.
        app.adhan2.ScreenContent(8, onBack)()
        // The first commit's list content (app.navigation.NavHostContent kind 3): a row a plan, keyed
        // by its id, then the button to the form. The spotlight on the first row's options shows
        // until its hint is tapped.
        val shown = uiState.copy(isKhatmsLoaded = uiState.isKhatmsLoaded && spotlight.value)
        LazyColumn(Modifier.weight(1f), content = app.navigation.NavHostContent(shown, { spotlight.value = false }, options, deletion, onCreateTelralor, 3) as LazyListScope.() -> Unit)
    }
    options.value?.let { plan ->
        androidx.compose.material3.ModalBottomSheet(onDismissRequest = { options.value = null }) {
            Text(plan.telralorName, Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
            listOf(
                R.string.telralor_report_title to { onTelralorSelect(plan); Unit },
                R.string.label_open_telralor to { onTelralorOpen(plan) },
                R.string.label_edit_telralor to { onTelralorEdit(plan) },
            ).forEach { (label, action) ->
                Text(stringResource(label), Modifier.fillMaxWidth().clickable { options.value = null; action() }.padding(16.dp))
            }
        }
    }
    deletion.value?.let { plan ->
        AlertDialog(
            onDismissRequest = { deletion.value = null },
            text = { Text(plan.telralorName) },
            confirmButton = { TextButton(onClick = { deletion.value = null; onTelralorDelete(plan) }) { Text(stringResource(R.string.label_delete)) } },
            dismissButton = { TextButton(onClick = { deletion.value = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * The plans' list in the compiled form that the first commit's renderer and its restart
 * (telralor.ScreenLambda kind 0) call: the state, back, open, edit, select, delete, create, the
 * refresh and a modifier, the composer and its changed bits. Shown, it runs [onRefresh] once (the
 * stored plans read again: effects.ViewModelEffect kind 14) and hands on to [TelralorListScreen],
 * laid out in [modifier].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TelralorOverviewScreen(
    uiState: TelralorUiState, onBack: () -> Unit, onTelralorOpen: Function1<*, *>, onTelralorEdit: Function1<*, *>,
    onTelralorSelect: Function1<*, *>, onTelralorDelete: Function1<*, *>, onCreateTelralor: () -> Unit, onRefresh: () -> Unit,
    modifier: Modifier?, composer: Composer, changed: Int,
) = composeIn(composer) {
    LaunchedEffect(Unit) { onRefresh() }
    androidx.compose.foundation.layout.Box(modifier ?: Modifier) {
        TelralorListScreen(
            uiState, onBack, onTelralorOpen as (Any?) -> Unit, onTelralorEdit as (Any?) -> Unit, onTelralorSelect as (Any?) -> Any?,
            onTelralorDelete as (Any?) -> Unit, onCreateTelralor,
        )
    }
}

/**
 * A row of the plans' list (the first commit's ItemLambda kind 0 calls it): the plan's number,
 * name and the page it has reached; a click hands on to [onClick] (its options), its trash icon to
 * [onDeleteClick]. With [showSpotlight] (the first row) a hint under it points at the options;
 * tapping the hint runs [onSpotlightDismiss].
 */
@Composable
fun TelralorItemBottomSheet(
    telralor: Telralor,
    number: Int,
    onClick: () -> Any?,
    onDeleteClick: () -> Any?,
    modifier: Modifier?,
    showSpotlight: Boolean,
    onSpotlightDismiss: () -> Any?,
) {
    Column((modifier ?: Modifier).fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("$number.", Modifier.padding(end = 8.dp))
            Column(Modifier.weight(1f)) {
                Text(telralor.telralorName)
                // The page the plan has reached.
                Text(stringResource(R.string.telralor_progress_label) + ": " + telralor.currentPage)
            }
            IconButton(onClick = { onDeleteClick() }) {
                Icon(painterResource(R.drawable.ic_trash), stringResource(R.string.label_delete))
            }
        }
        if (showSpotlight) {
            Text(stringResource(R.string.options), Modifier.clickable { onSpotlightDismiss() }.padding(horizontal = 16.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** [TelralorItemBottomSheet] in the compiled form that ItemLambda kind 0 calls (the composer and its changed bits). */
@JvmName("telralorItemBottomSheetCompiled")
fun TelralorItemBottomSheet(
    telralor: Telralor, number: Int, onClick: () -> Any?, onDeleteClick: () -> Any?, modifier: Modifier?, showSpotlight: Boolean,
    onSpotlightDismiss: () -> Any?, composer: Composer, changed: Int,
) = composeIn(composer) { TelralorItemBottomSheet(telralor, number, onClick, onDeleteClick, modifier, showSpotlight, onSpotlightDismiss) }

/**
 * A plan's day report (as the first commit's compiled list item ItemLambda kind 1 lays it out): its
 * days, each its daily amount of pages from the plan's first page, with the pages read on it
 * (DayReportCard). A day's card opens (ToggleSlotAction: one day at a time, the reading starting
 * from the plan's); its pages, picked, take the reading through that page, and its confirm label
 * records it (DispatchAction kind 0: [onAction] with the plan's id and the pages read,
 * tasks.ViewModelCallback kind 6) and closes the day. Back closes the report.
 */
@Composable
fun TelralorDetailScreen(telralor: Telralor, onClose: () -> Unit, onAction: (Any?, Any?) -> Unit) {
    BackHandler(onBack = onClose)
    val days = remember(telralor) { dayReports(telralor) }
    val selected = remember(telralor) { mutableIntStateOf(-1) }
    val progress = remember(telralor) { mutableIntStateOf(telralor.currentProgress) }
    Column(Modifier.fillMaxSize()) {
        ObronixTopAppBar(
            title = telralor.telralorName, titleAlign = TextAlign.Start, navigationIcon = painterResource(R.drawable.ic_back_navigation),
            navigationContentDescription = "Back", onNavigationClick = onClose,
        )
        Text(stringResource(R.string.telralor_report_title), Modifier.padding(16.dp))
        // The first commit's list content (app.navigation.NavHostContent kind 4): each day is its day
        // report row (ItemLambda kind 1): its pages read, counted against the open day's picked
        // reading, its card (DayReportCard), the open toggle (ToggleSlotAction), the page picker
        // (d1.t_2 kind 3) and the record action (DispatchAction kind 0 on [onAction]).
        LazyColumn(Modifier.fillMaxWidth().weight(1f), content = app.navigation.NavHostContent(days, telralor, onAction, selected, progress, 4) as LazyListScope.() -> Unit)
    }
}

/** [TelralorDetailScreen] in the compiled form that the first commit's renderer calls (the composer and its changed bits). */
@JvmName("telralorDetailScreenCompiled")
fun TelralorDetailScreen(telralor: Telralor, onClose: () -> Unit, onAction: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { TelralorDetailScreen(telralor, onClose, onAction) }

/** The plan's days from its start date: each its daily amount of pages, the last what is left. */
fun dayReports(telralor: Telralor): List<DayReport> {
    val perDay = maxOf(1, telralor.amountPerDay)
    val lastPage = telralor.startPage + telralor.totalPages - 1
    return (0 until maxOf(1, (telralor.totalPages + perDay - 1) / perDay)).map { day ->
        val dayStartPage = telralor.startPage + day * perDay
        val dayEndPage = minOf(dayStartPage + perDay - 1, lastPage)
        val dateMillis = telralor.startDateMillis + day * 86_400_000L
        DayReport(day + 1, dateMillis, DayReportCardDate(dateMillis), dayStartPage, dayEndPage, dayEndPage - dayStartPage + 1)
    }
}

/**
 * One day of a plan's report: its date and number with the pages read on it of its pages, a check
 * once all are read; a click opens it ([onSelect]). Open, it shows its pages as the first commit's
 * day cells (DayReportItem: a check on each page read through [selectedPage]); picking one hands it
 * to [onPageChange], and the confirm label ([onUpdate]) records the reading.
 */
@Composable
fun DayReportCard(
    telralor: Telralor,
    dayReport: DayReport,
    readPages: Int,
    isCompleted: Boolean,
    isSelected: Boolean,
    selectedPage: Int,
    onSelect: () -> Any?,
    onPageChange: (Int) -> Unit,
    onUpdate: () -> Any?,
) {
    Column(Modifier.fillMaxWidth().clickable { onSelect() }.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(dayReport.dayNumber.toString() + " - " + dayReport.label, Modifier.weight(1f))
            Text("$readPages/${dayReport.totalPagesForDay}")
            if (isCompleted) Icon(painterResource(R.drawable.ic_check), null)
        }
        if (isSelected) {
            // The first commit's card body (DayReportCardLambda): the day's row of page cells
            // (LazyListLambda kind 0, each a DayReportItem; the cells count a page read by its
            // distance from the plan's first page) and the confirm label.
            DayReportCardLambda(onUpdate, dayReport, telralor.copy(startDay = telralor.startPage), selectedPage, onPageChange)
                .invoke(this, currentComposer, 0)
        }
    }
}

/** [DayReportCard] in the compiled form that ItemLambda kind 1 calls (the composer and its changed bits). */
@JvmName("dayReportCardCompiled")
fun DayReportCard(
    telralor: Telralor, dayReport: DayReport, readPages: Int, isCompleted: Boolean, isSelected: Boolean, selectedPage: Int,
    onSelect: () -> Any?, onPageChange: Function1<*, *>, onUpdate: () -> Any?, composer: Composer, changed: Int,
) = composeIn(composer) {
    @Suppress("UNCHECKED_CAST")
    DayReportCard(telralor, dayReport, readPages, isCompleted, isSelected, selectedPage, onSelect, { page -> (onPageChange as (Any?) -> Any?)(page) }, onUpdate)
}
