/*
 * Shadows Application.onCreate so that each test's start begins from clean process-wide state
 * before the manifest's providers are created. Running workers are interrupted first. Next, the
 * static instances of WorkManager and androidx.startup are cleared, and Compose's dispatcher, idle
 * layout and frame-loop policy are reset. Only then are the providers acquired. The static helpers
 * keep a single idle handler field, so each start replaces the one the last start added.
 */
package ir.obronix.android;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.startup.AppInitializer;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import java.util.ArrayList;
import java.util.Map;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * On a device the manifest's content providers (Firebase's init provider, androidx.startup's
 * InitializationProvider) are created before Application.onCreate; Robolectric creates them only on
 * first use. This shadow creates them, highest initOrder first, when the Application reaches the
 * framework's onCreate, so the real Application starts as it does on a device.
 */
@Implements(Application.class)
public class ProvidersFirst extends ShadowApplication {
    /**
     * The real Application being shadowed, whose package manager lists the providers and whose
     * content resolver creates them.
     */
    @RealObject private Application application;

    @Implementation
    protected void onCreate() throws Exception {
        // An earlier start's jobs stop first, so that none writes into this test's stores (some of
        // which, DataStore's, the process keeps).
        WorkManagerImpl previous = WorkManagerImpl.getInstance();
        // Null when no earlier start in this JVM made an instance.
        if (previous != null) {
            Field running = Processor.class.getDeclaredField("mEnqueuedWorkMap");
            running.setAccessible(true);
            // Iterates a copy of the processor's enqueued-work map and interrupts each worker as
            // cancelled by the app.
            for (Object worker : new ArrayList<>(((Map<?, ?>) running.get(previous.getProcessor())).values())) {
                ((WorkerWrapper) worker).interrupt(WorkInfo.STOP_REASON_CANCELLED_BY_APP);
            }
        }
        // Each start gets its own WorkManager, as each process does on a device: the instance that
        // an earlier test's start or test made (a static) is dropped before WorkManager's initializer runs.
        WorkManagerImpl.setDelegate(null);
        // With both the delegate and the static default cleared, WorkManager's initializer makes a
        // new instance rather than reusing the earlier test's.
        Field defaultInstance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        // androidx.startup's record of what ran (a static too) starts empty for the same reason.
        Field startup = AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        // Compose's state is reset before any provider runs, so whatever the providers start uses
        // this test's Choreographer and main looper.
        freshComposeDispatcher();
        composeLaysOutWhenIdle();
        ScreensKt.endInfiniteFrameLoops();
        ProviderInfo[] providers = application.getPackageManager()
            .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A manifest without providers leaves nothing to create.
        if (providers == null) return;
        // Sorted by descending initOrder; Arrays.sort on objects is stable, so providers with
        // equal orders keep the manifest's order.
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo provider : providers) {
            // androidx.startup's initializers are the program's start: a test's own application
            // (GraphApp, AlarmTestApp, a plain Application) stands in for a piece, not for the start.
            if (provider.name.equals("androidx.startup.InitializationProvider") && !(application instanceof ObronixApplication)) continue;
            // Acquiring a client by authority makes Robolectric create the provider, running its
            // onCreate; the client is closed at once because only that creation is needed, and a
            // null client is skipped.
            ContentProviderClient client = application.getContentResolver().acquireContentProviderClient(provider.authority);
            if (client != null) client.close();
        }
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main) is one for the JVM, made with the first
     * test's Choreographer; Robolectric gives each test a new Choreographer and drops the last test's
     * queued messages, so a later test's screens would never recompose. Each test starts it on this
     * test's Choreographer with no dispatch marked as pending.
     */
    private static void freshComposeDispatcher() throws Exception {
        // getMain gives the shared coroutine context, and its ContinuationInterceptor element is
        // the dispatcher object whose private fields are replaced.
        kotlin.coroutines.CoroutineContext main = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain();
        Object dispatcher = main.get(kotlin.coroutines.ContinuationInterceptor.Key);
        Class<?> type = androidx.compose.ui.platform.AndroidUiDispatcher.class;
        set(type, dispatcher, "choreographer", android.view.Choreographer.getInstance());
        set(type, dispatcher, "handler", new android.os.Handler(android.os.Looper.getMainLooper()));
        set(type, dispatcher, "scheduledTrampolineDispatch", false);
        set(type, dispatcher, "scheduledFrameDispatch", false);
    }

    /**
     * The idle handler that the last start added, kept so that the next start can remove it before
     * adding its own.
     */
    private static android.os.MessageQueue.IdleHandler layOut;

    /**
     * On a device a Compose view lays out a change that cannot alter the root's size (a list that gets
     * its rows after the first layout) when it is next drawn: it only invalidates itself. Robolectric
     * never draws a window (it has no valid surface), so such a change would wait for some unrelated
     * layout request. As Compose's own test harness does when it pumps frames, the compose views of the
     * test lay out what they have pending whenever the main looper has run its due messages.
     */
    private static void composeLaysOutWhenIdle() {
        // Weak references let the roots of destroyed windows be collected, and the copy-on-write
        // list lets the handler iterate while a new root is being added.
        java.util.List<java.lang.ref.WeakReference<androidx.compose.ui.platform.ViewRootForTest>> roots = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Every Compose root view created from now on registers itself in roots.
        androidx.compose.ui.platform.ViewRootForTest.Companion.setOnViewCreatedCallback(root -> {
            roots.add(new java.lang.ref.WeakReference<>(root));
            return kotlin.Unit.INSTANCE;
        });
        android.os.MessageQueue queue = android.os.Looper.getMainLooper().getQueue();
        if (layOut != null) queue.removeIdleHandler(layOut);
        layOut = () -> {
            for (java.lang.ref.WeakReference<androidx.compose.ui.platform.ViewRootForTest> ref : roots) {
                androidx.compose.ui.platform.ViewRootForTest root = ref.get();
                // Only attached roots with pending measure or layout are laid out, so the handler
                // does nothing once layouts settle; cleared references are skipped but stay in the
                // list.
                if (root != null && root.getView().isAttachedToWindow() && root.getHasPendingMeasureOrLayout()) root.measureAndLayoutForTest();
            }
            // Returning true keeps the handler on the queue for every later idle.
            return true;
        };
        queue.addIdleHandler(layOut);
    }

    /**
     * Sets a field that type declares on target, or a static field when target is null; throws
     * NoSuchFieldException when type does not declare name.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
