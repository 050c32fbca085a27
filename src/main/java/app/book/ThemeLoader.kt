/*
 * Acts as a no-argument suspend function whose caseId selects one of eight tasks. The tasks attach
 * page data to a presenter, copy network themes and collections into the database, and run gesture
 * or input blocks. Others insert a record under a limit, hold a floating action mode open until
 * its session completes, and load with failures turned into a LoadError. The last publishes a menu
 * request while it is awaited. Several branches suspend until a completion signal, and their
 * finally blocks undo the shared state they set.
 */
package app.book

import android.os.Looper
import android.view.ActionMode
import app.adhan.RecordStore
import app.book.model.RecordEntity
import app.book.model.ThemeCollectionEntity
import app.book.model.ThemeEntity
import app.data.dao.RecordDao
import app.data.dao.ThemeDao
import app.data.dao.ThemeDaoInsert
import blocks.InputBlock
import callbacks.TargetCallback
import collectors.PageCollector
import database.DatabaseRunner
import gestures.GestureRunner
import gestures.GestureTarget
import gestures.GestureValue
import input.InputTarget
import ir.obronix.android.core.network.NetworkDataSource
import ir.obronix.android.core.network.model.reciter.NetworkColors
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import menu.MenuRequest
import menu.MenuState
import menu.ToolbarRequest
import presenter.Presenter
import repository.ThemeRepository
import snapshots.SnapshotRunner
import sync.LoadError
import sync.Loader
import tasks.DeferredTask
import toolbar.ActionModeHost
import toolbar.ActionModeSpec
import toolbar.ActionSession
import toolbar.FloatingActionModeCallback
import toolbar.MenuAction

// Each caseId runs a different task; first and second hold that task's inputs.
class ThemeLoader(private val first: Any?, private val second: Any?, private val caseId: Int) : suspend () -> Any? {

   /**
    * Leaves first null, so it suits only branches that read just second, such as 1 and 5.
    */
   constructor(caseId: Int, second: Any?) : this(null, second, caseId)

   override suspend fun invoke(): Any? {
      return when (caseId) {
         0 -> {
            val pageData = second as PageData
            val presenter = first as Presenter
            val receiver = pageData.hintReceiver
            val previous = presenter.hintReceiver
            // The new receiver is installed before the replay, so any hint sent from here on
            // reaches it.
            presenter.hintReceiver = receiver
            // Requests recorded before a real receiver existed are replayed on the new one.
            if (previous is PendingHintReceiver) {
               if (previous.refreshRequested) {
                  receiver.refresh()
               }
               if (previous.retryRequested) {
                  receiver.retry()
               }
            }
            // Collecting suspends until the page flow completes, so this branch lasts as long as
            // the flow does.
            pageData.flow.collect(PageCollector(3, presenter, pageData))
            Unit
         }
         1 -> {
            val repository = second as ThemeRepository
            val json = repository.json as Json
            val dao = repository.dao as ThemeDao
            val networkThemes = (repository.network as NetworkDataSource).getThemes()
            // Tags and both colour sets are stored as JSON text. Colours are encoded with the
            // NetworkColors serializer and tags with the inferred serializer.
            val themeEntities = networkThemes.themes.map { theme ->
               ThemeEntity(theme.id, theme.name, theme.order, theme.price, theme.icon, theme.preview, theme.background,
                  json.encodeToString(theme.tags),
                  json.encodeToString(NetworkColors.serializer(), theme.lightColors),
                  json.encodeToString(NetworkColors.serializer(), theme.darkColors),
                  theme.description, theme.status, theme.scale)
            }
            // Themes are written before collections. The last ThemeDaoInsert argument matches each
            // list: 0 for themes, 1 for collections.
            DatabaseRunner.perform(dao.db, false, true, ThemeDaoInsert(dao, themeEntities, 0))
            val collectionEntities = networkThemes.collections.map { collection ->
               ThemeCollectionEntity(collection.id, collection.name, collection.order, collection.price,
                  collection.icon, collection.preview, collection.background, collection.status, collection.scale,
                  json.encodeToString(collection.themeIds))
            }
            DatabaseRunner.perform(dao.db, false, true, ThemeDaoInsert(dao, collectionEntities, 1))
            Unit
         }
         2 -> {
            val target = first as GestureTarget
            GestureRunner.run(GestureValue(target, 3), DeferredBlock(second as Function3<*, *, *, *>, target, null, 10))
            Unit
         }
         3 -> {
            RecordStore.insertLimited(first as RecordDao, second as RecordEntity, 10)
            Unit
         }
         4 -> {
            val host = first as ActionModeHost
            val state = host.state
            val view = host.view
            val session = ActionSession()
            val request = second as ToolbarRequest
            // Both actions wrap the same host and request and differ only by the index 0 or 1.
            var spec = ActionModeSpec(session, MenuAction(host, request, 0), MenuAction(host, request, 1), view)
            val customizer = host.customizer
            // A customizer may replace the spec; a null result keeps the default.
            if (customizer != null) {
               val customized = customizer.invoke(spec)
               if (customized != null) {
                  spec = customized
               }
            }
            // The action mode must be started on the view's own looper.
            if (Looper.myLooper() !== view.handler?.looper) {
               // Each request posts its own task, recorded on the host, so the finally block can
               // remove the callback that was posted.
               val task = DeferredTask(host, spec, session, 6)
               host.startTask = task
               view.post(task)
            } else {
               // When no action mode starts, the branch returns at once, without waiting on the
               // session and without running the cleanup below.
               val mode = view.startActionMode(FloatingActionModeCallback(spec), ActionMode.TYPE_FLOATING) ?: return Unit
               host.actionMode = mode
            }
            try {
               // The finally block runs on normal completion and on cancellation alike.
               session.completion.await()
            } finally {
               // Cleanup resets the state and finishes any mode. It removes a posted start task
               // that may not have run yet, then clears the mode reference.
               state.reset()
               host.actionMode?.finish()
               val task = host.startTask
               if (task != null) {
                  view.removeCallbacks(task)
               }
               host.actionMode = null
            }
            Unit
         }
         5 -> {
            val loader = second as Loader
            val result = try {
               Loader.load(loader, true)
            } catch (e: Throwable) {
               // A failure becomes a LoadError that carries the loader's current counter value, so
               // the caller always gets a result.
               LoadError(loader.counter().current().toInt(), e)
            }
            // The flag in the pair is true on both the success and the failure path.
            Pair(result, true)
         }
         6 -> {
            val request = second as MenuRequest
            val active = (first as MenuState).activeRequest
            try {
               // The request is published only while it is awaited; the finally block clears it
               // even if the wait is cancelled.
               active.setValue(request)
               request.completion.await()
            } finally {
               active.setValue(null)
            }
            Unit
         }
         else -> {
            // Every caseId other than 0 to 6 runs this input path.
            val target = first as InputTarget
            SnapshotRunner.run(TargetCallback(27, target), InputBlock(second as Function3<*, *, *, *>, target, null, 14))
            Unit
         }
      }
   }
}
