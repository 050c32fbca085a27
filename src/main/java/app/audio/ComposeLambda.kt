/*
 * Renders one of nineteen screen fragments from a single composable function object. invoke reads
 * lambdaIndex and routes the call parameter to one private composable, which casts the three
 * captured slots to the types that branch expects. The parameter is whatever scope the host
 * passes, such as PaddingValues, a BoxWithConstraintsScope or an unused sheet or visibility scope.
 * The secondary constructors only rearrange arguments into the slots and, in two cases, fix the
 * index, so callers must pair slot order with the branch that will read it. A mismatched slot
 * fails only when that branch's cast runs during composition, not at construction.
 */
package app.audio

import adhan.AdhanConfig
import adhan.settings.ui.AdhanSettingUiState
import adhanactions.ConfigChangeHandler
import adhanactions.ToggleAction
import adhan.AdhanAlarmSettingUiState
import adhanalarm.AlarmConfig
import alarmui.AdhanAlarmItem
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.BarActions
import callbacks.ButtonLabel
import callbacks.ClickHandler
import callbacks.DateContent
import callbacks.DismissHandler
import callbacks.ListItemsContent
import callbacks.NameFieldContent
import callbacks.SelectionAction
import callbacks.StateSetter
import app.designsystem.component.AppButton
import components.AutoStartGuide
import components.TopBarAction
import controls.AppSwitch
import favorite.FavoriteListComposables
import fonts.fontFamilyOf
import handlers.DisplayModeHandler
import images.ThumbnailImage
import ir.obronix.android.R
import telralor.HizbTelralor
import telralor.JuzTelralor
import telralor.TelralorSheet
import telralor.TelralorSheetContent
import telralor.TelralorState
import telralor.NameConfirmAction
import telralor.NumberConfirmAction
import telralor.NumberPickerContent
import telralor.PageTelralor
import telralor.PreviewItems
import telralor.SheetStateAction
import listheader.ListHeaderState
import app.content.AdhanType
import model.DisplayMode
import app.content.TextSettings
import model.VerseItem
import mostused.MostUsedHeader
import mostused.MostUsedItems
import mostused.MostUsedUiState
import qibla.QiblaComposables
import quran.CountdownLabel
import quran.QuranComposables
import references.ActionReference
import references.EventReference
import scrollbar.ScrollbarState
import scrollbarconfig.DragStartHandler
import scrollbarconfig.ScrollDeltaHandler
import scrollbarconfig.ScrollbarDisplayOptions
import scrollbarconfig.ScrollbarInteraction
import scrollbar.ScrollbarSettings
import settings.SettingsComposables
import settings.SettingsSheet
import settings.SettingsUiState
import shared.AccuracyContent
import shared.DragStopHandler
import shortcut.ShortcutSheetContent
import app.quran.range.ShortcutUiState
import shortcut.ShortcutViewModel
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import themedetail.ThemeDetailUiState
import themestore.ThemeStoreComposables
import themestore.ThemeStoreSheet
import app.ui.theme.ThemeStoreUiState

// The index selects which screen's content this instance renders.
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
  @JvmField val captured1: Any?,
  @JvmField val captured2: Any?,
  @JvmField val captured3: Any?,
  @JvmField val lambdaIndex: Int,
) : @Composable (Any?) -> Unit {

  /**
   * Takes two function-typed values and stores them crosswise: the second parameter, named
   * captured3, lands in slot captured2, and the third lands in captured3. For example, a call with
   * (x, f, g, 5) yields captured2 = g and captured3 = f. Branches that read these slots must
   * expect that order.
   */
  constructor(
    captured1: Any?,
    captured3: (Any?) -> Any?,
    captured2: (Any?) -> Any?,
    lambdaIndex: Int,
  ) : this(captured1, captured2 as Any?, captured3 as Any?, lambdaIndex)

  /**
   * Fixes index 11, so these three values always feed composeElementScrollbar, in the slot order
   * that it casts them.
   */
  constructor(
    scrollbarState: ScrollbarState,
    scrollbarSettings: ScrollbarSettings,
    scrollbarDisplayOptions: ScrollbarDisplayOptions,
  ) : this(scrollbarState, scrollbarSettings, scrollbarDisplayOptions, 11)

  /**
   * Fixes index 13 and puts onClose in slot captured2, between the two actions, which is where
   * composeQuranContent reads it. first and second go to captured1 and captured3.
   */
  constructor(
    onClose: () -> Unit,
    first: ActionReference,
    second: ActionReference,
  ) : this(first, onClose, second, 13)

  /**
   * The index is fixed when the instance is built, so every recomposition of one instance renders
   * the same branch.
   */
  @Composable
  override operator fun invoke(param: Any?) {
    when (lambdaIndex) {
      0 -> composeEventBanner(param)
      1 -> composeEventTopBar(param)
      2 -> composeTelralorSheet(param)
      3 -> composeColorPicker(param)
      4 -> composeTextPreview(param)
      5 -> composeMostUsedList(param)
      6 -> composeThemeDetail(param)
      7 -> composeFavoriteDropdownMenu(param)
      8 -> composeThemeStoreContent(param)
      9 -> composeThemeStoreSheet(param)
      10 -> composeFavoriteSearch(param)
      11 -> composeElementScrollbar(param)
      12 -> composeSettingsSheet(param)
      13 -> composeQuranContent(param)
      14 -> composeAutoStartSheet(param)
      15 -> composeAdhanSetting(param)
      16 -> composeAdhanAlarmSetting(param)
      // Any index outside 0 to 17, including negative values, falls through to composeSytaRo.
      17 -> composeShortcutSheet(param)
      else -> composeSytaRo(param)
    }
  }

  /**
   * Event page: a scrolling column inside a full-size Box, with the join button layered over it at
   * the bottom. The 64 dp spacer that ends the column leaves room for the last row to scroll out
   * from under that button.
   */
  @Composable
  private fun composeEventBanner(padding: Any?) {
    val event = captured1 as EventUiState
    val onJoinClick = captured2 as () -> Unit
    val onReminderChange = captured3 as (Boolean) -> Unit

    Box(
      modifier = Modifier
        .background(AppTheme.colors.background, RectangleShape)
        .then(Modifier.fillMaxSize()),
    ) {
      Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        // A null contentDescription marks the banner as decorative for accessibility services.
        Image(
          painter = painterResource(R.drawable.banner_emam_reza),
          contentDescription = null,
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
          contentScale = ContentScale.FillWidth,
        )
        Text(
          text = stringResource(R.string.label_salam_emam_reza),
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
          color = AppTheme.colors.text,
          fontWeight = FontWeight.j,
          style = AppTheme.typography.h3,
        )
        Text(
          text = stringResource(R.string.message_salam_emam_reza_desctiprion),
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
          color = AppTheme.colors.textSecondary,
          fontWeight = FontWeight.g,
          style = AppTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Divider(
          modifier = Modifier.fillMaxWidth(),
          color = AppTheme.colors.divider,
          thickness = 0.7.dp,
        )
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
          horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
          Text(
            text = stringResource(R.string.label_subscribe_count),
            color = AppTheme.colors.text,
            fontWeight = FontWeight.j,
            style = AppTheme.typography.h3,
          )
          // Shows the count followed by a plus sign and a fixed suffix. For example,
          // participantCount 120 renders as "120+ " plus the suffix. The text is drawn in the
          // background color on top of the badge fill.
          Text(
            text = "${event.participantCount}+ \u0647\u0645\u0631\u0627\u0647",
            modifier = Modifier
              .background(AppTheme.colors.badgeBackground, AppTheme.shapes.b)
              .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppTheme.colors.background,
            fontWeight = FontWeight.g,
            style = AppTheme.typography.body2,
          )
        }
        Divider(
          modifier = Modifier.fillMaxWidth(),
          color = AppTheme.colors.divider,
          thickness = 0.7.dp,
        )
        // The reminder row exists only after joining. Both the whole row and the switch report
        // through onReminderChange: the row through a ClickHandler and the switch directly. The
        // handler is keyed on the callback and the event, so a new event state yields a new
        // handler.
        if (event.isJoined) {
          val onRowClick = remember(onReminderChange, event) { ClickHandler(9, onReminderChange, event) }
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .clickable(onClick = onRowClick)
              .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Column {
              Text(
                text = stringResource(R.string.label_remind),
                color = AppTheme.colors.text,
                fontWeight = FontWeight.j,
                style = AppTheme.typography.body1,
              )
              Text(
                text = stringResource(R.string.message_reminder),
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.g,
                style = AppTheme.typography.body2,
              )
            }
            AppSwitch(checked = event.isReminderEnabled, onCheckedChange = onReminderChange)
          }
        }
        Spacer(modifier = Modifier.size(64.dp))
      }
      // The button shows when the user has not joined, or has joined and isInviteAvailable is
      // true. A joined user without an available invite sees no button.
      if (!event.isJoined || event.isInviteAvailable) {
        AppButton(
          onClick = onJoinClick,
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(12.dp),
          content = ButtonLabel(2, event),
        )
      }
    }
  }

  /**
   * The rowScope parameter is unused. captured3 goes uncast into BarActions, so its type is
   * checked only there.
   */
  @Composable
  private fun composeEventTopBar(rowScope: Any?) {
    val event = captured1 as EventUiState
    val onInviteClick = captured2 as () -> Unit

    TopBarAction(
      Modifier,
      stringResource(R.string.label_invite_friend),
      stringResource(R.string.message_invide_friend_description),
      event.isLoading,
      onInviteClick,
      icon = BarActions(3, captured3),
    )
  }

  /**
   * Picks the sheet body from sheet.value. Every branch hands the shared sheet state to its
   * confirm and dismiss helpers, so either one can change which sheet is open. Any other value,
   * including null, renders nothing.
   */
  @Composable
  private fun composeTelralorSheet(sheetScope: Any?) {
    val sheet = captured1 as MutableState<TelralorSheet?>
    val telralor = captured2 as MutableState<TelralorState>
    val viewModel = captured3

    when (sheet.value) {
      TelralorSheet.Name -> {
        val initialName = remember(telralor) { StateSetter(telralor, 15) }
        // The name field's state survives configuration changes through rememberSaveable. It is
        // seeded once from the current telralor by the StateSetter initializer.
        val name = rememberSaveable(init = initialName as () -> MutableState<*>)
        // Keyed on viewModel and the saved name state, so a new state object yields a fresh
        // confirm action that also receives the sheet state.
        val onConfirm = remember(viewModel, name) { NameConfirmAction(viewModel, sheet, name, 1) }
        val onDismiss = remember { StateSetter(sheet, 19) }
        TelralorSheetContent(
          "\u0646\u0627\u0645 \u062e\u062a\u0645",
          null,
          false,
          onConfirm,
          onDismiss,
          NameFieldContent(name, 1),
        )
      }
      // The title, starting value and allowed range all follow the type: pages run 1 to 604, juz 1
      // to 30 and hizb 1 to 120. These when expressions have no else branch, so any new type must
      // be added to each of them for the code to compile.
      TelralorSheet.From -> {
        val type = telralor.value.type
        val title = when (type) {
          is PageTelralor -> "\u0627\u0632 " + type.title
          is JuzTelralor -> "\u0627\u0632 " + type.title
          is HizbTelralor -> "\u0627\u0632 " + type.title
        }
        val from = when (type) {
          is PageTelralor -> telralor.value.pageFrom
          is JuzTelralor -> telralor.value.juzFrom
          is HizbTelralor -> telralor.value.hizbFrom
        }
        val range = when (type) {
          is PageTelralor -> 1..604
          is JuzTelralor -> 1..30
          is HizbTelralor -> 1..120
        }
        // The picker state is remembered without keys. It keeps the first "from" value for as long
        // as this branch stays in composition, even if telralor changes underneath.
        val selected = remember { mutableIntStateOf(from) }
        val onConfirm = remember(viewModel) { NumberConfirmAction(viewModel, sheet, selected, 1) }
        val onDismiss = remember { StateSetter(sheet, 20) }
        // The picker receives the stored from value as its starting point, plus the selected state
        // that it writes into. The confirm action is built around selected, not around from.
        TelralorSheetContent(title, null, false, onConfirm, onDismiss, NumberPickerContent(from, range, selected, 1))
      }
      TelralorSheet.To -> {
        val type = telralor.value.type
        val title = when (type) {
          is PageTelralor -> "\u062a\u0627 " + type.title
          is JuzTelralor -> "\u062a\u0627 " + type.title
          is HizbTelralor -> "\u062a\u0627 " + type.title
        }
        val to = when (type) {
          is PageTelralor -> telralor.value.pageTo
          is JuzTelralor -> telralor.value.juzTo
          is HizbTelralor -> telralor.value.hizbTo
        }
        // The lower bound is one past the current from value, so only values after from are
        // offered. With pageFrom 10, the picker offers 11 to 604. With pageFrom 604, the range
        // 605..604 is empty.
        val range = when (type) {
          is PageTelralor -> (telralor.value.pageFrom + 1)..604
          is JuzTelralor -> (telralor.value.juzFrom + 1)..30
          is HizbTelralor -> (telralor.value.hizbFrom + 1)..120
        }
        // Remembered without keys, as in the From branch: it holds the first to value for as long
        // as this branch stays composed.
        val selected = remember { mutableIntStateOf(to) }
        val onConfirm = remember(viewModel) { NumberConfirmAction(viewModel, sheet, selected, 2) }
        val onDismiss = remember { StateSetter(sheet, 21) }
        TelralorSheetContent(title, null, false, onConfirm, onDismiss, NumberPickerContent(to, range, selected, 2))
      }
      TelralorSheet.DailyAmount -> {
        val type = telralor.value.type
        val title = when (type) {
          is PageTelralor -> type.title + " \u062f\u0631 \u0631\u0648\u0632"
          is JuzTelralor -> type.title + " \u062f\u0631 \u0631\u0648\u0632"
          is HizbTelralor -> type.title + " \u062f\u0631 \u0631\u0648\u0632"
        }
        val daily = when (type) {
          is PageTelralor -> telralor.value.dailyPages
          is JuzTelralor -> telralor.value.dailyJuz
          is HizbTelralor -> telralor.value.dailyHizb
        }
        // Counts the units in the span, inclusive of both ends, and never returns less than 1. For
        // example, pageFrom 10 and pageTo 29 give 20. A reversed span such as juzFrom 5 and juzTo
        // 3 gives -1, which is clamped to 1.
        val maxCount = when (type) {
          is PageTelralor -> (telralor.value.pageTo - telralor.value.pageFrom + 1).coerceAtLeast(1)
          is JuzTelralor -> (telralor.value.juzTo - telralor.value.juzFrom + 1).coerceAtLeast(1)
          is HizbTelralor -> (telralor.value.hizbTo - telralor.value.hizbFrom + 1).coerceAtLeast(1)
        }
        val range = 1..maxCount
        // The stored daily amount is clamped into 1..maxCount before it seeds the picker. For
        // example, dailyPages 50 over a 20-page span starts at 20, and 0 starts at 1. The picker's
        // first argument is still the raw daily value.
        val selected = remember { mutableIntStateOf(daily.coerceIn(1, range.last)) }
        val onConfirm = remember(viewModel) { NumberConfirmAction(viewModel, sheet, selected, 0) }
        val onDismiss = remember { StateSetter(sheet, 16) }
        TelralorSheetContent(title, null, false, onConfirm, onDismiss, NumberPickerContent(daily, range, selected, 0))
      }
      TelralorSheet.StartDate -> {
        // A non-positive stored startDate counts as unset and falls back to the current wall-clock
        // time in milliseconds. That fallback is recomputed on each recomposition, but
        // selectedDate keeps only the first one.
        val startDate =
          if (telralor.value.startDate > 0L) telralor.value.startDate else System.currentTimeMillis()
        val selectedDate = remember { mutableLongStateOf(startDate) }
        val onConfirm = remember(viewModel) { SelectionAction(viewModel, sheet, selectedDate, 8) }
        val onDismiss = remember { StateSetter(sheet, 18) }
        TelralorSheetContent(
          "\u062a\u0627\u0631\u06cc\u062e \u0634\u0631\u0648\u0639",
          null,
          false,
          onConfirm,
          onDismiss,
          DateContent(startDate, selectedDate),
        )
      }
      else -> {}
    }
  }

  /**
   * Shows a header line and a horizontal list of color choices.
   */
  @Composable
  private fun composeColorPicker(visibilityScope: Any?) {
    val input = this.captured1 as List<*>
    val textSettings = this.captured2 as TextSettings
    val onColorSelected = this.captured3 as (Any?) -> Any?

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp),
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        val title = stringResource(R.string.choose_diatrics_color)
        // The notice is added only when input holds exactly one item. With any other size,
        // including an empty list, only the title shows. animateContentSize smooths the width
        // change when the notice appears or disappears.
        val internetNeeded =
          if (input.size == 1) stringResource(R.string.internet_is_needed_to_show_other_colors) else ""

        Text(
          text = "$title $internetNeeded",
          modifier = Modifier
            .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
            .animateContentSize(),
          color = AppTheme.colors.text,
          fontWeight = FontWeight.g,
          style = AppTheme.typography.body1,
        )
      }
      val context = LocalContext.current
      // The LazyRow content is rebuilt only when the list, context, text settings or callback
      // change. While those stay the same, the item content is reused across recompositions.
      val items = remember(input, context, textSettings, onColorSelected) {
        ColorItems(input, context, textSettings, onColorSelected, 3)
      }
      LazyRow(
        modifier = Modifier.animateContentSize(),
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = items,
      )
    }
  }

  /**
   * The preview font is 6 smaller than the chosen size, while the line height uses the full size
   * times 1.35. For example, fontSize 24 gives 18 sp text on 32.4 sp lines. Reading fontSize.value
   * subscribes this composable to the state, so each change recomposes it.
   */
  @Composable
  private fun composeTextPreview(visibilityScope: Any?) {
    val verse = captured1 as VerseItem
    val textSettings = captured2 as TextSettings
    val fontSize = captured3 as State<Float>

    Text(
      text = verse.text ?: "",
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp, bottom = 10.dp),
      color = AppTheme.colors.text,
      fontSize = (fontSize.value - 6).sp,
      fontWeight = FontWeight.g,
      fontFamily = fontFamilyOf(textSettings.font),
      textAlign = TextAlign.Center,
      lineHeight = fontSize.value.sp * 1.35,
    )
  }

  /**
   * The parameter must be PaddingValues. It is applied before the fixed 16 and 24 dp inner
   * padding. The test tag sits outside both paddings, so it covers the full-size column.
   */
  @Composable
  private fun composeMostUsedList(padding: Any?) {
    val header = captured1 as ListHeaderState
    val uiState = captured2 as MostUsedUiState
    val onEvent = captured3 as EventReference

    Column(
      modifier = Modifier
        .fillMaxSize()
        .testTag("list")
        .padding(padding as PaddingValues)
        .padding(horizontal = 16.dp, vertical = 24.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      MostUsedHeader(stringResource(R.string.saved_list_screen), header)
      MostUsedItems(uiState.items, onEvent)
    }
  }

  /**
   * The parameter must be PaddingValues. Modifier order matters: insets first, then 16 dp on the
   * sides, then 72 dp at the bottom, and the scroll last, so scrolling happens inside all three
   * paddings.
   */
  @Composable
  private fun composeThemeDetail(insetsPadding: Any?) {
    val uiState = captured1 as ThemeDetailUiState
    val previewItems = captured2
    val selectedIndex = captured3

    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(insetsPadding as PaddingValues)
        .padding(horizontal = 16.dp)
        .padding(bottom = 72.dp)
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      val theme = uiState.theme
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        ThumbnailImage(
          theme.thumbnailUrl,
          Modifier
            .size(125.dp)
            .padding(8.dp)
            .clip(AppTheme.shapes.c),
          painterResource(R.drawable.placeolder_thumbnail),
          Alignment.CenterEnd,
          ContentScale.Crop,
        )
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          Text(
            text = theme.name,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppTheme.colors.text,
            fontWeight = FontWeight.j,
            style = AppTheme.typography.h4,
          )
          Text(
            text = stringResource(R.string.theme_description, theme.name),
            color = AppTheme.colors.text,
            fontWeight = FontWeight.g,
            style = AppTheme.typography.body2,
          )
        }
      }
      Divider(modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.divider)

      Text(
        text = stringResource(R.string.label_preview),
        color = AppTheme.colors.text,
        fontWeight = FontWeight.j,
        style = AppTheme.typography.h4,
      )
      // The preview row content is remembered on previewItems only. selectedIndex is captured into
      // that content but is not a key, so a different selectedIndex alone does not rebuild it.
      val items = remember(previewItems) { PreviewItems(previewItems, selectedIndex, 1) }
      LazyRow(content = items)
      Divider(modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.divider)
      Text(
        text = stringResource(R.string.message_theme_description),
        color = AppTheme.colors.text,
        fontWeight = FontWeight.g,
        style = AppTheme.typography.body2,
      )
    }
  }

  /**
   * All three slots go uncast into a SelectionAction that is remembered without keys. The click
   * handler therefore keeps the values this instance carried at first composition, even if a new
   * instance takes its place.
   */
  @Composable
  private fun composeFavoriteDropdownMenu(menuScope: Any?) {
    val onClick = remember { SelectionAction(captured1, captured2, captured3, 14) }
    DropdownMenuItem(
      onClick = onClick,
      content = FavoriteListComposables.addToGroupItem,
    )
  }

  /**
   * Two-column grid built from ListItemsContent. onSelect is read from slot captured3 and onEvent
   * from captured2, and all three slots stay uncast here.
   */
  @Composable
  private fun composeThemeStoreContent(paddingValues: Any?) {
    val uiState = captured1
    val onSelect = captured3
    val onEvent = captured2

    // Keyed on all three values, so any one of them changing rebuilds the grid content.
    val items = remember(uiState, onSelect, onEvent) { ListItemsContent(uiState, onSelect, onEvent, 9) }
    LazyVerticalGrid(
      columns = GridCells.Fixed(2),
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues as PaddingValues),
      contentPadding = PaddingValues(vertical = 16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      content = items,
    )
  }

  /**
   * Only the ShowingMode sheet has content, and null renders nothing. The close icon, the options'
   * dismiss and DisplayModeHandler each receive selectedSheet, so any of them can change which
   * sheet is shown.
   */
  @Composable
  private fun composeThemeStoreSheet(sheetScope: Any?) {
    val selectedSheet = captured1 as MutableState<ThemeStoreSheet?>
    val uiState = captured2 as ThemeStoreUiState
    val onEvent = captured3

    when (selectedSheet.value) {
      ThemeStoreSheet.ShowingMode -> {
        Column(
          modifier = Modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(top = 8.dp, bottom = 16.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 12.dp),
          ) {
            Text(
              text = stringResource(R.string.select_showing_mode),
              modifier = Modifier.align(Alignment.Center),
              color = AppTheme.colors.text,
              fontWeight = FontWeight.j,
              style = AppTheme.typography.h2,
            )
            val onClose = remember { SheetStateAction(selectedSheet, 12) }
            IconButton(onClick = onClose, content = ThemeStoreComposables.closeIcon)
          }
          Divider(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            color = AppTheme.colors.border,
          )
          // A missing display mode is passed on as DisplayMode.System, so the options always
          // receive a non-null mode.
          val displayMode = uiState.displayMode ?: DisplayMode.System
          val onModeChange = remember(onEvent) { DisplayModeHandler(onEvent, selectedSheet, 2) }
          val onDismiss = remember { SheetStateAction(selectedSheet, 10) }
          ThemeStoreComposables.DisplayModeOptions(displayMode, onModeChange, onDismiss)
        }
      }
      null -> {}
    }
  }

  /**
   * Same grid-free list pattern as the theme store: onSelect comes from captured3 and onEvent from
   * captured2.
   */
  @Composable
  private fun composeFavoriteSearch(paddings: Any?) {
    val uiState = captured1
    val onSelect = captured3
    val onEvent = captured2

    val items = remember(uiState, onSelect, onEvent) { ListItemsContent(uiState, onSelect, onEvent, 15) }
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .testTag("favorite:search")
        .consumeWindowInsets(paddings as PaddingValues)
        .padding(paddings),
      contentPadding = PaddingValues(16.dp),
      content = items,
    )
  }

  /**
   * Draws a vertical scrollbar whose track length is the box's maximum height in pixels. The
   * parameter must be a BoxWithConstraintsScope. Each of the four state values is read here, so a
   * change to any of them recomposes this call.
   */
  @Composable
  private fun composeElementScrollbar(boxScope: Any?) {
    val scrollbarState = captured1 as ScrollbarState
    val scrollbarSettings = captured2 as ScrollbarSettings
    val scrollbarDisplayOptions = captured3 as ScrollbarDisplayOptions

    val trackSize = (boxScope as BoxWithConstraintsScope).constraints.maxHeight.toFloat()
    val thumbOffset = scrollbarState.thumbOffset.value
    val thumbSize = scrollbarState.thumbSize.value
    val isVisible = scrollbarState.isVisible.value
    val isDragging = scrollbarState.isDragging.value

    // ScrollDeltaHandler is given the track size, so it is rebuilt whenever the height changes.
    // That keeps each drag delta measured against the current track.
    val onDelta = remember(scrollbarState, trackSize) { ScrollDeltaHandler(scrollbarState, trackSize) }
    val draggableState = rememberDraggableState(onDelta)
    // Dragging is turned off only when interaction is ScrollbarInteraction.Disabled. Every other
    // setting leaves it on.
    val dragEnabled = scrollbarSettings.interaction != ScrollbarInteraction.Disabled
    val onDragStarted = remember(scrollbarState, Orientation.Vertical, trackSize) {
      DragStartHandler(scrollbarState, trackSize, null)
    }
    val onDragStopped = remember(scrollbarState) { DragStopHandler(3, scrollbarState, null) }

    // startDragImmediately lets a press start the drag without waiting for touch slop. The drag
    // modifier is passed after the four state readings and the display options.
    io.sentry.config.a_2.i(
      thumbOffset,
      thumbSize,
      isVisible,
      isDragging,
      scrollbarDisplayOptions,
      Modifier.draggable(
        state = draggableState,
        orientation = Orientation.Vertical,
        enabled = dragEnabled,
        startDragImmediately = true,
        onDragStarted = onDragStarted,
        onDragStopped = onDragStopped,
      ),
    )
  }

  /**
   * Same layout as the theme store's display-mode sheet, but built with SettingsComposables and
   * its own helper codes. Editing one sheet does not change the other.
   */
  @Composable
  private fun composeSettingsSheet(sheetScope: Any?) {
    val selectedSheet = captured1 as MutableState<SettingsSheet?>
    val uiState = captured2 as SettingsUiState
    val onEvent = captured3

    when (selectedSheet.value) {
      SettingsSheet.ShowingMode -> {
        Column(
          modifier = Modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(top = 8.dp, bottom = 16.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 12.dp),
          ) {
            Text(
              text = stringResource(R.string.select_showing_mode),
              modifier = Modifier.align(Alignment.Center),
              color = AppTheme.colors.text,
              fontWeight = FontWeight.j,
              style = AppTheme.typography.h2,
            )
            val onClose = remember { SheetStateAction(selectedSheet, 25) }
            IconButton(onClick = onClose, content = SettingsComposables.closeIcon)
          }
          Divider(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            color = AppTheme.colors.border,
          )
          // A missing display mode is passed on as DisplayMode.System, so the options always
          // receive a non-null mode.
          val displayMode = uiState.displayMode ?: DisplayMode.System
          val onModeChange = remember(onEvent) { DisplayModeHandler(onEvent, selectedSheet, 6) }
          val onDismiss = remember { SheetStateAction(selectedSheet, 26) }
          SettingsComposables.DisplayModeOptions(displayMode, onModeChange, onDismiss)
        }
      }
      null -> {}
    }
  }

  /**
   * Shows a sheet handle, then two buttons that split the row equally through weight(1f), with a
   * 16 dp gap between them. The slots are read in the order the three-argument constructor stores
   * them.
   */
  @Composable
  private fun composeQuranContent(visibilityScope: Any?) {
    val onClose = captured2 as () -> Unit
    val firstAction = captured1 as ActionReference
    val secondAction = captured3 as ActionReference

    Column {
      QuranComposables.SheetHandle(onClick = onClose)
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        AppButton(
          onClick = firstAction,
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
          containerColor = AppTheme.colors.secondaryButton,
          content = QuranComposables.firstButtonContent,
        )
        AppButton(
          onClick = secondAction,
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
          containerColor = AppTheme.colors.primaryButton,
          content = QuranComposables.secondButtonContent,
        )
      }
    }
  }

  /**
   * captured2 is used uncast, and only to build the dismiss handler.
   */
  @Composable
  private fun composeAutoStartSheet(sheetScope: Any?) {
    val context = captured1 as Context
    val onDismiss = captured2
    val countdown = captured3 as MutableIntState

    Column(modifier = Modifier.padding(16.dp)) {
      Text(
        text = stringResource(R.string.activate_auto_start),
        style = AppTheme.typography.h3.copy(fontWeight = FontWeight.j),
      )
      Spacer(modifier = Modifier.height(16.dp))
      // The instruction joins three strings. The middle one takes body1's span style with a
      // different font weight, so it stands out from the text around it.
      val instruction = buildAnnotatedString {
        append(stringResource(R.string.autostart_permission_instruction_prefix))
        withStyle(AppTheme.typography.body1.toSpanStyle().copy(fontWeight = FontWeight.j)) {
          append(stringResource(R.string.autostart_permission_instruction_highlight))
        }
        append(stringResource(R.string.autostart_permission_instruction_suffix))
      }
      Text(text = instruction, style = AppTheme.typography.body1)
      Spacer(modifier = Modifier.height(16.dp))
      // The guide receives the Context, is centered, and fills 60 percent of the available space.
      AutoStartGuide(
        context,
        Modifier
          .align(Alignment.CenterHorizontally)
          .fillMaxSize(0.6f),
      )
      Spacer(modifier = Modifier.height(16.dp))
      // The button is enabled only when countdown is exactly 0, so positive and negative values
      // both keep it disabled. Reading intValue makes the button recompose on every countdown
      // change, and CountdownLabel receives the same state.
      val onClick = remember(onDismiss) { DismissHandler(27, onDismiss) }
      AppButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = countdown.intValue == 0,
        containerColor = AppTheme.colors.accent,
        content = CountdownLabel(1, countdown),
      )
    }
  }

  /**
   * Accuracy sheet. This is the branch for any index that matches no other case. The slots are
   * used uncast: captured3 goes to AccuracyContent, and captured1 and captured2 go to
   * SheetCloseAction.
   */
  @Composable
  private fun composeSytaRo(sheetScope: Any?) {
    val coroutineScope = captured1
    val sheetState = captured2
    val accuracy = captured3

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 16.dp, bottom = 24.dp),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(R.string.Accuracy_Text),
          modifier = Modifier.weight(1f),
          fontWeight = FontWeight.j,
          style = AppTheme.typography.h3,
        )
        Surface(
          shape = AppTheme.shapes.c,
          color = AppTheme.colors.background,
          border = BorderStroke(1.dp, AppTheme.colors.border),
          content = AccuracyContent(17, accuracy),
        )
      }
      val descriptions = listOf(
        stringResource(R.string.Accuracy_description_1),
        stringResource(R.string.Accuracy_description_2),
      )
      Column(modifier = Modifier.padding(vertical = 18.dp)) {
        // Each description becomes one line made of a bullet, two tab characters, and then the
        // text.
        for (description in descriptions) {
          val line = buildAnnotatedString {
            append("\u2022")
            append("\t\t")
            append(description)
          }
          Text(
            text = line,
            modifier = Modifier.padding(vertical = 10.dp),
            fontWeight = FontWeight.h,
            style = AppTheme.typography.body1,
          )
        }
      }
      // SheetCloseAction receives the sheet state first and the coroutine scope second, the
      // reverse of the slot order. It is rebuilt when either value changes.
      val onClick = remember(coroutineScope, sheetState) { SheetCloseAction(sheetState, coroutineScope, 4) }
      AppButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        content = QiblaComposables.buttonContent,
      )
    }
  }

  /**
   * Looks up this adhan type's config. When there is none, it builds one from the default volume
   * and default sound, with 0 as the middle argument. The toggle and change handlers are keyed on
   * the callback and the type, so each type's row keeps its own handlers.
   */
  @Composable
  private fun composeAdhanSetting(visibilityScope: Any?) {
    val adhanSettingUiState = this.captured1 as AdhanSettingUiState
    val adhanType = this.captured2 as AdhanType
    val onToggle = this.captured3

    val perAdhanConfig =
      adhanSettingUiState.perAdhanConfigs[adhanType]
        ?: AdhanConfig(adhanSettingUiState.defaultVolume, 0, adhanSettingUiState.defaultSound)

    val onAdhanToggle = remember(onToggle, adhanType) { ToggleAction(onToggle, adhanType, 3) }
    val onConfigChange = remember(onToggle, adhanType) { ConfigChangeHandler(onToggle, adhanType, 1) }
    io.sentry.config.a_2.g(perAdhanConfig, onAdhanToggle, onConfigChange)
  }

  /**
   * Mirrors composeAdhanSetting for alarms. A missing alarm config is built from the defaults with
   * 1 as the middle argument, and the handlers use their own codes.
   */
  @Composable
  private fun composeAdhanAlarmSetting(visibilityScope: Any?) {
    val adhanSettingUiState = this.captured1 as AdhanAlarmSettingUiState
    val adhanType = this.captured2 as AdhanType
    val onToggle = this.captured3

    val perAlarmConfig =
      adhanSettingUiState.perAlarmConfigs[adhanType]
        ?: AlarmConfig(adhanSettingUiState.defaultVolume, 1, adhanSettingUiState.defaultSound)

    val onAlarmToggle = remember(onToggle, adhanType) { ToggleAction(onToggle, adhanType, 4) }
    val onConfigChange = remember(onToggle, adhanType) { ConfigChangeHandler(onToggle, adhanType, 3) }
    AdhanAlarmItem(perAlarmConfig, onAlarmToggle, onConfigChange)
  }

  /**
   * Reads four fields from uiState.value, so any change to the state recomposes the sheet.
   */
  @Composable
  private fun composeShortcutSheet(visibilityScope: Any?) {
    val viewModel = captured1 as ShortcutViewModel
    val onDismissRequest = captured2 as () -> Unit
    val uiState = captured3 as MutableState<ShortcutUiState>

    val tab = uiState.value.tab
    val selectedItem = uiState.value.selectedItem
    val selectedSubItem = uiState.value.selectedSubItem
    val chapters = uiState.value.chapters
    // Each method reference is remembered per viewModel. Without remember, every recomposition
    // would create new reference objects, so ShortcutSheetContent would receive different
    // callbacks each time.
    val onTabChange = remember(viewModel) { viewModel::onTabChange }
    val onItemChange = remember(viewModel) { viewModel::onItemChange }
    val onSelectSurah = remember(viewModel) { viewModel::onSelectSurah }
    val onConfirmClick = remember(viewModel) { viewModel::onConfirmClick }
    val resetSelectItem = remember(viewModel) { viewModel::resetSelectItem }

    ShortcutSheetContent(
      tab,
      selectedItem,
      selectedSubItem,
      chapters,
      onTabChange,
      onItemChange,
      onSelectSurah,
      onDismissRequest,
      onConfirmClick,
      resetSelectItem,
    )
  }
}
