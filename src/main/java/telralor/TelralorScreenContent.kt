/*
 * Renders the editing form for a reading plan as one scrolling Compose column, driven by a
 * TelralorUiState and callbacks supplied by the caller. The chosen ReadingSegment decides whether
 * the page, juz or hizb fields fill the range and per-day rows. Those same values feed a finish
 * date shown under the start date. The five prayer reminder rows appear only while the master
 * reminder switch is on. The save button calls onSaveClick only once a start date exists;
 * otherwise it sets a local flag that a LaunchedEffect consumes to scroll to the top and call
 * onDismissWarning.
 */
package telralor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.ObronixComponents.Companion.SettingItem
import ir.obronix.android.R
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import app.designsystem.component.AppButton as PrimaryButton

/**
 * Holds no editable state of its own: every row reads from uiState and reports clicks or toggles
 * through these callbacks, so an edit shows up only after the caller passes in a new uiState.
 */
class TelralorScreenContent(
    val onDismissWarning: () -> Unit,
    val uiState: TelralorUiState,
    val onNameChange: () -> Unit,
    val onFromChange: () -> Unit,
    val onToChange: () -> Unit,
    val onStartDateClick: () -> Unit,
    val onReminderToggle: (Boolean) -> Unit,
    val onSaveClick: () -> Unit,
    val onTelralorTypeChange: (ReadingSegment) -> Unit,
    val onPerDayChange: () -> Unit,
    val onFajrToggle: (Boolean) -> Unit,
    val onFajrMinutesClick: () -> Unit,
    val onDhuhrChange: (Boolean) -> Unit,
    val onDhuhrMinutesClick: () -> Unit,
    val onAsrChange: (Boolean) -> Unit,
    val onAsrMinutesClick: () -> Unit,
    val onMaghribChange: (Boolean) -> Unit,
    val onMaghribMinutesClick: () -> Unit,
    val onIshaChange: (Boolean) -> Unit,
    val onIshaMinutesClick: () -> Unit,
    val showSpotlight: Boolean
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val scrollState = rememberScrollState()
        // Set to true only by the save button when no start date is chosen. The LaunchedEffect
        // below is keyed on it, so each change of value restarts that effect.
        var showStartDatePicker by remember { mutableStateOf(false) }

        // brings the form back into view when the save action asks for attention
        LaunchedEffect(showStartDatePicker) {
            // The effect also runs on first composition and again after the reset below, both with
            // false, and this guard makes those runs do nothing.
            if (showStartDatePicker) {
                scrollState.animateScrollTo(0)
                onDismissWarning()
                // Resetting the flag lets a later save click without a date set it to true again
                // and fire the effect once more. If it stayed true, a second click would not
                // change the key and nothing would happen.
                showStartDatePicker = false
            }
        }

        // The scroll state passed to verticalScroll here is the same one animateScrollTo(0) moves
        // in the effect above.
        Column(Modifier.fillMaxSize().padding(paddingValues).verticalScroll(scrollState)) {
            // نام
            SettingItem(
                title = stringResource(R.string.label_name),
                value = uiState.telralorName,
                onClick = onNameChange
            )

            // انتخاب نوع ختم
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(
                    text = stringResource(R.string.label_telralor_type),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(12.dp))
                // A new selection goes out through onTelralorTypeChange. Only when the caller
                // sends back a uiState with a different selectedTelralorType do the range rows
                // below switch fields.
                TelralorTypeSelector(uiState.selectedTelralorType, onTelralorTypeChange)
            }

            // Each of the four when expressions lists PageSegment, JuzSegment and HizbSegment with
            // no else branch. Another ReadingSegment subtype would therefore need a branch in all
            // four.
            val segment = uiState.selectedTelralorType
            val segmentTitle = when (segment) {
                is PageSegment -> segment.title
                is JuzSegment -> segment.title
                is HizbSegment -> segment.title
            }
            val fromValue = when (segment) {
                is PageSegment -> uiState.fromPage
                is JuzSegment -> uiState.fromJuz
                is HizbSegment -> uiState.fromHizb
            }
            val toValue = when (segment) {
                is PageSegment -> uiState.toPage
                is JuzSegment -> uiState.toJuz
                is HizbSegment -> uiState.toHizb
            }
            val perDay = when (segment) {
                is PageSegment -> uiState.pagesPerDay
                is JuzSegment -> uiState.juzPerDay
                is HizbSegment -> uiState.hizbPerDay
            }

            // از / تا
            SettingItem(
                title = "از $segmentTitle",
                value = fromValue.toString(),
                onClick = onFromChange
            )
            SettingItem(
                title = "تا $segmentTitle",
                value = toValue.toString(),
                onClick = onToChange
            )
            // perDay also divides the range in the finish date calculation below, where a value of
            // zero or less yields no finish date.
            SettingItem(
                title = "$segmentTitle در روز",
                value = perDay.toString(),
                onClick = onPerDayChange
            )

            Divider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
                thickness = 0.7.dp
            )

            // تاریخ شروع
            val startDateValue = if (uiState.startDateMillis > 0L) {
                // A startDateMillis of zero or less counts as no date chosen, so the placeholder
                // string is shown instead of a formatted date. The save button applies the same
                // test.
                DayReportCardDate(uiState.startDateMillis)
            } else stringResource(R.string.label_select_date)
            SettingItem(
                title = stringResource(R.string.label_start_date),
                value = startDateValue,
                onClick = onStartDateClick
            )

            // days after the start date needed to cover the selected range
            val rangeCount = toValue - fromValue + 1
            // Subtracting one counts days after the start day, since the start day itself reads
            // its share. For example, from 1 to 20 at 3 per day: 20 / 3 − 1 ≈ 5.67, and ceil gives
            // 6, so days 0 through 6 cover 21 units. With a range that fits in one day, such as 3
            // at 3 per day, the result is 0.
            val completionDays = if (perDay > 0) {
                ceil(rangeCount.toDouble() / perDay - 1).toInt()
            } else 0

            // Hidden when there is no start date, or when completionDays is zero or negative.
            // Negative happens when the "to" value is below the "from" value.
            AnimatedVisibility(
                visible = uiState.startDateMillis > 0L && completionDays > 0,
                modifier = Modifier.padding(16.dp)
            ) {
                // The finish date is the start plus completionDays whole days in milliseconds. For
                // example, 6 days adds 518,400,000 ms.
                Text(
                    text = DayReportCardDate(
                        uiState.startDateMillis + TimeUnit.DAYS.toMillis(completionDays.toLong())
                    ),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Divider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
                thickness = 0.7.dp
            )

            SwitchSettingItem(
                stringResource(R.string.label_reminder_settings),
                uiState.isReminderEnabled,
                onReminderToggle
            )

            // Hiding this block only stops drawing it. The per-prayer flags and minutes in uiState
            // stay as they are while the master switch is off.
            AnimatedVisibility(visible = uiState.isReminderEnabled) {
                Column {
                    SwitchSettingItem(
                        stringResource(R.string.label_fajr),
                        uiState.isFajrReminderEnabled,
                        onFajrToggle
                    )
                    // Each minutes row sits under its own prayer switch and stays visible even
                    // when that switch is off. All five rows share the same title, so only
                    // position tells them apart.
                    SettingItem(
                        title = stringResource(R.string.label_reminder_minutes),
                        value = uiState.fajrReminderMinutes.toString(),
                        onClick = onFajrMinutesClick
                    )
                    SwitchSettingItem(
                        stringResource(R.string.label_dhuhr),
                        uiState.isDhuhrReminderEnabled,
                        onDhuhrChange
                    )
                    SettingItem(
                        title = stringResource(R.string.label_reminder_minutes),
                        value = uiState.dhuhrReminderMinutes.toString(),
                        onClick = onDhuhrMinutesClick
                    )
                    SwitchSettingItem(
                        stringResource(R.string.label_asr),
                        uiState.isAsrReminderEnabled,
                        onAsrChange
                    )
                    SettingItem(
                        title = stringResource(R.string.label_reminder_minutes),
                        value = uiState.asrReminderMinutes.toString(),
                        onClick = onAsrMinutesClick
                    )
                    SwitchSettingItem(
                        stringResource(R.string.label_maghrib),
                        uiState.isMaghribReminderEnabled,
                        onMaghribChange
                    )
                    SettingItem(
                        title = stringResource(R.string.label_reminder_minutes),
                        value = uiState.maghribReminderMinutes.toString(),
                        onClick = onMaghribMinutesClick
                    )
                    SwitchSettingItem(
                        stringResource(R.string.label_isha),
                        uiState.isIshaReminderEnabled,
                        onIshaChange
                    )
                    SettingItem(
                        title = stringResource(R.string.label_reminder_minutes),
                        value = uiState.ishaReminderMinutes.toString(),
                        onClick = onIshaMinutesClick
                    )
                }
            }

            // Adds space equal to the navigation bar inset inside the scrolling column, above the
            // button rather than below it.
            Spacer(Modifier.navigationBarsPadding())

            // Saving is gated on the same startDateMillis > 0 test as the date row. Without a
            // date, the click only raises the flag that scrolls the form back to the top.
            PrimaryButton(
                onClick = {
                    if (uiState.startDateMillis > 0L) onSaveClick() else showStartDatePicker = true
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                // showSpotlight alone picks the update label over the save label. The click action
                // above does not depend on it.
                Text(
                    text = stringResource(if (showSpotlight) R.string.label_update else R.string.label_save)
                )
            }
        }

    }
}
