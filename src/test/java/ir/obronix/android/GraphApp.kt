/*
 * A test application that answers Hilt's component lookup with the AppModule graph, built lazily
 * on itself, and resets the process-wide state that tests share before any activity starts.
 * onCreate first clears the DataStore delegates' cached stores by reflection. It then initializes
 * WorkManager with an executor that drops every task and writes the settings store once so its
 * file exists. OwnRowsApp does all of that, then empties the content tables.
 */
package ir.obronix.android

import android.app.Application
import app.di.AppModule
import dagger.hilt.internal.GeneratedComponentManager

/** An application whose component is the program's graph, as ObronixApplication's is, while that class waits on the workers. */
open class GraphApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Built on first access, which onCreate's use of preferencesStoreProvider triggers;
     * generatedComponent returns that same instance every time.
     */
    val graph by lazy { AppModule(this) }
    override fun generatedComponent(): Any = graph

    override fun onCreate() {
        super.onCreate()
        // The app's DataStore delegates keep their first store for the whole JVM, which Robolectric
        // shares between tests: each test's application starts them afresh, on its own files.
        for (field in Class.forName("app.adhan3.DataStoreKtKt").declaredFields.filter { it.name.endsWith("\$delegate") }) {
            field.isAccessible = true
            // get(null) reads a static field; only fields whose names end in $delegate are
            // touched, and each one's INSTANCE is set to null.
            val delegate = field.get(null)
            delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
        // The program joins WorkManager through androidx.startup (the manifest's WorkManagerInitializer),
        // which a test's application skips with the rest of the start: GraphApp joins it here, and as it
        // runs none of the start's jobs, its WorkManager runs no work (a test that runs work sets its own).
        androidx.work.WorkManager.initialize(this, androidx.work.Configuration.Builder().setExecutor {}.build())
        // DataStore 1.1.1: a read that misses the file while the first write creates it throws (it finds
        // the file on its second look), so the settings' file is made before the program reads it.
        @Suppress("UNCHECKED_CAST")
        val settings = graph.preferencesStoreProvider.get() as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.SettingPreferences>
        // The increment and the decrement leave the counter as it was, but the first write creates
        // the file; runBlocking keeps onCreate from returning before both writes finish.
        kotlinx.coroutines.runBlocking {
            settings.updateData { it.copy(appLaunchCounterSinceContactUs = it.appLaunchCounterSinceContactUs + 1) }
            settings.updateData { it.copy(appLaunchCounterSinceContactUs = it.appLaunchCounterSinceContactUs - 1) }
        }
    }
}

/**
 * GraphApp on an empty content database: the tests that put in their own content rows start from
 * none, without the rows that the shipped base.db holds.
 */
class OwnRowsApp : GraphApp() {
    override fun onCreate() {
        super.onCreate()
        // Uses the database's writable SQLite handle, so each table is emptied by plain SQL and
        // keeps its schema.
        val database = (graph.database.get() as ir.obronix.android.core.database.ObronixDatabase).openHelper.writableDatabase
        // The tables that others refer to go after them.
        for (table in listOf("book_chapter_reciter_timing", "book_translation_contents", "quran_segments", "prayers", "most_used_list_items",
            "book_chapter_reciter", "book_reciter", "book_translations", "book_contents", "book_chapters", "books", "reciters", "events",
            "hadiths", "adhan_audios", "location_districts", "location_cities", "location_states", "location_countries",
            "islamic_date_start_month_jdn", "data_version")) database.execSQL("DELETE FROM `$table`")
    }
}
