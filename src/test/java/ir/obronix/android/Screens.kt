/*
 * Shared helpers for the Robolectric screen tests. They find Compose roots in view trees, list
 * their semantics nodes level by level and read their texts. They also wait on conditions by
 * idling the main looper, and tidy the shared Compose and looper state at the end of each test.
 * Tests read screens through nodes and text, and wait through await, which bounds every wait.
 * Reader pairs with await to keep one DataStore collector through a whole wait.
 */
package ir.obronix.android

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Destroys a test's activity and runs the frame that its composition may have left scheduled:
 * Compose keeps the main thread's Choreographer across tests, and a frame left pending there would
 * stop the next test's recompositions.
 */
fun ActivityController<*>.destroyAndSettle() {
    pause().stop().destroy()
    // A 200 ms idle lets a frame posted during teardown run now rather than in the next test.
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
}

/**
 * As Compose's own test harness does, a frame loop that never ends by itself (a popup's poll of its
 * place on screen, an endless animation: withInfiniteAnimationFrameNanos) stops at its first frame.
 * Robolectric runs each frame as soon as it is asked for, so such a loop keeps ShadowLooper's idle
 * from ever returning. ProvidersFirst sets it for each test.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
fun endInfiniteFrameLoops() {
    val policy = object : androidx.compose.ui.platform.InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw kotlinx.coroutines.CancellationException("infinite frame loops end in tests")
    }
    // Every window recomposer made from now on carries the policy, whose onInfiniteOperation
    // throws CancellationException instead of running block, which cancels that loop's coroutine.
    androidx.compose.ui.platform.WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(policy)
    }
}

/** The semantics nodes of the composition in [view]'s tree, level by level. */
fun nodes(view: View): List<SemanticsNode> {
    fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    // Throws NullPointerException when the tree holds no Compose root; shownNodes relies on that
    // to drop such views.
    val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
    // Each step flattens the children of the whole previous level, so a parent always comes before
    // its descendants, and ifEmpty(null) ends the sequence after the deepest level.
    return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
}

/** The reader's session service, created, and bound as the system binds it for the reader's player controller. */
fun boundPlaybackService(): org.robolectric.android.controller.ServiceController<ir.obronix.android.feature.book.reader.player.AudioPlaybackService> {
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    val type = ir.obronix.android.feature.book.reader.player.AudioPlaybackService::class.java
    // The service is created but never started; its onBind result for the session interface is
    // registered, so a bindService to this component receives that binder.
    return org.robolectric.Robolectric.buildService(type).create().also {
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, type),
            it.get().onBind(android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE)))
    }
}

/** The semantics nodes of [activity]'s content and of the dialogs it shows (a sheet draws in a dialog's window). */
fun shownNodes(activity: android.app.Activity): List<SemanticsNode> =
    (listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView })
        .filter { v -> runCatching { nodes(v) }.isSuccess }.flatMap { nodes(it) }

/** The texts that [view]'s composition shows, in [nodes]' order. */
fun texts(view: View): List<String> = nodes(view).mapNotNull { text(it) }

/** The first text of [node], if it shows one. */
fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

/** Runs the main looper until [done], for up to twenty seconds. */
fun await(done: () -> Boolean) {
    // The deadline bounds a wait at 20 s; when it passes the loop simply ends, and the caller's
    // following assert reports the failure.
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        // Each turn runs the main-looper messages due within 50 ms, then sleeps 10 ms so that work
        // on other threads, such as Dispatchers.IO, can progress.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

/**
 * One reader of [flow] for a whole wait, its first value in before the program's write it waits
 * for: a DataStore 1.1.1 reader that starts during a write stays on the value from before it, so
 * a new `data.first()` each turn can miss the write for good. [value] is its latest value.
 */
class Reader<T : Any>(flow: Flow<T>) : AutoCloseable {
    /**
     * Null until the first value arrives, which the init block waits for.
     */
    private val latest = MutableStateFlow<T?>(null)
    /**
     * Collecting on IO keeps the collector independent of the main looper that await idles.
     */
    private val job = CoroutineScope(Dispatchers.IO).launch { flow.collect { latest.value = it } }
    /**
     * Blocks construction for up to 20 s; if the flow emits nothing in that time, value throws.
     */
    init { await { latest.value != null } }
    val value: T get() = latest.value ?: throw AssertionError("the flow gave nothing")
    /**
     * Cancels only the collector; value keeps returning the last value seen.
     */
    override fun close() = job.cancel()
}
