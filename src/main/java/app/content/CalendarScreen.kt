/*
 * Builds the Compose calendar screen. A stateful CalendarScreen collects CalendarUiState from
 * CalendarViewModel and passes it, with the view model's handlers, to a stateless overload. That
 * overload lays out a Scaffold with CalendarTopBar and CalendarContent. It holds two remembered
 * values, a calendar config holder and a selected-date holder, and hands both down to
 * CalendarContent. The other composables only render what they are given: a date summary banner,
 * an adhan time table, a day cell, an events list, weekday headers and a thin wrapper over Layout.
 */
package app.content

import androidx.compose.foundation.Canvas
import app.designsystem.component.composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adhan2.CalendarDateSummary
import app.adhan.alarm.ClickHolder as GestureHolder
import app.result.UiResult
import app.result.getOrNull
import app.calendar.ui.CalendarUiState
import app.calendar.ui.CalendarViewModel
import app.calendar.ui.DayColors
import app.navigation3.NavigationCallback
import calendar.model.CalendarConfig
import calendarsystem.CalendarType
import calendar.model.DayUiModel
import calendar.CalendarDate as DandelionDate
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import java.util.Locale
import java.util.TimeZone
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import app.designsystem.component.AppDivider
import app.designsystem.component.AppButton

/**
 * Stateful entry point. Collecting uiState as Compose state means each new CalendarUiState from
 * the view model recomposes the stateless overload below. The view model's handlers are passed
 * straight through, so this function adds no logic of its own.
 */
@Composable
fun CalendarScreen(onBackClick: () -> Unit, callback: NavigationCallback, viewModel: CalendarViewModel = koinViewModel()) {
  val uiState by viewModel.uiState.collectAsState()
  CalendarScreen(
    uiState = uiState,
    onBackClick = onBackClick,
    callback = callback,
    onDayClick = viewModel::onDayClicked,
    onPageChange = { year, month -> viewModel.onPageChange(year, month) },
    onNextMonthClick = viewModel::gotoNextMonth,
    onPreviousMonthClick = viewModel::gotoPreviousMonth,
    onTodayClick = viewModel::gotoToday,
  )
}

/**
 * Stateless overload that takes everything as parameters, so it can be driven without a view
 * model. It returns before composing the Scaffold when uiState has no selected date, so the top
 * bar is also absent in that case.
 */
@Composable
fun CalendarScreen(
  uiState: CalendarUiState,
  onBackClick: () -> Unit,
  callback: NavigationCallback,
  onDayClick: (DandelionDate) -> Unit,
  onPageChange: (Int, Int) -> Unit,
  onNextMonthClick: () -> Unit,
  onPreviousMonthClick: () -> Unit,
  onTodayClick: () -> Unit,
) {
  // Remembered with no key, so the config is built once for the lifetime of this composition. The
  // Persian view calendar type and the device time zone read at that moment stay fixed, even if
  // the default time zone changes later.
  val calendarState = remember {
    mutableStateOf(GestureHolder(CalendarConfig(viewCalendarType = CalendarType.PERSIAN, timeZone = TimeZone.getDefault())))
  }
  // Recreated whenever the selected date of the ui state changes.
  val selectedDate = uiState.selectedDate.getOrNull() ?: return
  val selectedDateState = remember(selectedDate) {
    // Nothing is drawn until the ui state has a selected date.
    mutableStateOf(GestureHolder(selectedDate))
  }

  // Keyed on isRefreshing, so this runs on first composition and again each time the flag flips in
  // either direction. Each run stores a new holder for the current selected date. It does nothing
  // if the date is absent at that point.
  LaunchedEffect(uiState.isRefreshing) {
    uiState.selectedDate.getOrNull()?.let { selectedDateState.value = GestureHolder(it) }
  }

  Scaffold(
    topBar = {
      CalendarTopBar(
        uiState = uiState,
        onBackClick = onBackClick,
        onTodayClick = onTodayClick,
      )
    },
  ) { innerPadding ->
    CalendarContent(
      contentPadding = innerPadding,
      uiState = uiState,
      calendarState = calendarState,
      selectedDateState = selectedDateState,
      onDayClick = onDayClick,
      onPageChange = onPageChange,
      onPreviousMonthClick = onPreviousMonthClick,
      onNextMonthClick = onNextMonthClick,
      callback = callback,
    )
  }
}

/**
 * Card with a header row above the adhan table. The header holds an icon, a bold label, and a
 * button labelled with title that receives callback. canNotify gates only the highlight, never
 * whether the table is shown.
 */
@Composable
fun AdhanSection(
  title: String,
  adhans: List<AdhanUiModel>,
  selectedAdhan: AdhanType?,
  canNotify: Boolean,
  callback: NavigationCallback,
) {
  Column(
    modifier =
      Modifier
        .fillMaxWidth(1f)
        .background(color = MaterialTheme.colors.surface, shape = RectangleShape),
  ) {
    Row(
      modifier =
        Modifier
          .fillMaxWidth(1f)
          .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // This inner row takes all remaining width through weight, and the Spacer inside it pushes
      // the button to the trailing edge. In a right-to-left layout that edge is on the left.
      Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(R.drawable.ic_adhan_time),
          contentDescription = null,
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
          text = stringResource(R.string.adhan_times),
          color = MaterialTheme.colors.onSurface,
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.body1,
        )

        Spacer(modifier = Modifier.weight(1f))

        AppButton(
          callback,
          containerColor = MaterialTheme.colors.secondary,
        ) {
          Text(text = title)
        }
      }
    }

    // The current adhan is only highlighted when notifying is possible.
    AdhanTimeTable(
      adhans = adhans,
      selectedAdhan = if (canNotify) selectedAdhan else null,
    )
  }
}

/**
 * Banner for the selected date, with the background image filling the Box. When summary holds a
 * value, a row is laid over the image: Persian weekday, day, month and year on one side, Islamic
 * and Gregorian dates on the other. When getOrNull gives null, only the background image is
 * composed.
 */
@Composable
fun CalendarSummary(
  showHolidayContent: Boolean,
  summary: UiResult<CalendarDateSummary>,
) {
  // In the light theme the text uses the surface colour against a primary background. In the dark
  // theme it uses onPrimary against the background colour, which is chosen in the next statement.
  val textColor = if (MaterialTheme.colors.isLight) MaterialTheme.colors.surface else MaterialTheme.colors.onPrimary
  Box(
    modifier =
      Modifier
        .fillMaxWidth(1f)
        .background(
          color = if (MaterialTheme.colors.isLight) MaterialTheme.colors.primary else MaterialTheme.colors.background,
          shape = RectangleShape,
        ),
    contentAlignment = Alignment.BottomCenter,
  ) {
    // matchParentSize sizes the image to the Box after the date row is measured, so the image
    // never makes the banner taller. FillBounds stretches it to that size regardless of its aspect
    // ratio.
    Image(
      painter = painterResource(R.drawable.image_calendar_background),
      contentDescription = null,
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.FillBounds,
    )

    (summary.getOrNull() as CalendarDateSummary?)?.let { dateSummary ->
      val persian = dateSummary.persianDate
      Row(
        modifier =
          Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        //*************************** day of month and week*****************************
        Column(
          horizontalAlignment = Alignment.Start,
        ) {
          Row(
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // With showHolidayContent, the weekday name is inserted into the holiday_format string
            // resource; otherwise it is shown as is. Both branches assert that weekDayName is
            // non-null.
            Text(
              text =
                if (showHolidayContent) {
                  stringResource(R.string.holiday_format, persian.weekDayName!!)
                } else {
                  persian.weekDayName!!
                },
              modifier = Modifier.padding(end = 12.dp),
              color = textColor,
              fontWeight = FontWeight.Medium,
              style = MaterialTheme.typography.body1,
            )

            // day in month: the compiled home's own (SummaryLambda kind 0, bold at 56sp in the text colour)
            (app.adhan2.SummaryLambda(dateSummary, textColor.value.toLong()) as Function2<androidx.compose.runtime.Composer, Int, Any?>).composable()()
          }

          // month and year
          Text(
            text = "${persian.monthName} ${persian.year}",
            color = textColor,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.body1,
          )
        }

        // The weighted spacer takes the free width between the two columns, pushing the two date
        // columns to opposite ends of the row.
        Spacer(modifier = Modifier.weight(1f))

        //*************************  islamicDate and gregorian date ***************************
        Column(
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          val islamic = dateSummary.islamicDate
          // The Islamic date is shown as day, month name and year separated by spaces. For
          // example, day 5, month name X and year 1446 give "5 X 1446"; the Gregorian line below
          // uses the same pattern.
          Text(
            text = "${islamic.day} ${islamic.monthName} ${islamic.year}",
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
          )

          // A 100dp divider with 8dp of vertical padding separates the Islamic date above from the
          // Gregorian date below.
          AppDivider(
            Modifier
              .padding(vertical = 8.dp)
              .width(100.dp),
            MaterialTheme.colors.background,
            1.dp,
          )

          val gregorian = dateSummary.gregorianDate
          Text(
            text = "${gregorian.day} ${gregorian.monthName} ${gregorian.year}",
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
          )
        }
      }
    }
  }
}

/**
 * One cell of the month grid. All colours and shapes come from dayStateColors, which receives the
 * day, the selected date as a Long and the four colour sets. This function only applies the
 * returned background, border, text and event dot values.
 */
@Composable
fun DayContent(
  day: DayUiModel,
  selectedDate: Long,
  hasEvent: Boolean,
  isHoliday: Boolean,
  isCurrentMonth: Boolean,
  defaultColors: DayColors,
  todayColors: DayColors,
  selectedColors: DayColors,
  holidayColors: DayColors,
) {
  // Keyed on every input, so a new day or new colour sets work out the colours again.
  val dayState by remember(isHoliday, selectedDate, day, defaultColors, todayColors, selectedColors, holidayColors) {
    // derivedStateOf here reads only plain parameters, not State objects. It is therefore the
    // remember keys, not state reads, that cause recomputation.
    derivedStateOf {
      dayStateColors(day, holidayColors, selectedDate, isHoliday, todayColors, selectedColors, defaultColors)
    }
  }
  // The 4dp dot below the number is always laid out and only made transparent when hidden. This
  // keeps cells with and without events at the same height.
  Column(
    modifier =
      Modifier
        .fillMaxWidth(1f)
        .padding(bottom = 8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Days outside the current month keep their background and border but show an empty string, so
    // every cell keeps its size. aspectRatio(1f) makes the cell square from its width after the
    // 10dp horizontal padding. wrapContentHeight then centres the text vertically inside that
    // square.
    Text(
      text = if (isCurrentMonth) day.dayInMonth.toString() else "",
      modifier =
        Modifier
          .fillMaxWidth(1f)
          .padding(horizontal = 10.dp)
          .aspectRatio(1f)
          .background(color = dayState.backgroundColor, shape = dayState.backGroundShape)
          .wrapContentHeight()
          .border(dayState.borderWidth, dayState.borderColor, dayState.borderShape),
      color = dayState.textColor,
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Center,
      style = ObronixTheme.typography.h2,
    )

    // event indicator
    Box(
      modifier =
        Modifier
          .padding(1.dp)
          .size(4.dp)
          .background(
            color = if (hasEvent && isCurrentMonth) dayState.eventDotColor else Color.Transparent,
            shape = CircleShape,
          ),
    ) {
    }
  }
}

/**
 * Shows the first eight entries of adhans as two rows of four. subList needs at least eight
 * entries and throws IndexOutOfBoundsException otherwise. Entries past the eighth are ignored.
 */
@Composable
fun AdhanTimeTable(
  adhans: List<AdhanUiModel>,
  selectedAdhan: AdhanType?,
) {
  Column(
    modifier =
      Modifier
        .fillMaxWidth(1f)
        .padding(16.dp),
  ) {
    // An entry is highlighted when its type equals selectedAdhan, so a null selection highlights
    // none.
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Within each row a divider follows indices 0 to 2. That gives three dividers between four
      // times and none after the last.
      adhans.subList(0, 4).forEachIndexed { index, adhan ->
        AdhanTime(
          adhan = adhan,
          isSelected = adhan.type == selectedAdhan,
        )
        if (index < 3) {
          AppDivider(
            Modifier
              .width(1.dp)
              .height(15.dp),
            ObronixTheme.colors.divider,
          )
        }
      }
    }

    Spacer(modifier = Modifier.height(16.dp))

    Row(verticalAlignment = Alignment.CenterVertically) {
      // The second row takes entries 4 to 7, since the end index of subList is exclusive.
      adhans.subList(4, 8).forEachIndexed { index, adhan ->
        AdhanTime(
          adhan = adhan,
          isSelected = adhan.type == selectedAdhan,
        )
        if (index < 3) {
          AppDivider(
            Modifier
              .width(1.dp)
              .height(15.dp),
            ObronixTheme.colors.divider,
          )
        }
      }
    }
  }
}

/**
 * Declared on RowScope so its Column can use weight(1f). This gives each of the four times in a
 * row an equal width.
 */
@Composable
fun RowScope.AdhanTime(
  adhan: AdhanUiModel,
  isSelected: Boolean,
) {
  Column(
    modifier =
      Modifier
        .weight(1f)
        .padding(vertical = 2.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = adhan.type.toTitle(),
      color = if (isSelected) MaterialTheme.colors.secondary else MaterialTheme.colors.onBackground,
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.button,
    )

    // Locale.ENGLISH keeps Latin digits whatever the device locale. Minutes are zero-padded to two
    // digits and hours are not, so hour 5 and minute 7 print as "5:07".
    Text(
      text = String.format(Locale.ENGLISH, "%d:%02d", adhan.hour.toInt(), adhan.minute),
      color = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.secondaryVariant,
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.body1,
    )
  }
}

@Composable
fun EventItem(
  title: String,
  isHoliday: Boolean,
) {
  // Holiday events get their dot colour from ObronixTheme.colors.alwaysRed, while their text takes
  // MaterialTheme.colors.error. The two colours therefore come from different theme objects and
  // can differ.
  val color = if (isHoliday) ObronixTheme.colors.alwaysRed else ObronixTheme.colors.onSurface
  Row(
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With no radius or centre given, drawCircle fills a circle of half the smaller side of the
    // 4dp area, centred in it.
    Canvas(modifier = Modifier.size(4.dp)) {
      drawCircle(color = color)
    }
    Spacer(modifier = Modifier.width(6.dp))
    Text(
      text = title,
      color = if (isHoliday) MaterialTheme.colors.error else MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.caption,
    )
  }
}

/**
 * Card listing events under a header. An empty list yields one no_event_available row styled as a
 * non-holiday, so the section always shows at least one row.
 */
@Composable
fun EventsSection(
  events: List<Event>,
) {
  Column(
    modifier =
      Modifier
        .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
        .fillMaxWidth(1f),
  ) {
    Row(
      modifier =
        Modifier
          .fillMaxWidth(1f)
          .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(R.drawable.ic_prayer),
        contentDescription = null,
      )
      Spacer(modifier = Modifier.width(8.dp))
      Text(
        text = stringResource(R.string.events),
        color = MaterialTheme.colors.onSurface,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body1,
      )
    }

    if (events.isEmpty()) {
      EventItem(stringResource(id = R.string.no_event_available), false)
    } else {
      // Every event is composed directly in the Column in list order, with no lazy layout, so all
      // items are composed at once.
      events.forEach {
        EventItem(it.title, it.isHoliday)
      }
    }
  }
}

/**
 * Thin wrapper over Layout whose measuring and placing are done entirely by
 * SimpleLayoutMeasurePolicy. remember keeps the same policy reference across recompositions.
 */
@Composable
fun SimpleLayout(modifier: Modifier, content: @Composable () -> Unit) {
  val measurePolicy = remember { SimpleLayoutMeasurePolicy }
  Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Creates one header label per entry in the weekday_names array. Each label is weighted 1f, so the
 * labels split the row's width equally however many names the array holds.
 */
@Composable
fun WeekDayNames() {
  Row(
    horizontalArrangement = Arrangement.SpaceEvenly,
  ) {
    stringArrayResource(R.array.weekday_names).forEach {
      Text(
        text = it,
        modifier =
          Modifier
            .weight(1f)
            .padding(top = 12.dp, bottom = 16.dp),
        color = ObronixTheme.colors.weekdayName,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = ObronixTheme.typography.body1,
      )
    }
  }
}
