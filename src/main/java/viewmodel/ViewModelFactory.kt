/*
 * Picks a view-model factory by class. Classes listed in the ViewModelKeyMap are built by a
 * ComponentViewModelFactory over a ViewModelComponentBuilder, and all others by the wrapped
 * delegate. The one-argument create rejects listed classes with UnsupportedOperationException, so
 * they must be requested with CreationExtras. The companion's create gets the ActivityComponent
 * entry point from the activity through k3_2.C. It then wires that component's view-model keys and
 * its singleton and retained components into a new instance.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.gms.internal.measurement.k3_2

import e.ApiService

import g5.ComponentViewModelFactory

import io.sentry.hints.i_2

import o9.ViewModelComponentBuilder

import provider.ViewModelKeyMap

import app.di.ActivityComponentImpl

class ViewModelFactory(
    @JvmField val providers: ViewModelKeyMap,
    @JvmField val delegate: ViewModelProvider.Factory,
    extrasFactory: ViewModelComponentBuilder
): ViewModelProvider.Factory {

    /**
     * Built once per factory from the constructor's builder, and used only for classes found in
     * providers.
     */
    @JvmField
    val viewModelFactory = ComponentViewModelFactory(1, extrasFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Map 中的类只能通过带 CreationExtras 的重载创建
        return if (providers.containsKey(modelClass)) {

            throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override " +
                        "the method and provide a custom implementation. Note that using `Factory.create(String)` " +
                        "is not supported and considered an error."
            )
        } else {
            delegate.create(modelClass)
        }
    }

    /**
     * The key lookup uses the requested Class itself; a class missing from providers goes to the
     * delegate with the same extras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return if (providers.containsKey(modelClass)) {
            viewModelFactory.create(modelClass, extras)
        } else {
            delegate.create(modelClass, extras)
        }
    }

    companion object {
        @JvmField
        val defaultSpec = i_2(24)

        @JvmStatic
        fun create(activity: ApiService, delegateFactory: ViewModelProvider.Factory): ViewModelFactory {
            // Both casts throw ClassCastException unless the entry point is an
            // ActivityComponentImpl.
            val entryPoint = k3_2.C(
                ActivityComponent::class.java,
                activity
            ) as ActivityComponent
            val component = entryPoint as ActivityComponentImpl
            return ViewModelFactory(
                component.viewModelKeys(),
                delegateFactory,
                ViewModelComponentBuilder(component.singletonComponent, component.retainedComponent)
            )
        }
    }
}
