package app.adhan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The app's sign-in session, written from its callers with only what they use: AppViewModel asks
 * whether the signed-in user is a developer. Sign-in is not rebuilt, so no user ever signs in and
 * the session's user stays null. (Its token calls, fetchToken, clearToken and refreshToken, come
 * in with the continuations that make them.)
 */
class AuthInterceptor {
    val session = Session()

    class Session {
        val userFlow: Flow<User?> = flowOf(null)
    }

    class User(val isDeveloper: Boolean)
}
