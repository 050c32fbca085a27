/*
 * Gives an Android service lazily built dependency injection. b creates one h_2 component per
 * service under a lock and returns whatever that component's b yields. On its first run only,
 * onCreate casts that result to the injector and treats this service as NtfySubscriberService. It
 * then fills the service's notification helper, setting repository and notifier from the app
 * module before calling super.onCreate.
 */
package app.service.injection;

import android.app.Service;

import app.di.AppModule;
import app.di.ComponentGraph;

import di.DefaultDispatcherHolder;

import ir.obronix.android.ntfy.NtfySubscriberService;

import notification.NotificationChannelFactory;
import notification.NotificationManagerHelper;

import qf.h_2;

public abstract class InjectedService extends Service implements sf.b_2 {

    public final Object lock = new Object();
    public volatile h_2 component;
    public boolean started = false;

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // component, and the second check under the lock stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.lock) {
                try {
                    if (this.component == null) {
                        this.component = new h_2(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.component.b();
    }

    @Override // android.app.Service
    public void onCreate() {
        // The started flag makes injection run once even if onCreate is called again on this
        // instance.
        if (!this.started) {
            this.started = true;
            NtfySubscriberServiceInjector injector = (NtfySubscriberServiceInjector) b();
            NtfySubscriberService service = (NtfySubscriberService) this;
            AppModule appModule = ((ComponentGraph) injector).app;
            service.notificationHelper = (NotificationManagerHelper) appModule.clientStore.get();
            service.settingRepository = appModule.provideRequestFactory();
            service.notifier = new NotificationChannelFactory(appModule.appContext.app, appModule.provideRequestFactory(), appModule.provideProfileStore(), DefaultDispatcherHolder.provide(), appModule.provideMediaPipeline());
        }
        super.onCreate();
    }
}
