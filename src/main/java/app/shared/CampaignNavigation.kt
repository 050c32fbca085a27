/*
 * Runs as a suspend block that reads a reading plan again and passes its place to the navigation
 * callback. The callback gets a chapter index, two flags, a null and the plan's id, segment type,
 * start page and end value.
 */
package app.shared

import app.content.Telralor
import app.result.AdhanUtils
import kotlinx.coroutines.CoroutineScope
import telralor.TelralorViewModel

/**
 * Opens a reading plan where it stands (written from its caller, the list's open callback
 * actions.BoundCallback kind 17, as the first commit's merged MultiBlockLambda kind 17 launches it):
 * the plan as stored now (its reading may have moved since the list was drawn), then the juz of the
 * page it has reached (a page or juz plan) or its hizb (a hizb plan) in the book content screen,
 * inside the plan: its id, unit, first page and range's end, through [navigateToSegment]
 * (app.navigation3.ReadingSessionInvoker kind 1, as the graph hands it: chapter, isJuz, isHizb, content
 * index, telralor id, type, from, to). [continuation] is the compiled lambda's, unused.
 */
class CampaignNavigation(
    val telralor: Telralor,
    val viewModel: TelralorViewModel,
    val navigateToSegment: Function8<Int, Boolean, Boolean, Any?, Any?, Any?, Any?, Any?, Unit>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Looks the plan up again by id instead of using the captured one. If no plan is found,
        // nothing is opened.
        val plan = viewModel.repository.findTelralor(telralor.telralorId) ?: return
        val isHizb = plan.segmentType == "HIZB"
        // Only the exact string HIZB counts as a hizb plan and takes findPageIndex. Every other
        // type is placed by findJuzIndex of the current page.
        val chapter = if (isHizb) AdhanUtils.findPageIndex(plan.currentPage) else AdhanUtils.findJuzIndex(plan.currentPage)
        // The two flags are always opposite, so exactly one of juz or hizb is set. The fourth
        // argument is always null.
        navigateToSegment(chapter, !isHizb, isHizb, null, plan.telralorId, plan.segmentType, plan.startPage, plan.toValue)
    }
}
