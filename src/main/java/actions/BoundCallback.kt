package actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.shared.CampaignNavigation
import kotlinx.coroutines.launch
import app.content.Telralor
import kotlinx.coroutines.flow.update
import telralor.HizbSegment
import telralor.JuzSegment
import telralor.OverviewDestination
import telralor.PageSegment
import telralor.ReadingSegment
import telralor.TelralorDestination
import telralor.TelralorViewModel

/**
 * One-argument callbacks on the reading tracker's view model and one value they capture, by kind
 * (written from its caller, the first commit's telralor.TelralorContentRenderer, which hands kinds 17
 * and 18 to the plans' list): kind 17 opens a plan where it stands in the book content screen
 * (app.shared.CampaignNavigation, through the captured navigator); kind 18 opens a plan in the form to edit it, the form taking the plan's unit,
 * range, daily amount, name, start date and reminders, and the plan's id as the one being edited
 * (its save rewrites the plan: ScheduleUpdateCoroutine).
 */
class BoundCallback(val kind: Int, val viewModel: TelralorViewModel, val captured: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (kind) {
            17 -> viewModel.viewModelScope.launch(
                block = CampaignNavigation(item as Telralor, viewModel, captured as Function8<Int, Boolean, Boolean, Any?, Any?, Any?, Any?, Any?, Unit>, null)
            )
            18 -> {
                val telralor = item as Telralor
                // An unknown segment type falls back to pages, so a bad stored value never fails here.
                val segment: ReadingSegment = when (telralor.segmentType) {
                    "HIZB" -> HizbSegment()
                    "JUZ" -> JuzSegment()
                    else -> PageSegment()
                }
                viewModel.stateFlow.update {
                    // Only the range and daily amount of the plan's unit take its values; the other two keep the form's.
                    it.copy(
                        editingTelralorId = telralor.telralorId, selectedTelralorType = segment, telralorName = telralor.telralorName,
                        startDateMillis = telralor.startDateMillis, isReminderEnabled = telralor.isReminderEnabled,
                        isFajrReminderEnabled = telralor.isFajrReminderEnabled, isDhuhrReminderEnabled = telralor.isDhuhrReminderEnabled,
                        isAsrReminderEnabled = telralor.isAsrReminderEnabled, isMaghribReminderEnabled = telralor.isMaghribReminderEnabled,
                        isIshaReminderEnabled = telralor.isIshaReminderEnabled, fajrReminderMinutes = telralor.fajrReminderMinutes,
                        dhuhrReminderMinutes = telralor.dhuhrReminderMinutes, asrReminderMinutes = telralor.asrReminderMinutes,
                        maghribReminderMinutes = telralor.maghribReminderMinutes, ishaReminderMinutes = telralor.ishaReminderMinutes,
                        fromPage = if (segment is PageSegment) telralor.startDay else it.fromPage,
                        toPage = if (segment is PageSegment) telralor.toValue else it.toPage,
                        pagesPerDay = if (segment is PageSegment) telralor.amountPerDay else it.pagesPerDay,
                        fromJuz = if (segment is JuzSegment) telralor.startDay else it.fromJuz,
                        toJuz = if (segment is JuzSegment) telralor.toValue else it.toJuz,
                        juzPerDay = if (segment is JuzSegment) telralor.amountPerDay else it.juzPerDay,
                        fromHizb = if (segment is HizbSegment) telralor.startDay else it.fromHizb,
                        toHizb = if (segment is HizbSegment) telralor.toValue else it.toHizb,
                        hizbPerDay = if (segment is HizbSegment) telralor.amountPerDay else it.hizbPerDay,
                    )
                }
                (captured as MutableState<TelralorDestination>).value = OverviewDestination
            }
        }
    }
}
