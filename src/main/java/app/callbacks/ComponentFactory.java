/*
 * Builds a dependency on request, picking the recipe by the kind fixed at construction. Kind 0
 * hands the stored key and the dependency source to the messaging registrar. Any other kind
 * assembles a HeartbeatController from the context, the app key, every widget support and a
 * version-report provider.
 */
package app.callbacks;

import android.content.Context;

import app.prayer.util.HeartbeatController;
import app.prayer.util.WidgetSupport;
import app.version.VersionReport;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import core.AppInstance;

import dependency.Factory;
import dependency.InterfaceKey;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Factory {
    public final int kind;
    public final InterfaceKey container;

    public ComponentFactory(InterfaceKey interfaceKey, int i) {
        this.kind = i;
        this.container = interfaceKey;
    }

    @Override
    public final Object create(LazyHolder dependencyBase) {
        switch (this.kind) {
            case 0:
                return FirebaseMessagingRegistrar.a(container, dependencyBase);
            default:
                // The stored key doubles as the qualifier that selects which Executor is injected.
                return new HeartbeatController((Context) dependencyBase.get(Context.class), ((AppInstance) dependencyBase.get(AppInstance.class)).getKey(), dependencyBase.getSetOf(WidgetSupport.class), dependencyBase.getProvider(VersionReport.class), (Executor) dependencyBase.getQualified(container));
        }
    }
}
