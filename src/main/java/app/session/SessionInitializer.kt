/*
 * Reads the user id from the session's preferences, creating one if none exists. It stores the id
 * in the session state and returns it as the suspend function's result.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the user id that SessionState sends with API requests, creating it on first use, and
 * keeps it in the state so later requests read the field.
 */
class SessionInitializer(
    private val state: SessionState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val userId = state.prefs.getOrCreateUuid()
        // Stored before returning, so later reads of the field see it.
        state.userId = userId
        return userId
    }
}
