/*
 * Gives callers a session with no user and token calls that return null or do nothing, so a check
 * for a developer user never passes.
 */
package app.adhan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The app's sign-in session, written from its callers with only what they use: AppViewModel asks
 * whether the signed-in user is a developer. Sign-in is not rebuilt, so no user ever signs in and
 * the session's user stays null, and so does its token.
 */
class AuthInterceptor {
    val session = Session()

    class Session {
        // flowOf emits one null and then completes, so collectors get no later update.
        val userFlow: Flow<User?> = flowOf(null)
    }

    class User(val isDeveloper: Boolean)

    /** The signed-in user's token: none, as no user signs in. */
    suspend fun fetchToken(): String? = null

    /** Forgets the stored token: there is none to forget. */
    suspend fun clearToken() {}

    /** Asks the sign-in service for a new token: it is not rebuilt, so there is none. */
    suspend fun refreshToken(): String? = null
}
