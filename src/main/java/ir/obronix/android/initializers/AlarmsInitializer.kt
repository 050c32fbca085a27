package ir.obronix.android.initializers

import alarms.register
import alarms.unregister
import android.content.Context
import androidx.startup.Initializer
import app.content.Reminder
import app.navigation.ScopedContext
import ir.obronix.android.common.MidnightReceiver

/**
 * Has no initializer dependencies, so App Startup may run this before or after any other
 * initializer.
 */
class AlarmsInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        with(ScopedContext(context, 7)) {

            val timeChangeActions = MidnightReceiver.TIME_CHANGE_ACTIONS
            // Both schedule calls run between register and unregister; scheduleAt runs only after
            // unregister.
            context.register()
            schedule(null)
            schedule("2")
            context.unregister()
            scheduleAt(Reminder(8), null)
            scheduleAt(Reminder(20), "2")

        }
    }
}
