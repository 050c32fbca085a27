/*
 * Seven untyped slots whose contents depend on the constructor. The SentryAndroidOptions
 * constructor fills them with frame-tracking state. The Context constructor fills them with
 * image-loader settings, which buildConfig later reads. The String constructor stores raw strings
 * plus a DetailRecord. For frame tracking, trackActivity holds the lock token, schedules an
 * aggregator add on the main thread, then snapshots the frame counts and stores them per activity
 * in a weak map. Methods cast the slots to the types they expect, so each works only on instances
 * built by the matching constructor.
 */
package app.task2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;

import app.callbacks.CallbackAdapter;
import app.callbacks.TaskRunner;
import app.callbacks.ValueSupplier;
import app.image.decode.OrientationPolicy;
import defaults.DownloadDefaults;
import details.DetailRecord;
import factories.DefaultFactory;
import imageutil.ImageOptions;
import imageutil.RequestDefaultsHolder;
import imaging.ComponentSet;
import imaging.ImageLoaderInstance;
import imaging.LazyInit;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import lazy.LazyValue2;
import loader.WidgetSupport2;
import requests.RequestDefaults;
import state.StateFactory;

import java.io.Serializable;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class SafeRunner {
    public final Object frameMetricsAggregator;
    public Object options;
    public Serializable cache;
    public Object activityFrameMetrics;
    public Object mainHandler;
    public Object lock;
    public Object areFrameMetricsAvailable;

    /**
     * The casts in collectFrameMetrics and isFrameTrackingEnabled show that a() on these two
     * wrappers yields a FrameMetricsAggregator and a Boolean.
     */
    public SafeRunner(WidgetSupport2 widgetSupport, SentryAndroidOptions options) {
        io.sentry.android.core.f0_2 handler = new io.sentry.android.core.f0_2();
        cache = new ConcurrentHashMap<>();
        // Weak keys let an activity's entry go once the activity itself is no longer referenced
        // elsewhere.
        activityFrameMetrics = new WeakHashMap<>();
        lock = new io.sentry.util.a_2();
        ILogger logger = options.getLogger();
        areFrameMetricsAvailable = new io.sentry.util.f_2(new CallbackAdapter(widgetSupport, logger));
        frameMetricsAggregator = new io.sentry.util.f_2(new ValueSupplier(17));
        this.options = options;
        mainHandler = handler;
    }

    /**
     * The token is closed on both the normal and the exceptional path, and a close failure during
     * an exception is attached as suppressed. When runOnMainThread posts the add instead of
     * running it inline, the snapshot can be taken before the add has happened. Counts are stored
     * only when collectFrameMetrics returns non-null.
     */
    public void trackActivity(Activity activity) {
        io.sentry.t_2 token = ((io.sentry.util.a_2) lock).a();

        try {
            if (isFrameTrackingEnabled()) {
                runOnMainThread(new io.sentry.android.core.b_2(this, activity, 0), "FrameMetricsAggregator.add");
                io.sentry.android.core.c_2 frameCounts = collectFrameMetrics();
                if (frameCounts != null) {
                    ((WeakHashMap) activityFrameMetrics).put(activity, frameCounts);
                }
            }
        } catch (Throwable e) {
            try {
                token.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        token.close();
    }

    /**
     * Expects the Context constructor's layout: the application Context, RequestDefaults and
     * ImageOptions. A null slot gets a default: lazy LazyInit with ids 0 and 1 for the first two,
     * lazy DefaultFactory(24) for the third, and five DownloadDefaults.INSTANCE for components.
     */
    public ImageLoaderInstance buildConfig() {
        LazyValue2 memoryCache = (LazyValue2) cache;
        LazyValue2 diskCache = (LazyValue2) activityFrameMetrics;
        LazyValue2 callFactory = (LazyValue2) mainHandler;
        ComponentSet components = (ComponentSet) lock;
        return new ImageLoaderInstance((Context) frameMetricsAggregator, (RequestDefaults) options,
                memoryCache == null ? StateFactory.lazy(new LazyInit(this, 0)) : memoryCache,
                diskCache == null ? StateFactory.lazy(new LazyInit(this, 1)) : diskCache,
                callFactory == null ? StateFactory.lazy(new DefaultFactory(24)) : callFactory,
                components == null
                        ? new ComponentSet(DownloadDefaults.INSTANCE, DownloadDefaults.INSTANCE, DownloadDefaults.INSTANCE,
                                DownloadDefaults.INSTANCE, DownloadDefaults.INSTANCE)
                        : components,
                (ImageOptions) areFrameMetricsAvailable);
    }

    /**
     * Buckets the first SparseIntArray, whose keys are durations and whose values are counts.
     * Every entry adds to the total; a key above 700 counts as frozen, and a key above 16 counts
     * as slow. For example, {10:50, 20:3, 800:1} gives total 54, slow 3 and frozen 1. It returns
     * null when tracking is off and zeros when no array is available.
     */
    public io.sentry.android.core.c_2 collectFrameMetrics() {
        if (!isFrameTrackingEnabled() || !(Boolean) ((io.sentry.util.f_2) areFrameMetricsAvailable).a()) {
            return null;
        }
        int frozenFrames = 0;
        int slowFrames = 0;
        int totalFrames = 0;

        SparseIntArray[] metrics = ((FrameMetricsAggregator) ((io.sentry.util.f_2) frameMetricsAggregator).a()).a();
        if (metrics != null && metrics.length > 0 && metrics[0] != null) {
            SparseIntArray frameTimes = metrics[0];
            for (int i = 0; i < frameTimes.size(); i++) {
                int frameDuration = frameTimes.keyAt(i);
                int frameCount = frameTimes.valueAt(i);
                totalFrames += frameCount;

                if (frameDuration > 700) { // frozen frame
                    frozenFrames += frameCount;
                } else if (frameDuration > 16) { // slow frame
                    slowFrames += frameCount;
                }
            }
        }

        return new io.sentry.android.core.c_2(totalFrames, slowFrames, frozenFrames);
    }

    /**
     * True only if the availability supplier yields true, frames tracking is enabled and
     * performance-v2 is disabled.
     */
    public boolean isFrameTrackingEnabled() {
        SentryAndroidOptions sentryOptions = (SentryAndroidOptions) this.options;
        return (Boolean) ((io.sentry.util.f_2) areFrameMetricsAvailable).a()
                && sentryOptions.isEnableFramesTracking()
                && !sentryOptions.isEnablePerformanceV2();
    }

    /**
     * Runs the task inline when c() reports true; otherwise it posts a TaskRunner to the Handler
     * in mainHandler's a field. Every Throwable is swallowed, and a warning is logged only if a
     * method name was given.
     */
    public void runOnMainThread(Runnable task, String callingMethodName) {
        try {
            if (io.sentry.android.core.internal.util.f_2.a.c()) {
                task.run();
            } else {
                io.sentry.android.core.f0_2 handler = (io.sentry.android.core.f0_2) mainHandler;
                ((Handler) handler.a).post(new TaskRunner(this, task, callingMethodName, 1));
            }
        } catch (Throwable exception) {
            if (callingMethodName != null) {
                ((SentryAndroidOptions) options).getLogger().d(SentryLevel.WARNING, "Failed to execute " + callingMethodName);
            }
        }
    }

    /**
     * Stores each argument as given. The frame-tracking methods and buildConfig cast these slots
     * to other types, so they cannot be used on this layout.
     */
    public SafeRunner(String frameMetricsAggregator, String options, String cache, String activityFrameMetrics,
            String mainHandler, String lock, DetailRecord areFrameMetricsAvailable) {
        this.frameMetricsAggregator = frameMetricsAggregator;
        this.options = options;
        this.cache = cache;
        this.activityFrameMetrics = activityFrameMetrics;
        this.mainHandler = mainHandler;
        this.lock = lock;
        this.areFrameMetricsAvailable = areFrameMetricsAvailable;
    }

    /**
     * The application Context is kept rather than the given one. The four null slots get their
     * defaults in buildConfig.
     */
    public SafeRunner(Context context) {
        frameMetricsAggregator = context.getApplicationContext();
        options = RequestDefaultsHolder.DEFAULTS;
        cache = null;
        activityFrameMetrics = null;
        mainHandler = null;
        lock = null;
        areFrameMetricsAvailable = new ImageOptions(true, true, true, 4, OrientationPolicy.RESPECT_PERFORMANCE);
    }

}
