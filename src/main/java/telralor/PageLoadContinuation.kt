package telralor

import app.book.model.TelralorEntity
import app.data.dao.TelralorWriteOperation
import app.result.AdhanUtils
import database.BlockingBridge
import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil

/**
 * Coroutine body that builds a telralor from the form state, saves it and reports the new id.
 */
class PageLoadContinuation(
    val request: TelralorUiState,
    val repository: TelralorViewModel,
    val onLoaded: ((Long) -> Unit)
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val segment = request.selectedTelralorType

    // First page of the chosen range and the number of pages it covers
    val (startPage, totalPages) = when (segment) {
      is PageSegment -> request.fromPage to (request.toPage - request.fromPage + 1)
      is JuzSegment -> {
         // Out-of-range juz numbers (outside 1..30) fall back to page 1 instead of indexing
         // juzStarts out of bounds.
         val firstPage = if (1 <= request.fromJuz && request.fromJuz < 31)
            AdhanUtils.juzStarts[request.fromJuz - 1]
         else
            1
         firstPage to (AdhanUtils.getJuzEnd(request.toJuz) - firstPage + 1)
      }
      is HizbSegment -> {
         // Out-of-range hizb numbers (outside 1..120) fall back to page 1; the end page still
         // comes from toHizb unchecked.
         val firstPage = if (1 <= request.fromHizb && request.fromHizb < 121)
            AdhanUtils.pageStarts[request.fromHizb - 1]
         else
            1
         firstPage to (AdhanUtils.getPageEnd(request.toHizb) - firstPage + 1)
      }
    }

    // Counts the chosen units, not pages, so it matches the per-day amount of the same unit.
    val segmentCount = when (segment) {
      is PageSegment -> request.toPage - request.fromPage + 1
      is JuzSegment -> request.toJuz - request.fromJuz + 1
      is HizbSegment -> request.toHizb - request.fromHizb + 1
    }

    val perDay = when (segment) {
      is PageSegment -> request.pagesPerDay
      is JuzSegment -> request.juzPerDay
      is HizbSegment -> request.hizbPerDay
    }

    // Days after the start day needed to finish the range at the daily amount
    val totalDays = if (perDay > 0) ceil(segmentCount.toDouble() / perDay - 1).toInt() else 0
    val endDateMillis = repository.addDaysEndOfDay(request.startDateMillis, totalDays)
    val name = request.telralorName
    val unitLabel = repository.unitLabel(segment)
    val fromValue = when (segment) {
      is PageSegment -> request.fromPage
      is JuzSegment -> request.fromJuz
      is HizbSegment -> request.fromHizb
    }
    val toValue = when (segment) {
      is PageSegment -> request.toPage
      is JuzSegment -> request.toJuz
      is HizbSegment -> request.toHizb
    }

    // The DAO is reached through a cast of repository.a, which fails at runtime if that member
    // holds another type.
    val telralorDao = repository.repository.a
    val entity = TelralorEntity(
       fromValue,
       toValue,
       perDay,
       0,
       request.fajrReminderMinutes,
       request.dhuhrReminderMinutes,
       request.asrReminderMinutes,
       request.maghribReminderMinutes,
       request.ishaReminderMinutes,
       startPage,
       totalPages,
       0,
       0L,
       request.startDateMillis,
       endDateMillis,
       System.currentTimeMillis(),
       name,
       unitLabel,
       request.isReminderEnabled,
       request.isFajrReminderEnabled,
       request.isDhuhrReminderEnabled,
       request.isAsrReminderEnabled,
       request.isMaghribReminderEnabled,
       request.isIshaReminderEnabled,
       true,
       false
    )
    // The write runs through BlockingBridge and its result is read as the new row id, which is
    // then reminded as the new plan.
    val id = (BlockingBridge.performSuspending(
       telralorDao.database, false, true, TelralorWriteOperation(telralorDao, entity, 1)
    ) as Number).toLong()
    repository.settings.schedule(id)
    repository.logger.track("telralor", mapOf("button_name" to "create"))
    // Called only after the insert and the settings update, so the callback always gets a
    // persisted id.
    onLoaded.invoke(id)
  }
}
