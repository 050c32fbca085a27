/*
 * Shows the end date for one day of the plan as a small title in the theme's tint color.
 */
package telralor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.titleSmall

class DateTitleContent(private val state: TelralorUiState, private val dayIndex: Int) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // 86400000 ms is one day, so dayIndex 3 puts the date 259200000 ms after the state's start
        // date.
        val endDateText = "تاریخ پایان " + DayReportCardDate(dayIndex * 86400000L + state.startDateMillis)
        val style = ObronixTheme.typography.titleSmall
        val color = ObronixTheme.colors.tint
        Text(endDateText, style = style.copy(color = color))
    }
}
