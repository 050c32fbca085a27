/*
 * Keeps a Context that is set from outside and shares it among a background emoji metadata load,
 * the wiring of a transport component from providers, an instant-app check on the caller and the
 * building of a typeface with variation settings. context must be assigned before the methods that
 * need it run. The transport builder reports a missing context with its own message, while the
 * others reach it through !! or pass it on unchanged.
 */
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

/**
 * The library kinds cut out of [ScopedContext]: emoji2's metadata loader, datatransport's runtime
 * component, play-services-basement's instant-app check and core's variable-font typeface.
 */
class ScopedContextLibraryParts : MetadataLoader {

    /**
     * Read at call time, so an assignment affects only later calls.
     */
    var context : Context? = null

    override fun load(callback: LoadCallback) {
        // Each call builds its own executor and thread, so separate load calls share no queue.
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
        // load returns as soon as the task is queued. The task receives this loader, the callback
        // and the executor itself.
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
        // creationFactory wraps contextFactory rather than the raw context, so both rest on the
        // same context factory.
        val creationFactory = ContextFactory(0, contextFactory)
        // The same provider objects feed several factories below, so each factory must be built
        // after all of its inputs.
        val combinedProvider = CachedProvider.of(PairFactory(contextFactory, creationFactory, 0))
        component.d = combinedProvider
        val storeFactory = StoreFactory(contextFactory, 1)
        component.e = storeFactory
        val storeProvider = CachedProvider.of(StoreFactory(contextFactory, 0))
        // sharedProvider appears several times in the scheduler, uploader and initializer
        // arguments, so all of them read from this one provider instance.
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
        // Only this last provider combines the scheduler, uploader and initializer; those three
        // factories get no fields of their own.
        component.g = CachedProvider.of(
            TripleFactory(schedulerFactory, uploaderFactory, initializerFactory, 0)
        )
        return component
    }


    /**
     * context is read once, so the whole check uses one value even if the field changes during the
     * call.
     */
    fun isCallerInstantApp(): Boolean {
        val appContext = context
        // A call from this app's own process checks this app itself. Otherwise the caller's uid is
        // resolved to a package name.
        if (Binder.getCallingUid() == Process.myUid())
            // Outside a binder call, getCallingUid returns this process's uid, so ordinary local
            // calls take this path.
            return ResultKt.isInstantApp(appContext)
        // Gives false when instant apps are unsupported or the uid has no name.
        return if (PlatformVersion.supportsInstantApps()) {
            (appContext!!.packageManager.getNameForUid(Binder.getCallingUid()))?.let {
                appContext.packageManager.isInstantApp(it)
            } == true
        } else false
    }


    /**
     * On API 26 and later with settings present, this returns the typeface the paint holds after
     * the variations are applied, which can differ from the loaded one.
     */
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
                    // The paint is created on a thread's first call and reused on that thread
                    // afterwards.
                    var paint = paintHolder.get()
                    if (paint == null) {
                        paint = Paint()
                        paintHolder.set(paint)
                    }
                    PaintVariations.reset(paint)
                    paint.typeface = loaded
                    // The settings are converted with ctx before they are applied, so the context
                    // is needed here as well as for loading.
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
