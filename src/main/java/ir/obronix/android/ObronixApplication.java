package ir.obronix.android;

import app.callbacks.FcmTokenListener;
import app.callbacks.UuidSource;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;

import app.task2.SafeRunner;

import app.download.status.JsonUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import da.CachePolicy;
import da.RequestDefaults;

import ia.LoaderOptions;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceConfig;
import io.adtrace.sdk.LogLevel;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.AppStartSpan;

import ir.obronix.android.initializers.LoggerInitializer;
import ir.obronix.android.initializers.WorkerInitializer;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import lb.ComponentSupplier;

import qc.Lazies;

import qf.FlushableDependency;

import s9.ComponentRegistry;
import s9.Loader;
import s9.LoaderFactory;

import sf.ComponentProvider;

import u9.DefaultHttpInterceptor;
import u9.OrientationPolicy;

import registry.CallFactorySupplier;

import v8.StartupInitializer;

import app.di.ActivityTrackingCallbacks;
import app.di.AppModuleMarker;
import app.di.CacheProvider;

/**
 * The application class builds the loader and holds the component graph that getComponent hands
 * out.
 */
public final class ObronixApplication extends Application implements LoaderFactory, ComponentProvider {
    public static final ActivityTrackingCallbacks activityLifecycleTracker =
        new ActivityTrackingCallbacks();
    /**
     * Guards trackAppStart so the component graph is requested only on the first call.
     */
    public boolean analyticsStarted = false;
    public final FlushableDependency componentHolder =
        new FlushableDependency(new ComponentSupplier(this));

    public ObronixApplication() {
        // The native library is loaded in the constructor, so it is available before onCreate and
        // before any component runs.
        System.loadLibrary("native-lib");
    }

    /**
     * Builds the loader. Each copy of the request defaults is applied to the result of the copy
     * before it, so the two copy steps must stay in this order.
     */
    public final Loader buildComponent() {
        SafeRunner builder = new SafeRunner(this);
        builder.callFactory = Lazies.lazy(new CallFactorySupplier(2));
        CachePolicy policy = CachePolicy.ENABLED;
        builder.defaults = RequestDefaults.copy((RequestDefaults) builder.defaults, 28671);
        builder.memoryCache = Lazies.lazy(new CacheProvider(this, 0));
        builder.defaults = RequestDefaults.copy((RequestDefaults) builder.defaults, 24575);
        builder.diskCache = Lazies.lazy(new CacheProvider(this, 1));
        boolean addLastModified = ((LoaderOptions)builder.options).addLastModified;
        boolean networkObserverEnabled = ((LoaderOptions)builder.options).networkObserverEnabled;
        int maxParallelism = ((LoaderOptions)builder.options).maxParallelism;
        OrientationPolicy orientationPolicy = ((LoaderOptions)builder.options).orientationPolicy;
        // Rebuilds the options with every existing value kept except the third, which is forced to
        // false.
        builder.options = new LoaderOptions(addLastModified, networkObserverEnabled, false, maxParallelism, orientationPolicy);
        ArrayList onRequest = new ArrayList();
        ArrayList onResponse = new ArrayList();
        ArrayList onError = new ArrayList();
        ArrayList onStart = new ArrayList();
        ArrayList onEnd = new ArrayList();
        // Only the last registry slot receives an interceptor. The other four lists stay empty.
        onEnd.add(new DefaultHttpInterceptor());
        builder.components = new ComponentRegistry(
            JsonUtils.toImmutableList(onRequest),
            JsonUtils.toImmutableList(onResponse),
            JsonUtils.toImmutableList(onError),
            JsonUtils.toImmutableList(onStart),
            JsonUtils.toImmutableList(onEnd));
        return builder.build();
    }

    @Override
    public final Object getComponent() {
        FlushableDependency flush = this.componentHolder;
        // Delegates to the holder, which supplies the component through ComponentSupplier.
        return flush.get();
    }

    @Override
    public final void onCreate() {
        final long uptimeMillis = SystemClock.uptimeMillis();
        final AppStartMetrics appStartMetrics = AppStartMetrics.getInstance();
        final AppStartSpan appStartSpan = appStartMetrics.appStartSpan;
        // A start time of zero means no start has been recorded yet. The check keeps the first
        // recorded time when this runs more than once.
        if (appStartSpan.startUptimeMs == 0L) {
            appStartSpan.setStartedAt(uptimeMillis);
            appStartMetrics.registerApplicationForegroundCheck(this);
        }

        // trackAppStart also calls super.onCreate, so it must run before the initializers and SDK
        // setup below.
        trackAppStart();
        StartupInitializer.getInstance(this).initializeComponent(WorkerInitializer.class);
        StartupInitializer.getInstance(this).initializeComponent(LoggerInitializer.class);


        // Runs only below API 24. It makes TLSv1.2 the default socket factory for every
        // HttpsURLConnection in the process.
        if (Build.VERSION.SDK_INT < 24) {
            // Install a TLSv1.2 context as the process-wide default
            SSLContext sc;
            try {
                sc = SSLContext.getInstance("TLSv1.2");
                // Null key and trust managers select the platform defaults.
                sc.init(null, null, new SecureRandom());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                // Either failure aborts startup, rethrown without being wrapped.
                throw rethrow(e);
            }
            HttpsURLConnection
                .setDefaultSSLSocketFactory(sc.getSocketFactory());
        }

        AdTraceConfig config =
            new AdTraceConfig(
                this,
                "YOUR_ADTRACE_APP_TOKEN",
                "production");

        config.setAppSecret(
            2,
            8731394713L,
            839735538L,
            3899468169L,
            9524492446L);

        // Log output from the analytics SDK is suppressed.
        config.setLogLevel(LogLevel.SUPRESS);

        AdTrace.onCreate(config);

        // The activity tracker is shared and static, and it is registered once per process start.
        registerActivityLifecycleCallbacks(activityLifecycleTracker);
        // The three tasks are chained on the same subscriber task. Each runs only when that task
        // succeeds.
        FirebaseMessaging.getInstance()
            .topicsSubscriberTask.onSuccessTask(new FcmTokenListener(0));
        FirebaseMessaging.getInstance()
            .topicsSubscriberTask.onSuccessTask(new UuidSource("public_obronix_topic_new", 0));
        FirebaseMessaging.getInstance()
            .topicsSubscriberTask.onSuccessTask(new UuidSource("public_android_obronix_topic", 0));
        AppStartMetrics.onApplicationPostCreate(this);
    }

    /**
     * Records the start time if it is still unset and requests the component graph once. It then
     * performs the framework onCreate and marks post-create.
     */
    public final void trackAppStart() {
        final long uptimeMillis = SystemClock.uptimeMillis();
        final AppStartMetrics appStartMetrics = AppStartMetrics.getInstance();
        final AppStartSpan appStartSpan = appStartMetrics.appStartSpan;
        if (appStartSpan.startUptimeMs == 0L) {
            appStartSpan.setStartedAt(uptimeMillis);
            appStartMetrics.registerApplicationForegroundCheck(this);
        }

        if (!analyticsStarted) {
            analyticsStarted = true;
            // The result is unused. Obtaining it forces the component graph to be created.
            AppModuleMarker component = (AppModuleMarker) getComponent();
        }

        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic inference lets a checked exception escape without being declared. The
        // RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
