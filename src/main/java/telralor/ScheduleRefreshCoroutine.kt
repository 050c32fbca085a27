package telralor

/**
 * Hands the day number for one telralor to the repository.
 */
class ScheduleRefreshCoroutine(private val dayNumber: Int, private val telralorId: Long, private val viewModel: TelralorViewModel) {

    suspend fun run() {
        this.viewModel.repository.updateTelralorProgress(this.telralorId, this.dayNumber)
    }
}
