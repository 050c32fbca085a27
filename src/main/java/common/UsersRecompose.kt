/*
 * Calls the users row again with its captured arguments.
 */
package common

import androidx.compose.runtime.Composer
import f1.z_2
import feature.mention.MentionBottomSheets

/** The restart of the reminder sheet's users row ([MentionBottomSheets.Users]). */
class UsersRecompose(val usersCount: String?, val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The Int it receives is ignored; the captured changed value, with bit 0 set, goes through
     * z_2.G instead.
     */
    override fun invoke(composer: Composer, ignored: Int) = MentionBottomSheets.Users(usersCount, composer, z_2.G(changed or 1))
}
