/*
 * Collects the inputs for one view-model component and builds it as an AppDependencyFactory. The
 * two parent components arrive through the constructor, and the saved state arrives through the
 * builder call. build hands all three on, and each setter returns this so the calls can be
 * chained.
 */
package o9;

import androidx.lifecycle.SavedStateHandle;
import app.di.AppDependencyFactory;
import app.di.AppModule;
import app.di.ComponentModule;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Builds one view-model component for each view model that Hilt's factory creates, on the
 * application graph and the activity's retained component, with the view model's saved state.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppModule singletonComponent;
    private final ComponentModule retainedComponent;
    private SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(AppModule singletonComponent, ComponentModule retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is accepted but not kept, so the built component never receives it.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // If savedStateHandle was never called, null is handed on in its place.
        return new AppDependencyFactory(singletonComponent, retainedComponent, savedStateHandle);
    }
}
