package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter: {@code com.google.android.gms.internal.measurement.k3_2} is a class the shrinker made by
 * merging static helpers of several libraries and of the app. The library ones that the code
 * calls hand on to the library here; the app's own are named at their call sites.
 */
public final class k3_2 {
    private k3_2() {}

    /** Kotlin's compare of two ints (Intrinsics.compare), as compareBy and sortedBy use it. */
    public static int j(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** Kotlin's compare of two longs (Intrinsics.compare). */
    public static int j(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Kotlin's compare of two doubles (compareValues, as sortedBy uses it: Double.compare). */
    public static int j(double a, double b) {
        return Double.compare(a, b);
    }

    /** SemanticsConfiguration.getOrNull(key). */
    public static <T> T F(SemanticsConfiguration config, SemanticsPropertyKey<T> key) {
        return SemanticsConfigurationKt.getOrNull(config, key);
    }

    /** hilt-navigation-compose's createHiltViewModelFactory(owner) (a composable). */
    public static ViewModelProvider.Factory p(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    /**
     * The app's own dialog under this merged name: app.designsystem.component.ObronixDialog
     * (onDismissRequest, tag, properties, content), in its compiled form.
     */
    public static void a(kotlin.jvm.functions.Function0 onDismissRequest, String tag, androidx.compose.ui.window.DialogProperties properties,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        app.designsystem.component.ObronixDialogKt.ObronixDialog(onDismissRequest, tag, properties, content, composer, changed, defaults);
    }

    /**
     * The app's own lifecycle effect under this merged name:
     * app.designsystem.component.OnLifecycleEvent(lifecycleOwner, onEvent), in its compiled form.
     */
    public static void c(androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function2 onEvent, Composer composer, int changed) {
        app.designsystem.component.ObronixDialogKt.OnLifecycleEvent(owner, onEvent, composer, changed, 0);
    }

    /**
     * The app's themed background under this merged name: app.book2.ReaderBackground(color, content),
     * the container that the book reader draws its themed contents in and the book content screen its
     * mushaf layout (a modifier, a packed colour, content), in its compiled form.
     */
    public static void f(androidx.compose.ui.Modifier modifier, long color, kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        app.book2.ReaderModelsKt.ReaderBackground(modifier, color, content, composer, changed, defaults);
    }

    /**
     * The app's own worker input under this merged name: DelegatingWorker's delegatedData(type),
     * the input that tells the delegating worker which worker to run.
     */
    public static androidx.work.Data x(kotlin.reflect.KClass<? extends androidx.work.CoroutineWorker> type) {
        return ir.obronix.android.worker.jobs.workers.DelegatingWorkerKt.delegatedData(type);
    }
}
