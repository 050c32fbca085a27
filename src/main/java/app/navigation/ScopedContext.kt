/*
 * Keeps a possibly null Context and uses it to set or cancel one exact alarm for a Reminder and to
 * look up package info. Scheduling and cancelling both get their PendingIntent from
 * createReminderIntent, with request code 889 and its receiver for flag "2" and 888 otherwise.
 * Because of this, a cancel only matches a schedule made with the same flag. Methods read context
 * with !!, so a null context throws NullPointerException.
 */
package app.navigation

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.content.Reminder
import ir.obronix.android.receivers.EventReminderBroadcastReceiver
import ir.obronix.android.receivers.HosseinReminderBroadcast
import java.util.Calendar
import kotlin.math.absoluteValue

class ScopedContext {

    var context : Context? = null

    constructor(
        context: Context,
        kind: Int
    ) {
        // Any kind other than 2, 6 and 7 throws IllegalArgumentException when the application
        // context is null, while kind 7 keeps the given context itself.
        when (kind) {
            2 -> this.context = context.applicationContext
            6 -> this.context = context.applicationContext
            7 -> this.context = context
            else -> {
                requireNotNull(context)
                val applicationContext = context.applicationContext
                requireNotNull(applicationContext)
                this.context = applicationContext
            }
        }
    }

    /**
     * This overload is chosen by the Short parameter type and stores the context as given, which
     * may be null.
     */
    constructor(
        context: Context?,
        name: Short
    ) {
        this.context = context
    }

    constructor()


    fun scheduleReminder(reminder: Reminder, isFape: String?) {
        val alarmManager = context!!.getSystemService(AlarmManager::class.java)
        val pendingIntent = if (isFape == "2") {
            createReminderIntent(889, "ACTION_REMINDER_ALARM_HOSSEIN", HosseinReminderBroadcast::class.java)
        } else {
            createReminderIntent(888, "ACTION_REMINDER_ALARM", EventReminderBroadcastReceiver::class.java)
        }

        val calendar = Calendar.getInstance()
        val daysOfWeek = reminder.reminderDays
        val currentDay = calendar.get(Calendar.DAY_OF_WEEK)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        val day = calendar.get(Calendar.DAY_OF_WEEK)
        val hour = reminder.reminderHour
        val minute = 0

        // Because minute is 0, this is true once the current hour reaches the reminder hour: for
        // hour 9, both 9:00 and 9:15 count as past.
        val isPastTime = hour < currentHour || (hour == currentHour && currentMinute >= minute)

        // Move to the next configured weekday when today is not configured or its hour has been reached
        if (!daysOfWeek.contains(day) || isPastTime) {
            // With several days, the first day after today in iteration order wins, and failing
            // that the first earlier day; an empty set throws NoSuchElementException. For example,
            // days {2, 5} on day 6 pick 2, giving 7 - 4 = 3 days ahead.
            val weekday = when {
                daysOfWeek.size == 1 -> daysOfWeek.single()
                else -> daysOfWeek.asSequence()
                    .find { it > currentDay }
                    ?: daysOfWeek.asSequence().first { it < currentDay }
            }

            // A single configured day equal to today gives 7 - 0 = 7, which is one week ahead.
            val daysUntil = if (weekday > currentDay) {
                weekday - currentDay
            } else {
                7 - (currentDay - weekday).absoluteValue
            }
            calendar.add(Calendar.DATE, daysUntil)
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val triggerTime = calendar.timeInMillis
        // Nothing is scheduled when getSystemService returns no AlarmManager.
        alarmManager?.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerTime,
            pendingIntent
        )
    }

    fun createReminderIntent(requestCode: Int, pAction : String, tClass: Class<*>): PendingIntent {
        val ctx = context!!
        val intent = Intent(ctx, tClass).apply {
            action = pAction
        }
        return PendingIntent.getBroadcast(
            ctx,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }


    fun cancelReminder(s: String?) {
        try {
            val alarmManager = context!!.getSystemService(AlarmManager::class.java)
            val pendingIntent = if (s == "2") {
                createReminderIntent(889, "ACTION_REMINDER_ALARM_HOSSEIN", HosseinReminderBroadcast::class.java)
            } else {
                createReminderIntent(888, "ACTION_REMINDER_ALARM", EventReminderBroadcastReceiver::class.java)
            }
            alarmManager?.cancel(pendingIntent)
        } catch (e: Exception) {
        }
    }


    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String) : PackageInfo {
        // Throws NameNotFoundException when no package with that name is found.
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }
}
