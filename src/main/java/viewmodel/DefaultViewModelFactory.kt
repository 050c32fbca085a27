package viewmodel

import androidx.lifecycle.ViewModelProvider

/** The Hilt module's default view model factory: builds a view model by its no-argument constructor. */
class DefaultViewModelFactory : ViewModelProvider.NewInstanceFactory()
