// Stand-in: the sign-in session that AppViewModel asks whether the user is a developer. Sign-in
// services are not rebuilt: no user ever signs in here, so the session's user stays null.
package app.adhan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AuthInterceptor {
    val session = Session()

    class Session {
        val userFlow: Flow<User?> = flowOf(null)
    }

    class User(val isDeveloper: Boolean)
}
