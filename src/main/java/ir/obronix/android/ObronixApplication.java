/*
 * Application entry point that starts process-wide services. It loads a native library at
 * construction, records Sentry app-start timing, runs the worker and logger initializers, installs
 * a TLSv1.2 default socket factory on old Android versions, starts AdTrace, registers a shared
 * activity tracker and updates Firebase Messaging topics. It also builds the Coil image loader
 * with memory and disk caches and an SVG decoder, and hands out the Hilt application component.
 * Start timing wraps onCreate: the span is opened at the top, trackAppStart runs super.onCreate,
 * and onApplicationPostCreate marks the end.
 */
package ir.obronix.android;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;

import v8.StartupInitializer;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;
import coil.request.CachePolicy;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceConfig;
import io.adtrace.sdk.LogLevel;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

import ir.obronix.android.initializers.LoggerInitializer;
import ir.obronix.android.initializers.WorkerInitializer;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import lb.ComponentSupplier;

import s9.LoaderFactory;

import sf.ComponentProvider;

import kotlin.jvm.functions.Function0;

import registry.CallFactorySupplier;

import app.di.ActivityTrackingCallbacks;
import app.di.AppModuleMarker;
import app.di.CacheProvider;

public final class ObronixApplication extends Application implements LoaderFactory, ComponentProvider {
    public static final ActivityTrackingCallbacks activityLifecycleTracker =
        new ActivityTrackingCallbacks();
    public boolean analyticsStarted = false;
    public final ApplicationComponentManager componentHolder =
        new ApplicationComponentManager(new ComponentSupplier(this));

    public ObronixApplication() {
        // Runs in the constructor, before onCreate, so libnative-lib.so is linked before any
        // startup step can call into it.
        System.loadLibrary("native-lib");
    }

    /**
     * Builds the image loader, with its memory and disk caches and their read and write policies
     * enabled.
     */
    @Override
    public final ImageLoader newImageLoader() {
        ImageLoader.Builder builder = new ImageLoader.Builder(this);
        builder.okHttpClient(new CallFactorySupplier(2));
        CachePolicy policy = CachePolicy.ENABLED;
        builder.memoryCachePolicy(policy);
        // Both caches are passed as Function0 suppliers rather than as built cache objects.
        builder.memoryCache((Function0) new CacheProvider(this, 0));
        builder.diskCachePolicy(policy);
        builder.diskCache((Function0) new CacheProvider(this, 1));
        // Keeps every other loader option at its default; only cache headers are no longer
        // respected.
        builder.respectCacheHeaders(false);
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        // Only the decoder slot receives a factory (SVG). Interceptors, mappers, keyers and
        // fetchers stay empty.
        components.add(new SvgDecoder.Factory());
        builder.components(components.build());
        return builder.build();
    }

    /**
     * Delegates to Hilt's component manager, which creates the application component on the first
     * request and returns that same component afterwards.
     */
    @Override
    public final Object generatedComponent() {
        ApplicationComponentManager flush = this.componentHolder;
        return flush.generatedComponent();
    }

    @Override
    public final void onCreate() {
        final long uptimeMillis = SystemClock.uptimeMillis();
        final AppStartMetrics appStartMetrics = AppStartMetrics.getInstance();
        final TimeSpan appStartSpan = appStartMetrics.getApplicationOnCreateTimeSpan();
        // The start is set only when nothing recorded it yet, which is a start of zero, so an
        // earlier timestamp is kept; lifecycle callbacks are registered only in that same case.
        if (appStartSpan.getStartUptimeMs() == 0L) {
            appStartSpan.setStartedAt(uptimeMillis);
            appStartMetrics.registerLifecycleCallbacks(this);
        }

        // The superclass onCreate runs inside trackAppStart, not here, so it comes after the
        // timing check and before the initializers below.
        trackAppStart();
        // The worker initializer runs first, then the logger initializer, both through the startup
        // library for this context.
        StartupInitializer.getInstance(this).initializeComponent(WorkerInitializer.class);
        StartupInitializer.getInstance(this).initializeComponent(LoggerInitializer.class);


        // Below API 24 the default HttpsURLConnection socket factory is replaced process-wide by
        // one from a TLSv1.2 context; null key and trust managers select the platform defaults,
        // and only connections created afterwards use it.
        if (Build.VERSION.SDK_INT < 24) {
            // Install a TLSv1.2 context as the process-wide default
            SSLContext sc;
            try {
                sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, new SecureRandom());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                // rethrow is declared to return RuntimeException so this throw ends the block for
                // the compiler, leaving sc definitely assigned below; the original checked
                // exception is what actually propagates.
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

        // The log level is set on the config before it is passed to AdTrace.onCreate, which starts
        // the SDK with it.
        config.setLogLevel(LogLevel.SUPRESS);

        AdTrace.onCreate(config);

        // The tracker is static, so one object serves the whole process, and it is registered here
        // on each onCreate.
        registerActivityLifecycleCallbacks(activityLifecycleTracker);
        // The three topic changes are queued on the same subscriber task: the old topic is left and
        // the two current ones are joined.
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic("public_obronix_topic");
        FirebaseMessaging.getInstance()
            .subscribeToTopic("public_obronix_topic_new");
        FirebaseMessaging.getInstance()
            .subscribeToTopic("public_android_obronix_topic");
        // Marks the end of application creation for Sentry's start metrics after all setup above;
        // trackAppStart also calls this at its end.
        AppStartMetrics.onApplicationPostCreate(this);
    }

    /**
     * Opens the start span if it is still unset, fetches the Hilt component once per instance,
     * then runs the superclass onCreate and signals the post-create point.
     */
    public final void trackAppStart() {
        final long uptimeMillis = SystemClock.uptimeMillis();
        final AppStartMetrics appStartMetrics = AppStartMetrics.getInstance();
        final TimeSpan appStartSpan = appStartMetrics.getApplicationOnCreateTimeSpan();
        if (appStartSpan.getStartUptimeMs() == 0L) {
            appStartSpan.setStartedAt(uptimeMillis);
            appStartMetrics.registerLifecycleCallbacks(this);
        }

        // The flag limits the component fetch to the first call; later calls skip it.
        if (!analyticsStarted) {
            analyticsStarted = true;
            AppModuleMarker component = (AppModuleMarker) generatedComponent();
        }

        // This is the only place super.onCreate is invoked, so onCreate relies on calling this
        // method.
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the throwable leaves unchanged even
        // when checked; the method never returns normally.
        throw (T) thrown;
    }
}
