/*
 * At app startup, clears two reminder slots, keyed null and "2", and fills them again with
 * Reminder(8) and Reminder(20), all inside a ScopedContext built from the context and 7.
 */
package ir.obronix.android.initializers

import alarms.register
import alarms.unregister
import android.content.Context
import androidx.startup.Initializer
import app.content.Reminder
import app.navigation.ScopedContext
import ir.obronix.android.common.MidnightReceiver

class AlarmsInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        with(ScopedContext(context, 7)) {

            val timeChangeActions = MidnightReceiver.TIME_CHANGE_ACTIONS
            // Both cancel calls run between register and unregister; the reminders are set only
            // after unregister.
            context.register()
            // Each cancel key is the same key later passed to scheduleReminder, so each slot is
            // cleared before it is scheduled again.
            cancelReminder(null)
            cancelReminder("2")
            context.unregister()
            scheduleReminder(Reminder(8), null)
            scheduleReminder(Reminder(20), "2")

        }
    }
}
