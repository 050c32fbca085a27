/*
 * Rebuilds a stored reading plan from the form state. It loads the existing row and turns the
 * chosen page, juz or hizb range into a start page and a page count. From these it derives the day
 * count and end date, and moves the saved progress onto the new range. It then writes the row,
 * calls cancel on the schedule repository, runs a second database operation on the same id, and
 * calls schedule. Only after all of that does it pass the id to onScheduled.
 */
package telralor

import app.data.dao.TelralorDbOperation
import app.data.dao.TelralorWriteOperation
import database.BlockingBridge
import app.book.model.TelralorEntity
import app.result.AdhanUtils
import kotlin.math.ceil

/**
 * Rewrites the telralor whose id is startMillis from the current form settings, keeping the stored
 * progress, active flag and creation time, then rebuilds its reminders.
 */
class ScheduleUpdateCoroutine(private val viewModel: TelralorViewModel, private val startMillis: Long, private val settings: TelralorUiState, private val onScheduled: (Long) -> Unit) {

    suspend fun run() {
        val dao = this.viewModel.repository
        val settingsRepository = this.viewModel.settings
        // Stops without writing anything if no stored telralor has this id.
        val latest = BlockingBridge.performSuspending(dao.a.db, true, false, TelralorDbOperation(this.startMillis, 0)) as TelralorEntity? ?: return

        val type = this.settings.selectedTelralorType
        val calcStartPage: Int
        val calcTotalPages: Int
        if (type is PageSegment) {
            // For pages the range is taken as written: fromPage 10 to toPage 29 gives start page
            // 10 and 20 pages.
            calcStartPage = this.settings.fromPage
            calcTotalPages = this.settings.toPage - this.settings.fromPage + 1
        } else if (type is JuzSegment) {
            // A fromJuz outside 1..30 falls back to page 1. The page count always ends at the page
            // that getJuzEnd gives for toJuz.
            calcStartPage = if (this.settings.fromJuz in 1..30) AdhanUtils.juzStarts[this.settings.fromJuz - 1] else 1
            calcTotalPages = AdhanUtils.getJuzEnd(this.settings.toJuz) - calcStartPage + 1
        } else if (type is HizbSegment) {
            // A fromHizb outside 1..120 falls back to page 1, in the same way as the juz branch.
            calcStartPage = if (this.settings.fromHizb in 1..120) AdhanUtils.pageStarts[this.settings.fromHizb - 1] else 1
            calcTotalPages = AdhanUtils.getPageEnd(this.settings.toHizb) - calcStartPage + 1
        } else {
            throw NoWhenBranchMatchedException()
        }

        // totalUnits counts in the chosen unit, not in pages, so that it can be divided by perDay,
        // which is also per unit.
        val totalUnits = when (type) {
            is PageSegment -> this.settings.toPage - this.settings.fromPage + 1
            is JuzSegment -> this.settings.toJuz - this.settings.fromJuz + 1
            is HizbSegment -> this.settings.toHizb - this.settings.fromHizb + 1
        }

        val perDay = when (type) {
            is PageSegment -> this.settings.pagesPerDay
            is JuzSegment -> this.settings.juzPerDay
            is HizbSegment -> this.settings.hizbPerDay
        }

        // The first day is offset zero, so the offset is one less than the number of days. For
        // example, 20 units at 3 per day gives ceil(6.67) = 7 days, so offset 6. A perDay of zero
        // or less gives offset 0, and addDaysEndOfDay returns 0 for any offset of 0.
        val durationDays = if (perDay > 0) ceil(totalUnits.toDouble() / perDay).toInt() - 1 else 0
        val newEndDateMillis = this.viewModel.addDaysEndOfDay(this.settings.startDateMillis, durationDays)

        // Stored progress is counted from the old startPage, so it is first turned into an
        // absolute page.
        val absoluteProgress = latest.startPage + latest.currentProgress
        // The absolute page is then counted from the new start and clamped to the new page count.
        // For example, old start 10 with progress 5 is page 15. A new start of 12 gives 3, and a
        // new start of 20 gives -5, which is clamped to 0.
        val relativeProgress = (absoluteProgress - calcStartPage).coerceIn(0, calcTotalPages)

        // The type is stored as the text label from unitLabel. isCompleted is set as soon as the
        // moved progress reaches the page count.
        val updatedEntity = TelralorEntity(
            id = this.startMillis,
            name = this.settings.telralorName,
            telralorType = this.viewModel.unitLabel(type),
            fromValue = when (type) {
                is PageSegment -> this.settings.fromPage
                is JuzSegment -> this.settings.fromJuz
                is HizbSegment -> this.settings.fromHizb
            },
            toValue = when (type) {
                is PageSegment -> this.settings.toPage
                is JuzSegment -> this.settings.toJuz
                is HizbSegment -> this.settings.toHizb
            },
            perDay = perDay,
            currentProgress = relativeProgress,
            lastReadContentId = latest.lastReadContentId,
            startDateMillis = this.settings.startDateMillis,
            isReminderEnabled = this.settings.isReminderEnabled,
            isFajrReminderEnabled = this.settings.isFajrReminderEnabled,
            isDhuhrReminderEnabled = this.settings.isDhuhrReminderEnabled,
            isAsrReminderEnabled = this.settings.isAsrReminderEnabled,
            isMaghribReminderEnabled = this.settings.isMaghribReminderEnabled,
            isIshaReminderEnabled = this.settings.isIshaReminderEnabled,
            fajrReminderMinutes = this.settings.fajrReminderMinutes,
            dhuhrReminderMinutes = this.settings.dhuhrReminderMinutes,
            asrReminderMinutes = this.settings.asrReminderMinutes,
            maghribReminderMinutes = this.settings.maghribReminderMinutes,
            ishaReminderMinutes = this.settings.ishaReminderMinutes,
            startPage = calcStartPage,
            totalPages = calcTotalPages,
            endDateMillis = newEndDateMillis,
            isActive = latest.isActive,
            isCompleted = relativeProgress >= calcTotalPages,
            createdAt = latest.createdAt,
        )

        // The write to the telralor row happens before the reminder steps, so the rescheduled
        // reminders can see the new range and dates.
        val telralorDao = dao.a
        BlockingBridge.performSuspending(telralorDao.database, false, true, TelralorWriteOperation(telralorDao, updatedEntity, 0))
        settingsRepository.cancel(this.startMillis)
        // This operation runs on the same id, between the cancel and schedule calls.
        BlockingBridge.performSuspending(telralorDao.database, false, true, TelralorDbOperation(this.startMillis, 3))
        settingsRepository.schedule(this.startMillis)
        // The callback never runs when the row was missing, because the method returned early.
        this.onScheduled.invoke(this.startMillis)
    }
}
