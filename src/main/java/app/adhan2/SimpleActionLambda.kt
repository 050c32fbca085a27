/*
 * Runs one of a few fixed Android actions on the stored context, selected by actionId. The actions
 * are an error toast, opening the notification settings screen, and sharing a string resource as
 * plain text.
 */
package app.adhan2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.platform.BaseDecoder.Companion.createNotificationSettingsIntent
import ir.obronix.android.R

class SimpleActionLambda(
    @JvmField val context: Context,
    @JvmField val actionId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                    context,
                    context.getString(R.string.common_error_message),
                    0,
                ).show()
            }
            1 -> {
                context.startActivity(createNotificationSettingsIntent(context))
            }
            2 -> {
                val text = context.getString(R.string.message_share_app_emam_reza)
                val intent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra("android.intent.extra.TEXT", text)
                }
                context.startActivity(intent)
            }
            3 -> {
                val intent = createNotificationSettingsIntent(context)
                // ID 3 and every other value start a copy of the intent from
                // createNotificationSettingsIntent. Any actionId outside 0 to 2 therefore opens
                // notification settings.
                context.startActivity(Intent(intent))
            }
            else -> {
                val intent = createNotificationSettingsIntent(context)
                context.startActivity(Intent(intent))
            }
        }
        return Unit
    }
}
