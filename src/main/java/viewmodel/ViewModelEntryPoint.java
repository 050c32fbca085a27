package viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/**
 * The activity component's entry point for the view-model factories: Hilt's view-model factory
 * reads the view-model keys and the view-model component's builder through it.
 */
public interface ViewModelEntryPoint extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
