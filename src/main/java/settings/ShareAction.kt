/*
 * Each banner holds the string resource id of its title, which the screen turns into text.
 */
package settings

import ir.obronix.android.R

/**
 * The banners at the top of the settings screen: the invitation link and sharing the app, each
 * with its title.
 */
enum class ShareAction(val title: Int) {
    INVITATION(R.string.label_invite_friend),
    SHARE(R.string.label_share_obronix),
}
