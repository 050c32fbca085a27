package telralor

import kotlinx.coroutines.CoroutineScope

/**
 * Invoked as a suspend block with a coroutine scope, so construction alone does nothing until a
 * caller runs it.
 */
class ReminderSyncCoroutine(
    val kind: Int, // selects the second step: 0 goes through the repository, otherwise through its DAO
    val delayMillis: Long,
    val holder: TelralorViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val settings = holder.settings
        // Cancellation comes first, so the stored value is updated only after settings have
        // dropped it.
        settings.cancel(delayMillis)


        val repository = holder.repository

        if (kind == 0) {
            repository.applyTelralorOperations(delayMillis)
        } else {
            repository.a.update(delayMillis)
        }
    }
}
