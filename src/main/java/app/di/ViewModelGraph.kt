package app.di

import adhan.settings.AdhanRootSettingViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.adhan.QuickAccessRepository
import app.adhan2.HomeViewModel
import components.ViewModelComponentBase
import dagger.internal.LazyClassKeyMap
import ir.obronix.android.core.database.ObronixDatabase
import javax.inject.Provider
import provider.ProviderFactory

/**
 * The part of AppDependencyFactory.java and ServiceProvider.kt that is built: the view-model
 * component with the providers of the view models whose screens are built, keyed as
 * ActivityComponent's view-model keys are. The two files, out of the build, hold the whole classes:
 * their other view models and services need classes that stand nowhere; each comes here as its
 * view model does.
 */
class AppDependencyFactory(
    @JvmField val component: AppModule,
    componentModule: ComponentModule,
    @JvmField val savedStateRegistry: SavedStateHandle?,
) : ViewModelComponentBase {
    @JvmField val provider21 = ServiceProvider(component, this, 21)
    @JvmField val provider44 = ServiceProvider(component, this, 44)
    @JvmField val provider45 = ServiceProvider(component, this, 45)
    @JvmField val provider46 = ServiceProvider(component, this, 46)
    @JvmField val provider47 = ServiceProvider(component, this, 47)

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(mapOf(
        "app.adhan2.HomeViewModel" to provider21,
        "adhan.settings.AdhanRootSettingViewModel" to provider44,
        "app.settings.text.TextSettingViewModel" to provider45,
        "app.adhan4.WizardViewModel" to provider46,
        "app.settings.social.SettingsViewModel" to provider47,
    ) as Map<String, Provider<ViewModel>>)

    /** No view model here takes assisted arguments. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

/** Builds a new instance of the view model selected by index on every call. */
class ServiceProvider(
  @JvmField val component: AppModule,
  @JvmField val module: AppDependencyFactory,
  @JvmField val index: Int
) : ProviderFactory {

  override fun get(): Any = when (index) {
    21 -> HomeViewModel(
      component.analyticsProvider.get() as registry.Analytics, component.provideRequestFactory(),
      app.sync.AdhanTimeProvider(),
      app.version.AdhanTimeProvider(6, (component.database.get() as ObronixDatabase).getDownloadDao()),
      QuickAccessRepository(component.apiService.get() as ir.obronix.android.core.network.ApiService, component.provideDataStoreRepository())
    )
    44 -> AdhanRootSettingViewModel(component.provideRequestFactory(), component.analyticsProvider.get() as registry.Analytics)
    45 -> app.settings.text.TextSettingViewModel(component.provideDataStoreRepository())
    46 -> app.adhan4.WizardViewModel(component.provideRequestFactory(), component.appContext.getSystemService(android.location.LocationManager::class.java)!!)
    47 -> app.settings.social.SettingsViewModel(component.settingsStoreProvider.get() as androidx.datastore.core.DataStore<*>)
    else -> throw AssertionError(index)
  }
}
