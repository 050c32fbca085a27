package app.navigation

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Process
import app.backends.ContextFactory
import app.backends.PairFactory
import app.common.Checks
import app.content.Reminder
import app.emoji.MetadataLoader
import app.emoji.NamedThreadFactory
import app.graphics.PaintVariations
import app.inject.CachedProvider
import app.loading.LoadCallback
import app.platform.PlatformVersion
import app.runnables.LoadTask
import app.runtime.DefaultFactory
import app.runtime.ModeFactory
import app.runtime.TripleFactory
import app.scheduling.SchedulerFactory
import app.storage.StoreFactory
import app.task.FontLoader
import app.tasks.ResultKt
import app.ui.font.FontResource
import app.ui.font.TypefacePaints
import app.uploads.InitializerFactory
import app.uploads.UploaderFactory
import ir.obronix.android.receivers.EventReminderBroadcastReceiver
import ir.obronix.android.receivers.HosseinReminderBroadcast
import java.util.Calendar
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class ScopedContext : MetadataLoader {

    var context : Context? = null

    constructor(
        context: Context,
        kind: Int
    ) {
        // Kinds 2 and 6 keep the application context without checks and kind 7 keeps the given
        // context. Every other kind checks both the context and its application context first.
        when (kind) {
            2 -> this.context = context.applicationContext
            6 -> this.context = context.applicationContext
            7 -> this.context = context
            else -> {
                Checks.requireNonNull(context)
                val applicationContext = context.applicationContext
                Checks.requireNonNull(applicationContext)
                this.context = applicationContext
            }
        }
    }

    constructor(
        context: Context?,
        name: Short
    ) {
        // The context may be null here; methods that use context!! then throw.
        this.context = context
    }

    /**
     * Leaves context null until it is assigned.
     */
    constructor()


    override fun load(callback: LoadCallback) {
        val threadFactory: ThreadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // Zero core threads plus an unbounded queue means at most one worker, so tasks run one at
        // a time. The worker exits after 15 idle seconds. allowCoreThreadTimeOut needs a
        // keep-alive above zero.
        val executor = ThreadPoolExecutor(
            0 /* corePoolSize */,
            1 /* maximumPoolSize */,
            15L /* keepAliveTime */,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory
        ).apply {
            allowCoreThreadTimeOut(true)
        }
        executor.execute(
            LoadTask(this, callback, executor, 7)
        )
    }

    fun buildSentryTransport() : io.sentry.transport.p_2 {
        // Throws IllegalStateException naming Context when context was never set.
        val context = checkNotNull(this.context) { "${Context::class.java.canonicalName} must be set" }
        val component = io.sentry.transport.p_2()
        val baseProvider = CachedProvider.of(DefaultFactory.INSTANCE)
        component.b = baseProvider
        val contextFactory = ContextFactory(1, context)
        component.c = contextFactory
        val creationFactory = ContextFactory(0, contextFactory)
        // The same provider objects feed several factories below, so each factory must be built
        // after all of its inputs.
        val combinedProvider = CachedProvider.of(PairFactory(contextFactory, creationFactory, 0))
        component.d = combinedProvider
        val storeFactory = StoreFactory(contextFactory, 1)
        component.e = storeFactory
        val storeProvider = CachedProvider.of(StoreFactory(contextFactory, 0))
        val sharedProvider = CachedProvider.of(PairFactory(storeFactory, storeProvider, 1))
        component.f = sharedProvider
        val modeFactory = ModeFactory(1)
        val tripleFactory = TripleFactory(contextFactory, sharedProvider, modeFactory, 1)
        val schedulerFactory = SchedulerFactory(
            baseProvider, combinedProvider, tripleFactory, sharedProvider, sharedProvider
        )
        val uploaderFactory = UploaderFactory(
            contextFactory, combinedProvider, sharedProvider, tripleFactory,
            baseProvider, sharedProvider, sharedProvider
        )
        val initializerFactory = InitializerFactory(
            baseProvider, sharedProvider, tripleFactory, sharedProvider
        )
        component.g = CachedProvider.of(
            TripleFactory(schedulerFactory, uploaderFactory, initializerFactory, 0)
        )
        return component
    }


    fun scheduleReminder(reminder: Reminder, isFape: String) {
        val alarmManager = context!!.getSystemService(AlarmManager::class.java)
        // "2" selects request code 889 and the matching action and receiver; all other values use
        // 888. cancelReminder must build the identical request code, action and class, or its
        // PendingIntent will not match the scheduled one.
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
        // Minute is fixed at 0, so currentMinute >= minute always holds. Once the reminder hour
        // arrives, it counts as past; for example, hour 9 at 9:00 is past.
        val minute = 0

        val isPastTime = hour < currentHour || (hour == currentHour && currentMinute >= minute)

        // Move to the next configured weekday when today is not configured or its hour has been reached
        if (!daysOfWeek.contains(day) || isPastTime) {
            val weekday = when {
                // daysOfWeek must be non-empty. With several days and none before or after today,
                // first() throws NoSuchElementException.
                daysOfWeek.size == 1 -> daysOfWeek.single()
                else -> daysOfWeek.asSequence()
                    .find { it > currentDay }
                    ?: daysOfWeek.asSequence().first { it < currentDay }
            }

            // DAY_OF_WEEK runs from 1 (Sunday) to 7. For example, today 6 and target 2 give 7 - 4
            // = 3 days, and the same weekday gives 7, one week ahead.
            val daysUntil = if (weekday > currentDay) {
                weekday - currentDay
            } else {
                7 - (currentDay - weekday).absoluteValue
            }
            // Calendar.add rolls over month and year boundaries.
            calendar.add(Calendar.DATE, daysUntil)
        }

        // Applied after the day shift; seconds and milliseconds are zeroed so the alarm fires
        // exactly on the hour.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val triggerTime = calendar.timeInMillis
        // The alarm fires even in idle mode. A null AlarmManager skips scheduling without an
        // error.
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
        // FLAG_IMMUTABLE states the mutability that Android 12 and later require for pending
        // intents.
        return PendingIntent.getBroadcast(
            ctx,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }


    fun cancelReminder(s: String) {
        // Every exception is swallowed here, including the one from a null context.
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
        // Throws NameNotFoundException for an unknown package name; flags are passed through
        // unchanged.
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }


    fun isCallerInstantApp(): Boolean {
        val appContext = context
        // A call from this app's own process checks this app itself. Otherwise the caller's uid is
        // resolved to a package name.
        if (Binder.getCallingUid() == Process.myUid())
            return ResultKt.isInstantApp(appContext)
        // Gives false when instant apps are unsupported or the uid has no name.
        return if (PlatformVersion.supportsInstantApps()) {
            (appContext!!.packageManager.getNameForUid(Binder.getCallingUid()))?.let {
                appContext.packageManager.isInstantApp(it)
            } == true
        } else false
    }


    fun createTypeface(fontInfo: FontResource?): Typeface? {
        val ctx = context
        var typeface: Typeface? = null
        if (fontInfo != null) {
            // A null fontInfo returns null. A null load result makes !! throw.
            val loaded = FontLoader.load(ctx!!, fontInfo.resId)!!
            val settings = fontInfo.variationSettings
            if (Build.VERSION.SDK_INT >= 26) {
                // Font variation settings on Paint need API 26. The per-thread paint avoids
                // sharing one mutable Paint across threads, and reset clears settings left over
                // from an earlier call.
                if (!settings.entries.isEmpty()) {
                    // Applies the variation settings through a per-thread paint
                    val paintHolder = TypefacePaints.paintHolder
                    var paint = paintHolder.get()
                    if (paint == null) {
                        paint = Paint()
                        paintHolder.set(paint)
                    }
                    PaintVariations.reset(paint)
                    paint.typeface = loaded
                    PaintVariations.apply(paint, kotlin.jvm.internal.l_2.K(settings, ctx))
                    return paint.typeface
                }
            }
            // Below API 26, or when there are no settings, the loaded typeface is returned
            // unchanged.
            typeface = loaded
        }
        return typeface
    }


}
