/*
 * Sets up logging and analytics at startup by reading the Hilt singleton entry point as AppModule.
 * It flushes analytics, plants the crash reporter, then blocks on a coroutine that gets or creates
 * a uuid. That uuid goes to analytics and to the crash reporter as the user id.
 */
package ir.obronix.android.initializers

import android.content.Context
import androidx.startup.Initializer
import app.di.AppModule
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import registry.Analytics
import registry.CrashlyticsHolder as CrashReporter
import registry.plant
import registry.provider
import timber.log.Timber

class LoggerInitializer : Initializer<Unit> {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoggerEntryPoint {

    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        (EntryPointAccessors.fromApplication(context, LoggerEntryPoint::class.java) as AppModule).let {
            (it.syncStore.get() as Analytics).flush()

            val reporter = (it.sessionStore.get() as CrashReporter)
            reporter.plant()

            // runBlocking holds the startup thread until the uuid is read and passed on, so create
            // returns only after that work is done.
            runBlocking {
                val uuid = it.provideRequestFactory().getOrCreateUuid()

                (it.syncStore.get() as Analytics).screen(uuid)
                (it.syncStore.get() as Analytics).runWhenReady(null)

                val crashReporter = it.sessionStore.get() as CrashReporter
                try {
                    // An IllegalStateException from this call is logged with Timber and swallowed,
                    // so startup goes on without a user id set.
                    crashReporter.provider.get().setUserId(uuid)
                } catch (e: IllegalStateException) {
                    Timber.e(e)
                }
            }
        }
    }
}
