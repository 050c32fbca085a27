/*
 * Builds the home screen in Compose from one HomeUiState stream. HomeScreen collects the view
 * model's state and hands it, with navigation and view-model callbacks, to HomeScreenContent; it
 * then adds the share, feedback and latest-message dialogs when that state's flags turn on.
 * HomeTopBar and HomeBody draw the bar and the scrolling content, and the smaller composables each
 * render one row, tile, banner or alert. State only flows down and every user action flows up
 * through a lambda, so the screen reacts only once the view model changes the state.
 */
package app.adhan2

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.adhan.alarm2.AdhanNames
import app.designsystem.component.composable
import app.banner.OtherBanner
import app.content.AdhanTime
import app.content.CalendarDate
import app.content.QuickAccess
import app.fonts.bodyMedium
import app.fonts.bodySmall
import app.fonts.titleMedium
import app.fonts.titleSmall
import app.result.Success
import app.util.StringUtils
import coil.compose.AsyncImage
import model.HomeMessage
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel

/**
 * The home screen: [HomeScreenContent] draws it in a Scaffold from the view model's state, the top
 * bar ([HomeTopBar]: the place and today's date, the reading-plan action) over [HomeBody].
 * [onNavigate] opens a tile's link, [onNavigateToChapter] a quick-access item's chapter (ChapterPrayerCallback); the date opens the calendar, the permission alert the
 * adhan permissions and the message button and the message dialog's link the message box (the graph's
 * NavigateAction 20, 18 and 23, as the first commit's home destination captures them).
 */
@Composable
fun HomeScreen(
    onNavigate: (String) -> Unit, viewModel: HomeViewModel = koinViewModel(), onNavigateToCalendar: () -> Any? = {},
    onNavigateToAdhanPermissions: () -> Any? = {}, onNavigateToMessageBox: () -> Any? = {},
    onNavigateToMention: (Any?, Any?) -> Any? = { _, _ -> }, onNavigateToChapter: (Any?) -> Unit = {},
) {
    // The State holder is kept beside the delegated value because the message dialog's
    // NavHostContent receives the holder itself. Collection pauses while the lifecycle is below
    // started.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    // Each read of uiState goes through the delegate, so the checks below see the current value
    // and recompose when it changes.
    val uiState by uiStateHolder
    val context = LocalContext.current
    // Remembered so that HomeScreenContent and NavHostContent kind 1 share one scaffold state
    // across recompositions.
    val scaffoldState = rememberScaffoldState()
    // Coroutines launched in this scope are cancelled when HomeScreen leaves the composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Starts false and survives recomposition but not a configuration change, since remember does
    // not save it.
    val dialogState = remember { mutableStateOf(false) }
    val analytics = app.analytics.LocalAnalytics.current
    // The arguments are positional, so their order must match HomeScreenContent's parameters. The
    // reading-plan link appends isThereAnyTelralor to the path. The calendar click clears the
    // tooltip before navigating, and the message button resets the adhan state first. The
    // permission alert shows only when showErrorAdhanPermission and hasAdhanEnable are both true.
    // The mention's picture falls back to 0 while dailyMentionImageResource is not a Success. The
    // returned content is invoked at once with the current composer, so it composes as part of
    // HomeScreen.
    HomeScreenContent(
        scaffoldState, uiState.showTelralorIcon, { onNavigate("https://app.example/v/telralor/${uiState.isThereAnyTelralor}") },
        uiState.showCalendarTooltip, { viewModel.dismissCalendarTooltip(); onNavigateToCalendar() },
        { viewModel.resetAdhanState(); onNavigateToMessageBox() }, uiState, viewModel::dismissCalendarTooltip,
        uiState.showErrorAdhanPermission && uiState.hasAdhanEnable, viewModel::dismissAdhanPermissionError,
        { onNavigateToAdhanPermissions() }, uiState.showMessageBoxTooltip, {}, viewModel::dismissMessageBoxTooltip,
        // A tile's click is tracked through the activity's analytics, then opens its link (MultiActionLambda's kind 2).
        { item: DashboardItem -> MultiActionLambda(analytics, item, { onNavigate(item.destination) }, 2).invoke() }, app.navigation.NavHostContent(context, onNavigate, onNavigate, scope, scaffoldState, 1), ChapterPrayerCallback(0, onNavigateToChapter),
        {}, dialogState, {}, context, {}, {}, {}, viewModel::dismissFeedbackDialog, {},
        // Today's mention opens the counter sheet on the day's count and picture (ActionRunner's kind 0).
        { onNavigateToMention(uiState.dailyMentionCounter, (uiState.dailyMentionImageResource as? Success)?.value ?: 0) },
    ).invoke(currentComposer, 0)
    // The share and feedback dialogs, as the launch count sets their flags: the action shares the
    // app or opens the site (ShareOrOpenAction), cancel closes the dialog (ViewModelActions 7 and 4).
    if (uiState.showShareDialog) {
        // Each flag is checked on its own, so both dialogs compose when both flags are true; the
        // tag strings keep them apart.
        InteractiveDialogs(R.string.label_invite_friend, R.string.message_invide_friend_description, R.string.recommend_obronix,
            ShareOrOpenAction(viewModel, context, 0) as () -> Unit, "share_dialog", ViewModelActions(viewModel, 7) as () -> Unit)
    }
    if (uiState.showFeedbackDialog) {
        InteractiveDialogs(R.string.label_feedback, R.string.support_description, R.string.label_contact_support,
            ShareOrOpenAction(viewModel, context, 1) as () -> Unit, "feedback_dialog", ViewModelActions(viewModel, 4) as () -> Unit)
    }
    // The latest unseen message, in the dialog while the state shows it (app.util.StringUtils.MessageDialog).
    // Its dismissal (MultiBlockLambda kind 0) closes the dialog, then sets the message aside as seen
    // when "don't show again" is ticked; its button opens the message's destination (the graph's
    // NavHostContent kind 2: a web page or app link through onNavigate, another through the system),
    // its link the message box.
    val message = uiState.latestMessage
    // The message is read into a local so the null check can smart-cast it, which a delegated
    // property does not allow. A set flag with no message shows nothing.
    if (uiState.showMessageDialog && message != null) {
        // imageUrl, title, description and buttonText go to HomeMessage in that order. When the
        // dialog's content is MessageDialogContent, a link click with the box ticked first runs
        // the dismiss lambda with true, calling dismissMessageDialog and then resetAdhanState, and
        // then calls onNavigateToMessageBox. With the box unticked, only dismissMessageDialog runs
        // before the navigation.
        StringUtils.MessageDialog(
            HomeMessage(message.imageUrl, message.title, message.description, message.buttonText),
            app.navigation.NavHostContent(context, onNavigate, onNavigate, viewModel, uiStateHolder, 2), { _: Boolean -> onNavigateToMessageBox() },
            { hideForever: Boolean -> viewModel.dismissMessageDialog(); if (hideForever) viewModel.resetAdhanState() },
            currentComposer, 0,
        )
    }
}

/** A home dialog ([tag]): [title] and [message], cancel ([onDismiss]) and the [actionLabel] button ([onAction]). */
@Composable
fun InteractiveDialogs(title: Int, message: Int, actionLabel: Int, onAction: () -> Unit, tag: String, onDismiss: () -> Unit) {
    // onDismiss serves both as the dialog's dismiss request and as the cancel button, so both have
    // the same effect. The content function is built and invoked inside the dialog's slot.
    app.designsystem.component.ObronixDialog(onDismiss, tag) { InteractiveDialogContent(title, message, onDismiss, onAction, actionLabel)() }
}

/**
 * The home screen's top bar: the place and today's date (a click or [onClick]; a tooltip over the
 * calendar, while [showTooltip], with [onDismiss]), the reading-plan action when [showTelralor], and the
 * message button (the unread count on its badge) that opens the message box through [onMessageBox].
 */
@OptIn(ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(uiState: HomeUiState, showTelralor: Boolean, onTelralor: () -> Unit, showTooltip: Boolean, onClick: () -> Unit, onMessageBox: () -> Unit, onDismiss: () -> Unit) {
    // The column below has weight 1f, so it takes whatever space the reading-plan image and the
    // message button leave at the row's end.
    Row(Modifier.fillMaxWidth().background(ObronixTheme.colors.surface).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The whole column is one click target. Each line appears only once its value is a
        // Success. The date line joins the weekday with the day, month name and year, and
        // listOfNotNull drops a null weekday so the line then starts with the day.
        Column(Modifier.weight(1f).clickable(onClick = onClick)) {
            (uiState.cityName as? Success)?.let { Text(it.value as String, style = ObronixTheme.typography.titleMedium, color = ObronixTheme.colors.onSurface) }
            ((uiState.todayDate as? Success)?.value as? CalendarDate)?.let { date ->
                Text(
                    listOfNotNull(date.weekDayName, "${date.day} ${date.monthName} ${date.year}").joinToString(" "),
                    style = ObronixTheme.typography.bodyMedium, color = ObronixTheme.colors.onSurfaceVariant
                )
            }
        }
        // The calendar tooltip, shown and dismissed by the flag through SuspendTask kind 22; a
        // dismissal of the shown tooltip (a tap outside it) clears the flag through [onDismiss].
        val tooltipState = androidx.compose.material3.rememberTooltipState(isPersistent = true)
        // Wraps the flag so the long-running collector below reads its latest value without
        // restarting.
        val flag = androidx.compose.runtime.rememberUpdatedState(showTooltip)
        // Keyed on showTooltip, so each change cancels the running task and starts a new one.
        androidx.compose.runtime.LaunchedEffect(showTooltip) { app.paging.SuspendTask(flag, tooltipState, 22).invoke(this) }
        // tooltipState is remembered, so this key never changes and the collector runs once while
        // the bar is composed.
        androidx.compose.runtime.LaunchedEffect(tooltipState) {
            // snapshotFlow emits the current visibility first, and shown guards against that first
            // false. Traced: false does nothing; true sets shown; a later false while the flag is
            // still true calls onDismiss once and resets shown. If the flag was cleared first and
            // the task then hides the tooltip, onDismiss is not called again.
            var shown = false
            androidx.compose.runtime.snapshotFlow { tooltipState.isVisible }.collect { visible ->
                if (visible) shown = true else if (shown && flag.value) { shown = false; onDismiss() }
            }
        }
        // The tooltip is anchored to a 1dp spacer, so it points at that spot between the date
        // column and the icons.
        androidx.compose.material3.TooltipBox(
            androidx.compose.material3.TooltipDefaults.rememberPlainTooltipPositionProvider(),
            { PlainTooltip { Text(stringResource(R.string.label_calendar)) } }, tooltipState,
        ) { Spacer(Modifier.size(1.dp)) }
        if (showTelralor) Image(painterResource(R.drawable.ic_menu_item_telralor_ghoran), stringResource(R.string.label_open_telralor), Modifier.size(32.dp).clickable(onClick = onTelralor))
        IconButton(onMessageBox) {
            val count = uiState.messagesCounter
            // The unread count's badge (none at zero; "99+" above 99), the first commit's BadgeAndButtonContent.
            BadgedBox(BadgeAndButtonContent(count, 0).composable()) {
                Icon(painterResource(R.drawable.ic_mail_outlined), null, tint = ObronixTheme.colors.onSurface)
            }
        }
    }
}

/**
 * The home screen's content in the Scaffold's [padding]: the date card (CalendarSummary: today in
 * the Persian, lunar and Gregorian calendars), the adhan permission alert ([showPermissionAlert]), the next adhan's countdown, the day's prayer times, the dashboard tiles
 * and the quick-access chapters, the banners' pager (a banner opens its link through [onBannerClick]),
 * and today's mention ([onMentionClick] opens its counter).
 */
@Composable
fun HomeBody(
    uiState: HomeUiState, padding: PaddingValues, context: Context, showPermissionAlert: Boolean, onDismissAlert: () -> Unit,
    onOpenSettings: () -> Unit, onTileClick: (DashboardItem) -> Unit, onQuickAccessClick: (QuickAccess) -> Unit,
    onBannerClick: (OtherBanner) -> Unit, onMentionClick: () -> Unit,
) {
    // Modifier order matters here. The Scaffold padding comes first, so the surface background
    // starts inside it. The horizontal 16dp comes after the background, so the colour reaches the
    // edges while the items are inset.
    LazyColumn(Modifier.padding(padding).fillMaxSize().background(ObronixTheme.colors.surface).padding(horizontal = 16.dp)) {
        // The date card: today in the three calendars, a holiday's weekday marked.
        item { app.content.CalendarSummary(((uiState.event as? Success)?.value as? app.content.Event)?.isHoliday == true, uiState.dateSummary) }
        // The alert item exists only while the flag is on, and it goes away only when the caller
        // recomposes with the flag false.
        if (showPermissionAlert) {
            item {
                TopConfigAlert(stringResource(R.string.label_adhan_permissions), stringResource(R.string.label_error_adhan_permission), onDismissAlert, onOpenSettings)
            }
        }
        val next = uiState.nextTargetAdhan
        val minutes = uiState.nextAdhanRemainingMinute
        // Both values are read into locals so the null checks can smart-cast them, and the
        // countdown shows only when both are present. Minutes 12 gives "12 " followed by the
        // localized sentence that carries the adhan's name.
        if (next != null && minutes != null) {
            item {
                Text(
                    "$minutes " + stringResource(R.string.label_minutes_before_adhan, AdhanNames.getAdhanName(next.type, context)),
                    Modifier.fillMaxWidth().padding(bottom = 8.dp), style = ObronixTheme.typography.titleSmall,
                    color = ObronixTheme.colors.primary, textAlign = TextAlign.Center
                )
            }
        }
        // The cast is unchecked. Anything other than a Success holding a list yields an empty list
        // and no prayer rows.
        @Suppress("UNCHECKED_CAST")
        val prayers = (uiState.prayers as? Success)?.value as? List<AdhanTime> ?: emptyList()
        // A row is highlighted when its type appears in adhanList, so several rows can be
        // highlighted at once.
        items(prayers) { AdhanTime(it, it.type in uiState.adhanList) }
        // Skipping an empty list keeps the pager from being built with zero pages.
        if (uiState.banners.isNotEmpty()) {
            item { BannersComponent(uiState.banners, onBannerClick) }
        }
        // Tiles go four to a row. With 10 tiles, chunked(4) gives rows of 4, 4 and 2; since every
        // tile has weight 1f, each of the last row's two tiles takes half the width rather than a
        // quarter.
        items(uiState.dashboardItems.chunked(4)) { row ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                row.forEach { DashboardItemTile(it, onTileClick, Modifier.weight(1f)) }
            }
        }
        if (uiState.quickAccess.isNotEmpty()) {
            item { QuickAccessDashboard(uiState.quickAccess, Modifier.fillMaxWidth(), onQuickAccessClick) }
        }
        // The item shows only when the resource is a Success holding an Int. That Int is the
        // weekday index TodayMention uses, and the count comes from dailyMentionCounter.
        val mentionDay = (uiState.dailyMentionImageResource as? Success)?.value as? Int
        if (mentionDay != null) {
            item { TodayMention(mentionDay, uiState.dailyMentionCounter, onMentionClick) }
        }
    }
}

/**
 * Today's mention: the weekday's mention picture ([weekDay] from Saturday, DashboardConstants.mentionIcons,
 * its night picture in the dark theme) and the day's count; a click opens the counter.
 */
@Composable
fun TodayMention(weekDay: Int, count: Int, onClick: () -> Unit) {
    // weekDay must be a valid index into mentionIcons or the lookup throws, and an element that is
    // not a UiIcon fails the cast.
    val icon = DashboardConstants.mentionIcons[weekDay] as UiIcon
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The dark check picks nightRes over lightRes, and the picture's weight gives it all the
        // width the count leaves.
        Image(painterResource(if (ObronixTheme.colors.isDark()) icon.nightRes else icon.lightRes), null, Modifier.weight(1f).height(56.dp))
        Text(count.toString(), Modifier.padding(start = 8.dp), style = ObronixTheme.typography.titleMedium, color = ObronixTheme.colors.primary)
    }
}

/** One prayer's row: its name and its time, in the primary colour when its adhan is on. */
@Composable
fun AdhanTime(adhanTime: AdhanTime, enabled: Boolean) {
    val color = if (enabled) ObronixTheme.colors.primary else ObronixTheme.colors.onSurface
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(AdhanNames.getAdhanName(adhanTime.type, LocalContext.current), Modifier.weight(1f), style = ObronixTheme.typography.bodyMedium, color = color)
        // Hour and minute are zero-padded to two digits with the default locale, so hour 5 and
        // minute 7 give 05:07.
        Text("%02d:%02d".format(adhanTime.hour, adhanTime.minute), style = ObronixTheme.typography.titleSmall, color = color)
    }
}

/** The banners' pager, its pages the first commit's [BannerPagerPage]s (a banner opens its link through [onBannerClick]). */
@Composable
fun BannersComponent(banners: List<OtherBanner>, onBannerClick: (OtherBanner) -> Unit) {
    // The page count is a lambda that reads banners.size, so the remembered pager follows a list
    // that changes size.
    val pagerState = rememberPagerState { banners.size }
    @Suppress("UNCHECKED_CAST")
    val page = BannerPagerPage(banners, onBannerClick as (Any?) -> Unit)
    // Each page hands the pager scope and its own index to that content.
    HorizontalPager(pagerState, Modifier.fillMaxWidth().padding(vertical = 8.dp)) { index -> page(this, index, currentComposer, 0) }
}

/** A banner of the pager: its picture, which opens its link through [onClick]. */
@Composable
fun BannerComponent(banner: OtherBanner, onClick: () -> Unit) {
    // The image is full width and 120dp tall; Crop fills the box and cuts whatever overflows,
    // keeping the aspect ratio.
    AsyncImage(banner.imageUrl, null, Modifier.fillMaxWidth().height(120.dp).clickable(onClick = onClick), contentScale = ContentScale.Crop)
}

/** A dashboard tile: its icon (the app's drawable, else the remote one) over its title. */
@Composable
fun DashboardItemTile(item: DashboardItem, onItemClick: (DashboardItem) -> Unit, modifier: Modifier) {
    // clickable comes before padding, so the 4dp around the tile is part of the touch area.
    Column(modifier.clickable { onItemClick(item) }.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val icon = item.iconRes
        // A local drawable wins, and the remote iconUrl loads only when iconRes is null.
        if (icon != null) Image(painterResource(icon), item.title, Modifier.size(48.dp))
        else AsyncImage(item.iconUrl, item.title, Modifier.size(48.dp))
        Spacer(Modifier.size(4.dp))
        Text(item.title, style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface, textAlign = TextAlign.Center)
    }
}

/** The quick-access chapters in a row, each opened by [onClick]. */
@Composable
fun QuickAccessDashboard(list: List<QuickAccess>, modifier: Modifier, onClick: (QuickAccess) -> Unit) {
    // spacedBy puts 8dp only between items, not before the first or after the last.
    LazyRow(modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item's lambda captures its own access, so onClick receives the chapter that was
        // tapped.
        items(list) { access -> QuickAccessItem(access) { onClick(access) } }
    }
}

/** A quick-access chapter: its picture over its name; a click opens it through [onClick]. */
@Composable
fun QuickAccessItem(access: QuickAccess, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(access.imageUrl, access.name, Modifier.size(64.dp))
        Text(access.name, style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface)
    }
}

/** An alert over the dashboard with a dismiss and a settings button. */
@Composable
fun TopConfigAlert(title: String, message: String, onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
    // The background comes before the padding, so the 12dp inset lies inside the coloured area.
    Column(Modifier.fillMaxWidth().background(ObronixTheme.colors.primaryContainer).padding(12.dp)) {
        Text(title, style = ObronixTheme.typography.titleSmall, color = ObronixTheme.colors.onSurface)
        Text(message, style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface)
        // Arrangement.End packs both buttons at the row's end, cancel before settings.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
            TextButton(onOpenSettings) { Text(stringResource(R.string.settings)) }
        }
    }
}
